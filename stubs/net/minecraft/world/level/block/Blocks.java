// Stand-in for Minecraft's Blocks, not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    public static final Block f_50016_ = new AirBlock(Properties.m_284310_().m_280170_().m_60910_());
    public static final Block f_50069_ = new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F));
    public static final Block f_50493_ = new Block(Properties.m_284310_().m_60978_(0.5F));
    public static final Block f_50652_ = new Block(Properties.m_284310_().m_60913_(2.0F, 6.0F));
    public static final Block f_50079_ = new Block(Properties.m_284310_().m_60913_(2.0F, 6.0F));
    public static final Block f_50074_ = new Block(Properties.m_284310_().m_60913_(3.0F, 6.0F));
    public static final Block f_49990_ = new LiquidBlock(Properties.m_284310_().m_280170_().m_60910_().m_60978_(100.0F));
    public static final Block f_152480_ = new LightBlock(Properties.m_284310_().m_280170_().m_60910_().m_60913_(-1.0F, 3600000.8F).m_60955_());
}
