// Stand-in for Forge's RegisterGuiOverlaysEvent, not the real class.
package net.minecraftforge.client.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.GuiOverlayManager;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoader;

public class RegisterGuiOverlaysEvent extends Event {
    public void registerAboveAll(String id, IGuiOverlay overlay) { GuiOverlayManager.register(new ResourceLocation(ModLoader.activeModId(), id), overlay, true); }
    public void registerBelowAll(String id, IGuiOverlay overlay) { GuiOverlayManager.register(new ResourceLocation(ModLoader.activeModId(), id), overlay, false); }
}
