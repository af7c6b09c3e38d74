/*
 * Declares every sound event of the mod under the "poppa" namespace in one deferred register,
 * which PoppaMod attaches to the mod bus. Each entry is made by sound(), which turns the id into a
 * "poppa:<id>" resource location. These are only identifiers; the audio itself is looked up by
 * those ids in the resource pack's sounds definition. Code elsewhere plays these through get()
 * once registration has run.
 */
package com.example.poppa;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * The ids passed below must match the keys in the namespace's sounds.json, or the events exist
     * but play nothing.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "poppa");

    /**
     * Glowby sounds, one for startup and one for when a secret block is found.
     */
    public static final RegistryObject<SoundEvent> GLOWBY_BOOT = sound("glowby_boot");
    public static final RegistryObject<SoundEvent> GLOWBY_SECRET_FOUND = sound("glowby_secret_found");
    /**
     * The GrabPack's reload, return and shoot cues. ModSounds only names them; the items and
     * projectiles decide when each is played.
     */
    public static final RegistryObject<SoundEvent> GRABPACK_RELOAD = sound("grabpack_reload");
    public static final RegistryObject<SoundEvent> GRABPACK_RETURN = sound("grabpack_return");
    public static final RegistryObject<SoundEvent> GRABPACK_SHOOT = sound("grabpack_shoot");
    /**
     * Insert and take sounds for the green power charge, kept apart from the plain power insert
     * and run-out pair further down.
     */
    public static final RegistryObject<SoundEvent> GREEN_POWER_INSERT = sound("green_power_insert");
    public static final RegistryObject<SoundEvent> GREEN_POWER_TAKE = sound("green_power_take");
    public static final RegistryObject<SoundEvent> LIMON_SHOOT = sound("limon_shoot");
    public static final RegistryObject<SoundEvent> MAGNETIC_ATTACH = sound("magnetic_attach");
    /**
     * Eleven numbered music tracks. Each needs its own sounds.json entry, and adding a track means
     * adding both a field here and that entry.
     */
    public static final RegistryObject<SoundEvent> MENU_MUSIC_1 = sound("menu_music_1");
    public static final RegistryObject<SoundEvent> MENU_MUSIC_2 = sound("menu_music_2");
    public static final RegistryObject<SoundEvent> MENU_MUSIC_3 = sound("menu_music_3");
    public static final RegistryObject<SoundEvent> MENU_MUSIC_4 = sound("menu_music_4");
    public static final RegistryObject<SoundEvent> MENU_MUSIC_5 = sound("menu_music_5");
    public static final RegistryObject<SoundEvent> MENU_MUSIC_6 = sound("menu_music_6");
    public static final RegistryObject<SoundEvent> MENU_MUSIC_7 = sound("menu_music_7");
    public static final RegistryObject<SoundEvent> MENU_MUSIC_8 = sound("menu_music_8");
    public static final RegistryObject<SoundEvent> MENU_MUSIC_9 = sound("menu_music_9");
    public static final RegistryObject<SoundEvent> MENU_MUSIC_10 = sound("menu_music_10");
    public static final RegistryObject<SoundEvent> MENU_MUSIC_11 = sound("menu_music_11");
    public static final RegistryObject<SoundEvent> ORANGE_EMPTY = sound("orange_empty");
    public static final RegistryObject<SoundEvent> ORANGE_SHOOT = sound("orange_shoot");
    /**
     * Sounds for the plain power source and receiver: inserting power and the charge running out.
     */
    public static final RegistryObject<SoundEvent> POWER_INSERT = sound("power_insert");
    public static final RegistryObject<SoundEvent> POWER_RUN_OUT = sound("power_run_out");
    public static final RegistryObject<SoundEvent> PURPLE_JUMP = sound("purple_jump");
    public static final RegistryObject<SoundEvent> PUZZLE_SOLVED = sound("puzzle_solved");
    public static final RegistryObject<SoundEvent> ROPE_TENSION = sound("rope_tension");
    public static final RegistryObject<SoundEvent> SCANNER_ACTIVATED = sound("scanner_activated");
    public static final RegistryObject<SoundEvent> SOURCE_ATTACH = sound("source_attach");
    public static final RegistryObject<SoundEvent> SOURCE_DETACH = sound("source_detach");
    public static final RegistryObject<SoundEvent> WIRE_WRAP = sound("wire_wrap");
    /**
     * The yellow hand's take and out sounds come as a pair for each ElementType constant
     * (electric, fire, ice), so adding an element means adding a pair here as well.
     */
    public static final RegistryObject<SoundEvent> YELLOW_ELEC_OUT = sound("yellow_elec_out");
    public static final RegistryObject<SoundEvent> YELLOW_ELEC_TAKE = sound("yellow_elec_take");
    public static final RegistryObject<SoundEvent> YELLOW_FIRE_OUT = sound("yellow_fire_out");
    public static final RegistryObject<SoundEvent> YELLOW_FIRE_TAKE = sound("yellow_fire_take");
    public static final RegistryObject<SoundEvent> YELLOW_ICE_OUT = sound("yellow_ice_out");
    public static final RegistryObject<SoundEvent> YELLOW_ICE_TAKE = sound("yellow_ice_take");
    // Loops the client plays while the pack holds a charge.
    public static final RegistryObject<SoundEvent> GREEN_CHARGE_LOOP = sound("green_charge_loop");
    /**
     * The three yellow loops follow the same per-element split as the take and out sounds.
     */
    public static final RegistryObject<SoundEvent> YELLOW_FIRE_LOOP = sound("yellow_fire_loop");
    public static final RegistryObject<SoundEvent> YELLOW_ICE_LOOP = sound("yellow_ice_loop");
    public static final RegistryObject<SoundEvent> YELLOW_ELEC_LOOP = sound("yellow_elec_loop");

    /**
     * Uses the variable range event factory, so how far away the sound can be heard depends on the
     * volume it is played at. For example, "wire_wrap" becomes the event poppa:wire_wrap.
     */
    private static RegistryObject<SoundEvent> sound(String id) {
        return SOUNDS.register(id, () -> SoundEvent.m_262824_(new ResourceLocation("poppa", id)));
    }
}
