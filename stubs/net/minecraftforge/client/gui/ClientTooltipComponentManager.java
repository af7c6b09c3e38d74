// Stand-in for Forge's ClientTooltipComponentManager, not the real class.
package net.minecraftforge.client.gui;

import java.util.*;
import java.util.function.Function;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public class ClientTooltipComponentManager {
    private static final Map<Class<?>, Function<Object, ClientTooltipComponent>> FACTORIES = new HashMap<>();
    @SuppressWarnings("unchecked")
    public static void register(Class<?> type, Function<?, ? extends ClientTooltipComponent> factory) { FACTORIES.put(type, (Function<Object, ClientTooltipComponent>) factory); }
    public static ClientTooltipComponent createClientTooltipComponent(TooltipComponent c) { return FACTORIES.get(c.getClass()).apply(c); }
}
