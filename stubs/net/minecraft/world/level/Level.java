// Stand-in for Minecraft's Level, not the real class.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public abstract class Level implements BlockGetter {
    public record PlayedSound(SoundEvent sound, double x, double y, double z, float volume, float pitch) {}
    private record Tick(BlockPos pos, Block block, long time) {}

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    /**
     * Blocks are held in a plain map keyed by position, with air given for any missing key, in
     * place of the chunk storage that Minecraft's Level uses.
     */
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<Tick> scheduled = new ArrayList<>();
    private long gameTime;

    protected Level(boolean clientSide) { f_46443_ = clientSide; }
    public long m_46467_() { return gameTime; }
    public void setGameTime(long t) { gameTime = t; }
    public boolean m_46749_(BlockPos pos) { return true; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    public int m_46681_(BlockPos pos, Direction dir) { return m_8055_(pos).m_60746_(this, pos, dir); }
    /**
     * The flags argument is ignored here, and no neighbour updates or client sync happen, unlike
     * Minecraft's Level.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        BlockEntity be = blockEntities.get(pos);
        if (be != null && old.m_60734_() != state.m_60734_()) { blockEntities.remove(pos); be = null; }
        if (be == null && state.m_60734_() instanceof EntityBlock eb && (be = eb.m_142194_(pos, state)) != null) { be.m_142339_(this); blockEntities.put(pos, be); }
        return true;
    }
    public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_7731_(pos, (m_8055_(pos).m_60819_().m_76178_() ? Blocks.f_50016_ : Blocks.f_49990_).m_49966_(), 3); }
    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState s = m_8055_(pos);
        if (s.m_60795_()) return false;
        Item item = s.m_60734_().m_5456_();
        if (drop && !f_46443_ && item != Items.f_41852_) m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, new ItemStack(item)));
        return m_7471_(pos, false);
    }
    public List<AABB> collisionBoxes(AABB area) {
        List<AABB> out = new ArrayList<>();
        blocks.forEach((p, s) -> { for (AABB b : s.m_60812_(this, p).m_83299_()) if ((b = b.m_82338_(p)).m_82381_(area)) out.add(b); });
        return out;
    }
    public BlockHitResult m_45547_(ClipContext c) {
        Vec3 a = c.from(), b = c.to();
        BlockHitResult best = BlockHitResult.m_82426_(b, Direction.m_122366_(a.f_82479_ - b.f_82479_, a.f_82480_ - b.f_82480_, a.f_82481_ - b.f_82481_), BlockPos.m_274446_(b));
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockHitResult h = e.getValue().m_60812_(this, e.getKey()).m_83220_(a, b, e.getKey());
            if (h != null && (best.m_6662_() == HitResult.Type.MISS || a.m_82557_(h.m_82450_()) < a.m_82557_(best.m_82450_()))) best = h;
        }
        return best;
    }

    public void m_186460_(BlockPos pos, Block block, int delay) { scheduled.add(new Tick(pos, block, gameTime + delay)); }

    public boolean m_7967_(Entity e) { if (!entities.contains(e)) entities.add(e); return true; }
    public List<Entity> entities() { return Collections.unmodifiableList(entities); }
    public <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) if (!e.m_213877_() && cls.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(cls.cast(e))) out.add(cls.cast(e));
        return out;
    }
    public <T extends Entity> List<T> m_45976_(Class<T> cls, AABB box) { return m_6443_(cls, box, e -> true); }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch); }
    /**
     * The sound is only recorded in the public list and never sent to any player, and the player
     * and source arguments are ignored.
     */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(new PlayedSound(sound, x, y, z, volume, pitch)); }
    /**
     * Only the particle type is recorded; the coordinates and speeds are dropped and nothing is
     * shown or sent.
     */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { particles.add(particle); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        if (this instanceof ServerLevel server) {
            List<Tick> due = new ArrayList<>(scheduled.stream().filter(t -> t.time <= gameTime).toList());
            scheduled.removeAll(due);
            due.sort(Comparator.comparingLong(Tick::time));
            for (Tick t : due) { BlockState s = m_8055_(t.pos); if (s.m_60713_(t.block)) t.block.m_213897_(s, server, t.pos, f_46441_); }
        }
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockPos p = be.m_58899_(); BlockState s = m_8055_(p);
            BlockEntityTicker ticker = blockEntities.get(p) != be ? null : ((EntityBlock) s.m_60734_()).m_142354_(this, s, be.m_58903_());
            if (ticker != null) ticker.m_155252_(this, p, s, be);
        }
        List<Entity> all = new ArrayList<>(entities);
        for (Entity e : all) if (e instanceof Player) tickEntity(e);
        for (Entity e : all) if (!(e instanceof Player)) tickEntity(e);
        entities.removeIf(Entity::m_213877_);
    }
    private void tickEntity(Entity e) {
        if (e.m_213877_()) return;
        e.f_19854_ = e.m_20185_(); e.f_19855_ = e.m_20186_(); e.f_19856_ = e.m_20189_(); e.f_19859_ = e.m_146908_(); e.f_19860_ = e.m_146909_();
        e.f_19797_++;
        e.m_8119_();
    }
}
