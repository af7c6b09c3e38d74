// Stand-in for Minecraft's BlockBehaviour (one shape for outline and collision), not the real class.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    public BlockBehaviour(Properties properties) { f_60439_ = properties; }
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos) { return f_60439_.noCollision ? Shapes.m_83040_() : Shapes.m_83144_(); }
    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    public boolean m_7899_(BlockState state) { return false; }
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction dir) { return 0; }

    public static class Properties {
        boolean noCollision, replaceable;

        public static Properties m_284310_() { return new Properties(); }
        /**
         * The strength is ignored, whereas Minecraft's Properties store it.
         */
        public Properties m_60978_(float strength) { return this; }
        public Properties m_60910_() { noCollision = true; return this; }
        public Properties m_280170_() { replaceable = true; return this; }
    }
}
