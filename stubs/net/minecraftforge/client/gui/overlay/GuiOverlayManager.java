// Stand-in for Forge's GuiOverlayManager, not the real class.
package net.minecraftforge.client.gui.overlay;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class GuiOverlayManager {
    private static final List<NamedGuiOverlay> OVERLAYS = new ArrayList<>();

    public static synchronized List<NamedGuiOverlay> getOverlays() { return List.copyOf(OVERLAYS); }

    public static synchronized NamedGuiOverlay findOverlay(ResourceLocation id) {
        for (NamedGuiOverlay o : OVERLAYS) if (o.id().equals(id)) return o;
        return null;
    }

    public static synchronized void register(ResourceLocation id, IGuiOverlay overlay, boolean atTop) {
        if (findOverlay(id) != null) throw new IllegalArgumentException("Overlay already registered: " + id);
        NamedGuiOverlay o = new NamedGuiOverlay(id, overlay);
        if (atTop) OVERLAYS.add(o); else OVERLAYS.add(0, o);
    }

    public static synchronized List<ResourceLocation> ids() {
        List<ResourceLocation> ids = new ArrayList<>();
        for (NamedGuiOverlay o : OVERLAYS) ids.add(o.id());
        return ids;
    }
}
