// Stand-in for Minecraft's Player, not the real class.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    public final Inventory f_36093_ = new Inventory(this);
    protected final Abilities f_36077_ = new Abilities();
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level) { super(EntityType.f_20532_, level); }

    public Inventory m_150109_() { return f_36093_; }
    public Abilities m_150110_() { return f_36077_; }
    public boolean m_7500_() { return f_36077_.f_35937_; }
    @Override public float m_20192_() { return 1.62F; }
    @Override public SoundSource m_5720_() { return SoundSource.PLAYERS; }
    @Override public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? f_36093_.m_36056_() : f_36093_.f_35976_.get(0); }
    @Override public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.OFF_HAND) f_36093_.f_35976_.set(0, stack);
        else if (Inventory.m_36045_(f_36093_.f_35977_)) f_36093_.f_35974_.set(f_36093_.f_35977_, stack);
    }
    public boolean m_36356_(ItemStack stack) { return f_36093_.m_36054_(stack); }
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }

    // Inventory tick, then simple physics: gravity unless on ground, move with collision, drag.
    @Override public void m_8119_() {
        super.m_8119_();
        f_36093_.m_36068_();
        Vec3 v = m_20184_();
        if (!m_20096_() && !m_20068_()) m_20256_(v = v.m_82520_(0, -0.08, 0));
        if (v.m_82556_() > 0) m_6478_(MoverType.SELF, v);
        v = m_20184_();
        double f = m_20096_() ? 0.546 : 0.91;
        m_20334_(v.f_82479_ * f, v.f_82480_ * 0.98, v.f_82481_ * f);
    }
}
