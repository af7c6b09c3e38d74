package com.example.poppa.example;

import com.example.poppa.HandProjectileEntity;
import com.example.poppa.ModItems;
import com.example.poppa.PoppaMod;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.server.ServerLifecycleHooks;

/** Does the host's part: loads the mod, builds a small level and fires a red hand at a wall. */
public class GrabPackExample {

    public static void main(String[] args) {
        ModLoader.loadClient(PoppaMod.class);
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        ServerLevel level = server.m_129783_();

        // A stone floor at y = 0 and a cobblestone wall five blocks north of the player.
        for (int x = -3; x <= 3; x++) {
            for (int z = -8; z <= 3; z++) level.m_46597_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_());
            for (int y = 1; y <= 4; y++) level.m_46597_(new BlockPos(x, y, -5), Blocks.f_50652_.m_49966_());
        }

        ServerPlayer player = new ServerPlayer(server, level);
        player.m_6034_(0.5, 1.0, 0.5);
        player.m_146922_(180.0F); // facing north, toward the wall
        level.m_7967_(player);

        ItemStack pack = new ItemStack(ModItems.GRABPACK.get());
        player.m_150109_().m_6836_(0, pack);

        // Stow a red hand the way the inventory screen does: right-click the pack with the hand on the cursor.
        ItemStack[] cursor = { new ItemStack(ModItems.RED_HAND.get()) };
        SlotAccess cursorAccess = new SlotAccess() {
            public ItemStack m_142196_() { return cursor[0]; }
            public boolean m_142104_(ItemStack stack) { cursor[0] = stack; return true; }
        };
        pack.m_41720_().m_142305_(pack, cursor[0], null, ClickAction.SECONDARY, player, cursorAccess);

        pack.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);

        HandProjectileEntity hand = null;
        for (int tick = 0; tick < 40 && (hand == null || !hand.isHooked()); tick++) {
            level.tick();
            hand = level.m_45976_(HandProjectileEntity.class, player.m_20191_().m_82400_(64)).stream().findFirst().orElse(null);
        }
        if (hand == null) {
            System.out.println("no hand was fired");
            return;
        }
        System.out.println("hand type: " + hand.getHandType());
        System.out.printf("hand position: %.2f %.2f %.2f%n", hand.m_20185_(), hand.m_20186_(), hand.m_20189_());
        System.out.println("hooked: " + hand.isHooked() + " on face " + hand.getAttachedFace());
        for (Level.PlayedSound sound : level.sounds) System.out.println("sound: " + sound.sound().m_11660_());
    }
}
