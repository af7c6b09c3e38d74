/*
 * Holds the five pack key mappings as shared constants, all under one category key.
 */
package com.example.poppa.client;

import net.minecraft.client.KeyMapping;

// Default keys are GLFW key codes: G, R, V, B and N.
public class KeyBindings {

    /**
     * Translation key for the group heading. Each mapping's first argument is its own translation
     * key, and the second is its default key.
     */
    private static final String CATEGORY = "key.categories.poppa";

    public static final KeyMapping FIRE_LEFT = new KeyMapping("key.poppa.fire_left", 71, CATEGORY);
    public static final KeyMapping RELOAD = new KeyMapping("key.poppa.reload", 82, CATEGORY);
    public static final KeyMapping SHOOT_ORANGE = new KeyMapping("key.poppa.shoot_orange", 86, CATEGORY);
    public static final KeyMapping FLASHLIGHT = new KeyMapping("key.poppa.flashlight", 66, CATEGORY);
    public static final KeyMapping UV_LIGHT = new KeyMapping("key.poppa.uv_light", 78, CATEGORY);
}
