// Stand-in for Forge's ClientTooltipComponentManager, not the real class.
package net.minecraftforge.client.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public class ClientTooltipComponentManager {
    private static final Map<Class<?>, Function<TooltipComponent, ClientTooltipComponent>> FACTORIES = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T extends TooltipComponent> void register(Class<T> type, Function<? super T, ? extends ClientTooltipComponent> factory) {
        if (FACTORIES.containsKey(type)) throw new IllegalArgumentException("Tooltip component factory already registered for " + type.getName());
        FACTORIES.put(type, (Function<TooltipComponent, ClientTooltipComponent>) factory);
    }

    public static synchronized ClientTooltipComponent createClientTooltipComponent(TooltipComponent component) {
        Function<TooltipComponent, ClientTooltipComponent> f = FACTORIES.get(component.getClass());
        if (f == null) throw new IllegalArgumentException("Unknown TooltipComponent " + component.getClass().getName());
        return f.apply(component);
    }
}
