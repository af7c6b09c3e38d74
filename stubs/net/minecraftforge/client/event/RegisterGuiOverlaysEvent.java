// Stand-in for Forge's RegisterGuiOverlaysEvent, not the real class.
package net.minecraftforge.client.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    private final String modId;
    public RegisterGuiOverlaysEvent(String modId) { this.modId = modId; }
    /**
     * A duplicate id silently replaces the earlier overlay here, while Forge rejects it.
     */
    public void registerAboveAll(String id, IGuiOverlay overlay) { GuiOverlayManager.register(new ResourceLocation(modId, id), overlay); }
}
