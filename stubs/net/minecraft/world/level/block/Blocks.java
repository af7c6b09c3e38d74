// Stand-in for Minecraft's Blocks, not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.*;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;

public class Blocks {
    /**
     * Each block here is built from bare properties with no strength, sound or map colour, unlike
     * Minecraft's Blocks.
     */
    public static final Block f_50016_ = new Block(Properties.m_284310_().m_280170_().m_60910_());
    public static final Block f_50069_ = new Block(Properties.m_284310_());
    public static final Block f_50493_ = new Block(Properties.m_284310_());
    public static final Block f_50652_ = new Block(Properties.m_284310_());
    public static final Block f_50079_ = new Block(Properties.m_284310_());
    public static final Block f_50074_ = new Block(Properties.m_284310_());
    public static final Block f_49990_ = new Block(Properties.m_284310_().m_280170_().m_60910_()) {
        @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_61422_); }
        @Override public FluidState m_5888_(BlockState s) { return Fluids.f_76193_.m_76145_(); }
    };
    public static final Block f_152480_ = new Block(Properties.m_284310_().m_280170_().m_60910_()) {
        { m_49959_(m_49966_().m_61124_(f_61422_, 15).m_61124_(f_61362_, false)); }
        @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_61422_, f_61362_); }
        @Override public FluidState m_5888_(BlockState s) { return s.m_61143_(f_61362_) ? Fluids.f_76193_.m_76145_() : super.m_5888_(s); }
    };
}
