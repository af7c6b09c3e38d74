/*
 * Loads the mod once through TestWorld. It then checks that every entry of five deferred registers
 * resolves to the identical object in its Forge registry. It also checks that client setup
 * registered renderers for four entities, the pressure overlay, five key mappings and the
 * grab-pack tooltip component.
 */
package com.example.poppa;

import static org.junit.jupiter.api.Assertions.*;

import com.example.poppa.client.KeyBindings;
import com.example.poppa.client.screen.PressureOverlay;
import com.example.poppa.inventory.GrabPackTooltipData;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.gui.ClientTooltipComponentManager;
import net.minecraftforge.client.gui.overlay.GuiOverlayManager;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class ModLoadTest {

    @Test
    void theModLoadsWithEveryRegistryEntryAndClientRegistration() {
        // The constructor runs client mod loading, which must finish every registration checked
        // below; the world it builds goes unused.
        new TestWorld();
        check(ModItems.ITEMS, ForgeRegistries.ITEMS);
        check(ModBlocks.BLOCKS, ForgeRegistries.BLOCKS);
        check(ModBlockEntities.BLOCK_ENTITIES, ForgeRegistries.BLOCK_ENTITY_TYPES);
        check(ModEntities.ENTITIES, ForgeRegistries.ENTITY_TYPES);
        check(ModSounds.SOUNDS, ForgeRegistries.SOUND_EVENTS);

        // A type with no renderer fails, with its registry id as the message.
        for (RegistryObject<?> type : List.of(ModEntities.HAND_PROJECTILE, ModEntities.ORANGE_BALL, ModEntities.THROWN_LEMON, ModEntities.PHYSICS_CUBE)) {
            assertNotNull(EntityRenderers.PROVIDERS.get(type.get()), type.getId().toString());
        }
        assertSame(PressureOverlay.HUD_PRESSURE, GuiOverlayManager.findOverlay(new ResourceLocation("poppa", "pressure_arc")).overlay());
        // Passes only if all five mappings were added to the options' key array.
        assertTrue(List.of(Minecraft.m_91087_().f_91066_.f_92059_).containsAll(List.of(KeyBindings.FIRE_LEFT, KeyBindings.RELOAD, KeyBindings.SHOOT_ORANGE, KeyBindings.FLASHLIGHT, KeyBindings.UV_LIGHT)));
        ItemStack red = TestWorld.hand(HandColor.RED);
        // The data holds a list with only the red hand plus three empty stacks; any non-null
        // component passes.
        assertNotNull(ClientTooltipComponentManager.createClientTooltipComponent(new GrabPackTooltipData(ItemStack.f_41583_, List.of(red), ItemStack.f_41583_, ItemStack.f_41583_)));
    }

    private static <T> void check(DeferredRegister<T> register, IForgeRegistry<T> registry) {
        // Without this, an empty register would pass the loop with nothing checked.
        assertFalse(register.getEntries().isEmpty());
        for (RegistryObject<T> entry : register.getEntries()) {
            assertTrue(registry.containsKey(entry.getId()), entry.getId().toString());
            // The check is for identity, not equality: the registry must hold the register's own
            // instance.
            assertSame(entry.get(), registry.getValue(entry.getId()));
        }
    }
}
