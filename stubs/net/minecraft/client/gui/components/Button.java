// Stand-in for Minecraft's Button, not the real class (no builder).
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class Button extends AbstractButton {
    private final Consumer<Button> onPress;
    public Button(int x, int y, int width, int height, Component message, Consumer<Button> onPress) { super(x, y, width, height, message); this.onPress = onPress; }
    @Override public void m_5691_() { onPress.accept(this); }
    @Override protected void m_168797_(NarrationElementOutput output) { m_168802_(output); }
}
