// Stand-in for Forge's GuiOverlayManager, not the real class.
package net.minecraftforge.client.gui.overlay;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class GuiOverlayManager {
    private static final Map<ResourceLocation, NamedGuiOverlay> OVERLAYS = new HashMap<>();
    public static NamedGuiOverlay findOverlay(ResourceLocation id) { return OVERLAYS.get(id); }
    public static void register(ResourceLocation id, IGuiOverlay overlay) { OVERLAYS.put(id, new NamedGuiOverlay(id, overlay)); }
}
