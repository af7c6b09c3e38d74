// Stand-in for Minecraft's Inventory (slots 0-35 main, 0-8 hotbar, 36 off hand), not the real class.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    /**
     * Only 37 slots, with no armor and the off hand at 36; Minecraft has 41, with the off hand at
     * 40.
     */
    private final ItemStack[] slots = new ItemStack[37];
    private final Player player;
    public int f_35977_;

    public Inventory(Player player) { this.player = player; Arrays.fill(slots, ItemStack.f_41583_); }
    public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? slots[f_35977_] : ItemStack.f_41583_; }
    public int m_6643_() { return 37; }
    public ItemStack m_8020_(int slot) { return slot < 37 ? slots[slot] : ItemStack.f_41583_; }
    public void m_6836_(int slot, ItemStack stack) { if (slot < 37) slots[slot] = stack; }
    public boolean m_36063_(ItemStack stack) { for (ItemStack s : slots) if (!s.m_41619_() && ItemStack.m_41656_(s, stack)) return true; return false; }
    public void m_36068_() { for (int i = 0; i < 37; i++) if (!slots[i].m_41619_()) slots[i].m_41665_(player.m_9236_(), player, i % 36, i == f_35977_); }
}
