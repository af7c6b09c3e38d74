// Stand-in for Forge's SimpleChannel, not the real class.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SimpleChannel {
    private final Map<Class<?>, BiConsumer<Object, NetworkEvent.Context>> messages = new HashMap<>();
    public final List<Object> sentToServer = new ArrayList<>();

    /**
     * The index is ignored here, while Forge writes it as the discriminator that identifies the
     * packet.
     */
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, (m, ctx) -> { FriendlyByteBuf buf = new FriendlyByteBuf(); encoder.accept(type.cast(m), buf); handler.accept(decoder.apply(buf), () -> ctx); });
    }

    // Encodes and decodes through a byte buffer, then handles it as the integrated server's first player.
    public void sendToServer(Object message) {
        List<ServerPlayer> players = ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_();
        messages.get(message.getClass()).accept(message, new NetworkEvent.Context(players.isEmpty() ? null : players.get(0)));
        sentToServer.add(message);
    }
}
