// Stand-in for Minecraft's EntityType, not the real class.
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = new EntityType<>(0.6F, 1.8F);
    public static final EntityType<Zombie> f_20501_ = new EntityType<>(0.6F, 1.95F);
    public static final EntityType<ItemEntity> f_20461_ = new EntityType<>(0.25F, 0.25F);

    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    private final float width, height;

    private EntityType(float width, float height) { this.width = width; this.height = height; }
    public float m_20678_() { return width; }
    public float m_20679_() { return height; }

    public static class Builder<T extends Entity> {
        private float width = 0.6F, height = 1.8F;

        /**
         * The factory and category are dropped, so built types cannot create entities; Minecraft
         * keeps both.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(); }
        public Builder<T> m_20699_(float w, float h) { width = w; height = h; return this; }
        public EntityType<T> m_20712_(String name) { return new EntityType<>(width, height); }
    }
}
