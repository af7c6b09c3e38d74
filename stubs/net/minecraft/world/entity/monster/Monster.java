// Stand-in for Minecraft's Monster, not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class Monster extends Mob implements Enemy {
    protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); }
    @Override public SoundSource m_5720_() { return SoundSource.HOSTILE; }
}
