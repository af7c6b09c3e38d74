// Stand-in for Minecraft's Level, not the real class.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

// Blocks live in a map (air elsewhere); entities in a list. Run helpers use plain names.
public abstract class Level implements LevelAccessor {
    public record PlayedSound(SoundEvent sound, double x, double y, double z, float volume, float pitch) {}
    private record ScheduledTick(BlockPos pos, Block block, long time, long order) {}

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduled = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    private long gameTime, tickOrder;

    protected Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public boolean m_5776_() { return f_46443_; }
    public MinecraftServer m_142572_() { return null; }
    public DamageSources m_269111_() { return damageSources; }
    public long m_46467_() { return gameTime; }
    public void setGameTime(long t) { gameTime = t; }
    public boolean m_46749_(BlockPos pos) { return true; }

    // blocks
    @Override public BlockState m_8055_(BlockPos pos) { BlockState s = blocks.get(pos); return s != null ? s : Blocks.f_50016_.m_49966_(); }
    @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        pos = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        BlockEntity be = blockEntities.get(pos);
        if (be != null && (old.m_60734_() != state.m_60734_() || !(state.m_60734_() instanceof EntityBlock))) { be.m_7651_(); blockEntities.remove(pos); be = null; }
        if (be != null) be.m_155250_(state);
        else if (state.m_60734_() instanceof EntityBlock eb) {
            BlockEntity created = eb.m_142194_(pos, state);
            if (created != null) { created.m_142339_(this); blockEntities.put(pos, created); created.onLoad(); }
        }
        old.m_60753_(this, pos, state, false);
        state.m_60696_(this, pos, old, false);
        if ((flags & 1) != 0) m_46672_(pos, state.m_60734_());
        return true;
    }
    // Removing a block leaves its fluid (water for a waterlogged block), else air.
    public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_7731_(pos, legacyFluidBlock(pos), 3); }
    public boolean m_46961_(BlockPos pos, boolean drop) { return m_46953_(pos, drop, null); }
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop) { Item item = state.m_60734_().m_5456_(); if (item != Items.f_41852_) Block.m_49840_(this, pos, new ItemStack(item)); }
        return m_7731_(pos, legacyFluidBlock(pos), 3);
    }
    private BlockState legacyFluidBlock(BlockPos pos) { return m_6425_(pos).m_76178_() ? Blocks.f_50016_.m_49966_() : Blocks.f_49990_.m_49966_(); }
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    public void m_46672_(BlockPos pos, Block source) {
        for (Direction d : Direction.values()) { BlockPos n = pos.m_121945_(d); m_8055_(n).m_60690_(this, n, source, pos, false); }
    }
    public List<AABB> collisionBoxes(AABB area) {
        List<AABB> out = new ArrayList<>();
        for (int x = Mth.m_14107_(area.f_82288_); x <= Mth.m_14107_(area.f_82291_); x++)
            for (int y = Mth.m_14107_(area.f_82289_); y <= Mth.m_14107_(area.f_82292_); y++)
                for (int z = Mth.m_14107_(area.f_82290_); z <= Mth.m_14107_(area.f_82293_); z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    VoxelShape shape = m_8055_(p).m_60812_(this, p);
                    for (AABB b : shape.m_83299_()) { AABB m = b.m_82338_(p); if (m.m_82381_(area)) out.add(m); }
                }
        return out;
    }

    // redstone
    public int m_46681_(BlockPos pos, Direction dir) { return m_8055_(pos).m_60746_(this, pos, dir); }
    public boolean m_276867_(BlockPos pos) { for (Direction d : Direction.values()) if (m_46681_(pos.m_121945_(d), d) > 0) return true; return false; }

    // scheduled ticks
    @Override public void m_186460_(BlockPos pos, Block block, int delay) { scheduled.add(new ScheduledTick(pos, block, gameTime + delay, tickOrder++)); }
    public boolean hasScheduledTick(BlockPos pos, Block block) { return scheduled.stream().anyMatch(t -> t.pos.equals(pos) && t.block == block); }

    // entities
    public boolean m_7967_(Entity e) { if (!entities.contains(e)) entities.add(e); return true; }
    public List<Entity> entities() { return Collections.unmodifiableList(entities); }
    public Entity m_6815_(int id) { for (Entity e : entities) if (e.m_19879_() == id) return e; return null; }
    public List<? extends Player> m_6907_() { List<Player> out = new ArrayList<>(); for (Entity e : entities) if (e instanceof Player p && !p.m_213877_()) out.add(p); return out; }
    public <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) if (!e.m_213877_() && cls.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(cls.cast(e))) out.add(cls.cast(e));
        return out;
    }
    public <T extends Entity> List<T> m_45976_(Class<T> cls, AABB box) { return m_6443_(cls, box, e -> true); }
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) { return m_6443_(Entity.class, box, e -> e != except && filter.test(e)); }

    // sounds and particles (recorded)
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch); }
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(new PlayedSound(sound, x, y, z, volume, pitch)); }
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { particles.add(particle); }

    // One game tick: time, due scheduled block ticks (server only), block-entity tickers, players, other entities, removal.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        if (this instanceof ServerLevel server) {
            List<ScheduledTick> due = new ArrayList<>();
            for (ScheduledTick t : scheduled) if (t.time <= gameTime) due.add(t);
            scheduled.removeAll(due);
            due.sort((a, b) -> a.time != b.time ? Long.compare(a.time, b.time) : Long.compare(a.order, b.order));
            for (ScheduledTick t : due) { BlockState s = m_8055_(t.pos); if (s.m_60713_(t.block)) t.block.m_213897_(s, server, t.pos, f_46441_); }
        }
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            if (be.m_58901_() || blockEntities.get(be.m_58899_()) != be) continue;
            BlockState s = be.m_58900_();
            if (s.m_60734_() instanceof EntityBlock eb) {
                BlockEntityTicker ticker = eb.m_142354_(this, s, be.m_58903_());
                if (ticker != null) ticker.m_155252_(this, be.m_58899_(), s, be);
            }
        }
        List<Entity> snapshot = new ArrayList<>(entities);
        for (Entity e : snapshot) if (e instanceof Player) tickEntity(e);
        for (Entity e : snapshot) if (!(e instanceof Player)) tickEntity(e);
        entities.removeIf(Entity::m_213877_);
    }
    private void tickEntity(Entity e) {
        if (e.m_213877_()) return;
        e.f_19854_ = e.m_20185_(); e.f_19855_ = e.m_20186_(); e.f_19856_ = e.m_20189_();
        e.f_19859_ = e.m_146908_(); e.f_19860_ = e.m_146909_();
        e.f_19797_++;
        e.m_8119_();
    }
}
