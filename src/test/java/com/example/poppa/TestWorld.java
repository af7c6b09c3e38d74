package com.example.poppa;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

/** The mod as PoppaMod registers it, and a fresh server level: a stone floor at y 0 and a player at 0.5 1 0.5 facing south with a grab pack in slot 0. */
public class TestWorld {
    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer player;
    public final ItemStack pack;

    public TestWorld() {
        ModLoader.loadClient(PoppaMod.class);
        server = ServerLifecycleHooks.getCurrentServer();
        server.m_6846_().m_11314_().clear();
        level = new ServerLevel(server);
        for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) level.m_46597_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_());
        player = new ServerPlayer(server, level);
        player.m_6034_(0.5, 1.0, 0.5);
        level.m_7967_(player);
        pack = new ItemStack(ModItems.GRABPACK.get());
        player.m_150109_().m_6836_(0, pack);
    }

    public static ItemStack hand(HandColor color) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("poppa", color.m_7912_() + "_hand")));
    }

    /** Right-clicks the pack with the stack on the cursor, as the inventory screen does; returns the cursor after. */
    public ItemStack click(ItemStack cursor, ClickAction action) {
        ItemStack[] held = { cursor };
        SlotAccess access = new SlotAccess() {
            public ItemStack m_142196_() { return held[0]; }
            public boolean m_142104_(ItemStack stack) { held[0] = stack; return true; }
        };
        pack.m_41720_().m_142305_(pack, cursor, null, action, player, access);
        return held[0];
    }

    public void stow(ItemStack... parts) { for (ItemStack part : parts) click(part, ClickAction.SECONDARY); }

    /** Stows a right hand of the colour and uses the pack; returns the hand that came out, if any. */
    public HandProjectileEntity fire(HandColor color) {
        stow(hand(color));
        use();
        List<HandProjectileEntity> hands = all(HandProjectileEntity.class);
        return hands.isEmpty() ? null : hands.get(hands.size() - 1);
    }

    public void use() { pack.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND); }

    public void aim(float yRot, float xRot) { player.m_146922_(yRot); player.m_146926_(xRot); }

    public void set(int x, int y, int z, BlockState state) { level.m_46597_(new BlockPos(x, y, z), state); }

    public void tick(int times) { for (int i = 0; i < times; i++) level.tick(); }

    public <T extends Entity> List<T> all(Class<T> type) { return level.m_6443_(type, player.m_20191_().m_82400_(64), e -> !e.m_213877_()); }

    public boolean played(SoundEvent sound) { return level.sounds.stream().anyMatch(s -> s.sound() == sound); }
}
