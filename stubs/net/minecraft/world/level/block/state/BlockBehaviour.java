// Stand-in for Minecraft's BlockBehaviour, not the real class.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    protected final BlockBehaviour.Properties f_60439_;
    protected final boolean f_60443_;

    public BlockBehaviour(BlockBehaviour.Properties properties) { this.f_60439_ = properties; this.f_60443_ = properties.hasCollision; }
    public BlockBehaviour.Properties properties() { return f_60439_; }

    // Overridable behaviour (defaults as in Minecraft, without the collision context argument).
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos) { return Shapes.m_83144_(); }
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos) { return f_60443_ ? m_5940_(state, level, pos) : Shapes.m_83040_(); }
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    public boolean m_7899_(BlockState state) { return false; }
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction dir) { return 0; }
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moving) {}
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState old, boolean moving) {}
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {}

    public static class Properties {
        boolean hasCollision = true, canOcclude = true, replaceable;

        public static Properties m_284310_() { return new Properties(); }
        public static Properties m_60926_(BlockBehaviour b) {
            Properties o = b.f_60439_, p = new Properties();
            p.hasCollision = o.hasCollision; p.canOcclude = o.canOcclude; p.replaceable = o.replaceable;
            return p;
        }
        public Properties m_60913_(float destroyTime, float resistance) { return this; }
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }
        public Properties m_60955_() { canOcclude = false; return this; }
        public Properties m_280170_() { replaceable = true; return this; }
    }
}
