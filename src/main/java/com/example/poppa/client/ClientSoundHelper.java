package com.example.poppa.client;

import com.example.poppa.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.RegistryObject;

// The pack's charge loops. GrabPackItem calls these every client tick, so play only starts a loop
// that is not already running and stop is harmless when nothing plays.
public class ClientSoundHelper {

    private static SoundInstance greenLoop;
    private static SoundInstance yellowLoop;
    private static String yellowType;

    public static void playGreenLoop(Player player) {
        if (greenLoop != null && sounds().m_120403_(greenLoop)) return;
        greenLoop = play(ModSounds.GREEN_CHARGE_LOOP);
    }

    public static void stopGreenLoop() {
        if (greenLoop != null) sounds().m_120399_(greenLoop);
        greenLoop = null;
    }

    public static void playYellowLoop(Player player, String type) {
        RegistryObject<SoundEvent> sound = switch (type) {
            case "FIRE" -> ModSounds.YELLOW_FIRE_LOOP;
            case "ICE" -> ModSounds.YELLOW_ICE_LOOP;
            case "ELECTRIC" -> ModSounds.YELLOW_ELEC_LOOP;
            default -> null;
        };
        if (sound == null) {
            stopYellowLoop();
            return;
        }
        // A new charge type replaces the running loop.
        if (yellowLoop != null && type.equals(yellowType) && sounds().m_120403_(yellowLoop)) return;
        stopYellowLoop();
        yellowLoop = play(sound);
        yellowType = type;
    }

    public static void stopYellowLoop() {
        if (yellowLoop != null) sounds().m_120399_(yellowLoop);
        yellowLoop = null;
        yellowType = null;
    }

    private static SoundManager sounds() {
        return Minecraft.m_91087_().m_91106_();
    }

    // Relative to the listener with no attenuation, so the loop follows the player who holds the pack.
    private static SoundInstance play(RegistryObject<SoundEvent> sound) {
        SoundInstance instance = new SimpleSoundInstance(sound.get().m_11660_(), SoundSource.PLAYERS, 0.6F, 1.0F,
                RandomSource.m_216327_(), true, 0, SoundInstance.Attenuation.NONE, 0.0D, 0.0D, 0.0D, true);
        sounds().m_120367_(instance);
        return instance;
    }
}
