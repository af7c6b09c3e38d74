// Stand-in for Minecraft's Player, not the real class.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();

    public Player(Level level) { super(EntityType.f_20532_, level); }
    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    /**
     * Fixed at standing height; Minecraft lowers it when the player crouches or swims.
     */
    @Override public float m_20192_() { return 1.62F; }
    @Override public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.m_8020_(36); }

    @Override public void m_8119_() {
        super.m_8119_();
        inventory.m_36068_();
        Vec3 v = m_20184_();
        if (!m_20096_() && !m_20068_()) m_20256_(v = v.m_82520_(0, -0.08, 0));
        if (v.m_82556_() > 0) m_6478_(MoverType.SELF, v);
        v = m_20184_();
        double f = m_20096_() ? 0.546 : 0.91;
        m_20334_(v.f_82479_ * f, v.f_82480_ * 0.98, v.f_82481_ * f);
    }
}
