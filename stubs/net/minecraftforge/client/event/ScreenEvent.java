// Stand-in for Forge's ScreenEvent, not the real class.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public abstract class ScreenEvent extends Event {
    public static class Opening extends ScreenEvent {
        private Screen newScreen;
        /**
         * The current screen is dropped here, while Forge keeps it for getCurrentScreen.
         */
        public Opening(Screen currentScreen, Screen newScreen) { this.newScreen = newScreen; }
        public Screen getNewScreen() { return newScreen; }
        public void setNewScreen(Screen screen) { newScreen = screen; }
    }
}
