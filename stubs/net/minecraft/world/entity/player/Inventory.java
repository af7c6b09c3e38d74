// Stand-in for Minecraft's Inventory, not the real class.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

// Slots 0-35 are the main items (0-8 the hotbar), slot 36 the off hand.
public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) { this.f_35978_ = player; }

    public static boolean m_36045_(int slot) { return slot >= 0 && slot < 9; }
    public ItemStack m_36056_() { return m_36045_(f_35977_) ? f_35974_.get(f_35977_) : ItemStack.f_41583_; }
    @Override public int m_6643_() { return 37; }
    @Override public ItemStack m_8020_(int slot) { return slot < 36 ? f_35974_.get(slot) : slot == 36 ? f_35976_.get(0) : ItemStack.f_41583_; }
    @Override public void m_6836_(int slot, ItemStack stack) { if (slot < 36) f_35974_.set(slot, stack); else if (slot == 36) f_35976_.set(0, stack); }
    public boolean m_36063_(ItemStack stack) {
        for (int i = 0; i < m_6643_(); i++) { ItemStack s = m_8020_(i); if (!s.m_41619_() && ItemStack.m_41656_(s, stack)) return true; }
        return false;
    }
    public int m_36050_() { for (int i = 0; i < 36; i++) if (f_35974_.get(i).m_41619_()) return i; return -1; }
    // Merges into matching stacks first, then fills the first empty slot; the given stack shrinks by what was taken.
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            ItemStack s = f_35974_.get(i);
            if (!s.m_41619_() && ItemStack.m_150942_(s, stack) && s.m_41613_() < s.m_41741_()) { int n = Math.min(stack.m_41613_(), s.m_41741_() - s.m_41613_()); s.m_41769_(n); stack.m_41774_(n); }
        }
        if (stack.m_41619_()) return true;
        int free = m_36050_();
        if (free < 0) return false;
        f_35974_.set(free, stack.m_41777_()); stack.m_41764_(0);
        return true;
    }
    public void m_36068_() {
        for (int i = 0; i < 36; i++) { ItemStack s = f_35974_.get(i); if (!s.m_41619_()) s.m_41665_(f_35978_.m_9236_(), f_35978_, i, i == f_35977_); }
        ItemStack off = f_35976_.get(0); if (!off.m_41619_()) off.m_41665_(f_35978_.m_9236_(), f_35978_, 0, false);
    }
    @Override public void m_6596_() {}
    public void m_6211_() { for (int i = 0; i < 36; i++) f_35974_.set(i, ItemStack.f_41583_); f_35976_.set(0, ItemStack.f_41583_); }
}
