/*
 * A falling entity with no saved data of its own. Each tick it adds gravity, moves itself by its
 * velocity, then applies drag.
 */
package com.example.poppa.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;

// A 1x1 cube that falls and can be hit (a hand hooks onto it). It saves nothing.
public class PhysicsCubeEntity extends Entity {
    public PhysicsCubeEntity(EntityType<? extends PhysicsCubeEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Gravity of 0.04 is added before the move and the 0.98 drag after it. From rest, the cube
        // falls 0.04 in the first tick, then about 0.0792, and so on.
        this.m_20256_(this.m_20184_().m_82520_(0.0, -0.04, 0.0));
        this.m_6478_(MoverType.SELF, this.m_20184_());
        this.m_20256_(this.m_20184_().m_82490_(0.98));
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_7378_(CompoundTag tag) {
    }

    @Override
    public void m_7380_(CompoundTag tag) {
    }
}
