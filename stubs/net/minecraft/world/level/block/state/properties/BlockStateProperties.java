// Stand-in for Minecraft's BlockStateProperties, not the real class.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    /**
     * The boolean and integer property stubs discard these names, while Minecraft's properties
     * keep their names.
     */
    public static final BooleanProperty f_61448_ = BooleanProperty.m_61465_("powered");
    public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged");
    public static final IntegerProperty f_61422_ = IntegerProperty.m_61631_("level", 0, 15);
    public static final EnumProperty<SlabType> f_61397_ = EnumProperty.m_61587_("type", SlabType.class);
}
