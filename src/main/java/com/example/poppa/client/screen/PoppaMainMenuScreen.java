/*
 * Replaces the title screen with a custom menu: a left-hand column of borderless text buttons that
 * open the singleplayer, multiplayer, online, mod list and options screens or quit, a background
 * that swaps images on a tick counter, and a spinning record in the lower right that works as a
 * music player over a fixed playlist. The tick method advances the record angle and the background
 * counter, and rendering reads both. The click handler shares the track index and play flag with
 * the player overlay. Playback starts in init and is stopped on removal or when the M button
 * returns to the vanilla title screen.
 */
package com.example.poppa.client.screen;

import com.example.poppa.ModSounds;
import com.example.poppa.PoppaConfig;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.math.Axis;
import com.mojang.realmsclient.RealmsMainScreen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraftforge.client.gui.ModListScreen;
import net.minecraftforge.registries.RegistryObject;

public class PoppaMainMenuScreen extends Screen {

    private static final ResourceLocation BACKGROUND = new ResourceLocation("poppa", "textures/gui/main_menu/background.png");
    private static final ResourceLocation BACKGROUND_2 = new ResourceLocation("poppa", "textures/gui/main_menu/background_2.png");
    private static final ResourceLocation LOGO = new ResourceLocation("poppa", "textures/gui/main_menu/logo.png");
    private static final ResourceLocation RECORD = new ResourceLocation("poppa", "textures/gui/main_menu/record.png");
    /**
     * A 64x16 strip holding four 16-pixel icons, which the draw calls read at u offsets 0, 16, 32
     * and 48.
     */
    private static final ResourceLocation ICONS = new ResourceLocation("poppa", "textures/gui/main_menu/music_icons.png");
    
    // Data structure for a song
    private static class SongData {
        /**
         * A registry handle that is resolved with get() only when the track is played, not when
         * the playlist is built.
         */
        RegistryObject<SoundEvent> sound;
        Component title;
        Component author;

        SongData(RegistryObject<SoundEvent> sound, String title, String author) {
            this.sound = sound;
            this.title = Component.m_237113_(title);
            this.author = Component.m_237113_(author);
        }
    }

    /**
     * List order defines what previous and next step to, and both wrap around. The list must stay
     * non-empty because the index is used with get() and with modulo by its size.
     */
    private final List<SongData> playlist = new ArrayList<>();
    private int currentTrackIndex = 0;

    // Music State
    private float recordRotation = 0;
    /**
     * Starts true because init begins playback. Drives the record spin, the play or pause icon,
     * and whether removal lifts the sound pause.
     */
    private boolean isPlaying = true;
    /**
     * The one music instance this screen owns, kept so it can be stopped before another starts.
     * Null when nothing is playing.
     */
    private SoundInstance musicInstance;

    // Background Cycling
    private int bgTimer = 0;
    
    /**
     * Builds eleven entries, so track indices run from 0 to 10.
     */
    public PoppaMainMenuScreen() {
        super(Component.m_237113_("Poppa Main Menu"));
        
        // Initialize Playlist
        playlist.add(new SongData(ModSounds.MENU_MUSIC_1, "It's Playtime", "Mob Entertainment"));
        playlist.add(new SongData(ModSounds.MENU_MUSIC_2, "A Tight Squeeze", "Mob Entertainment"));
        playlist.add(new SongData(ModSounds.MENU_MUSIC_3, "The Most Incredible Doll", "Mob Entertainment"));
        playlist.add(new SongData(ModSounds.MENU_MUSIC_4, "Welcome Wave", "Mob Entertainment"));
        playlist.add(new SongData(ModSounds.MENU_MUSIC_5, "Huggy Wuggy", "Mob Entertainment"));
        playlist.add(new SongData(ModSounds.MENU_MUSIC_6, "Box on Boxes", "Mob Entertainment"));
        playlist.add(new SongData(ModSounds.MENU_MUSIC_7, "Deep Sleep", "Mob Entertainment"));
        playlist.add(new SongData(ModSounds.MENU_MUSIC_8, "Oh, Hey Huggy!", "Mob Entertainment"));
        playlist.add(new SongData(ModSounds.MENU_MUSIC_9, "No More Hugs", "Mob Entertainment"));
        playlist.add(new SongData(ModSounds.MENU_MUSIC_10, "Complexus", "Mob Entertainment"));
        playlist.add(new SongData(ModSounds.MENU_MUSIC_11, "Poppy's Lullaby", "Mob Entertainment"));
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        
        // Init runs again on a resize, so a track still playing is left to go on.
        if (musicInstance == null || !this.f_96541_.m_91106_().m_120403_(musicInstance)) playCurrentTrack();

        int btnWidth = 120;
        int btnHeight = 20;
        int startX = 40;
        // The column starts 20 pixels above the vertical middle and steps 24 pixels per button, so
        // a height of 240 puts the six buttons at y 100, 124, 148, 172, 196 and 220.
        int startY = this.f_96544_ / 2 - 20;
        int gap = 24;

        // Singleplayer
        this.m_142416_(new TextButton(startX, startY, btnWidth, btnHeight, 
            Component.m_237115_("menu.singleplayer"), () -> this.f_96541_.m_91152_(new SelectWorldScreen(this))));

        // Multiplayer
        this.m_142416_(new TextButton(startX, startY + gap, btnWidth, btnHeight, 
            Component.m_237115_("menu.multiplayer"), () -> this.f_96541_.m_91152_(new JoinMultiplayerScreen(this))));

        // Realms
        this.m_142416_(new TextButton(startX, startY + gap * 2, btnWidth, btnHeight, 
            Component.m_237115_("menu.online"), () -> this.f_96541_.m_91152_(new RealmsMainScreen(this))));

        // Mods
        this.m_142416_(new TextButton(startX, startY + gap * 3, btnWidth, btnHeight, 
            Component.m_237115_("fml.menu.mods"), () -> this.f_96541_.m_91152_(new ModListScreen(this))));

        // Options
        this.m_142416_(new TextButton(startX, startY + gap * 4, btnWidth, btnHeight, 
            Component.m_237115_("menu.options"), () -> this.f_96541_.m_91152_(new OptionsScreen(this, this.f_96541_.f_91066_))));
        
        // Quit
        this.m_142416_(new TextButton(startX, startY + gap * 5, btnWidth, btnHeight, 
            Component.m_237115_("menu.quit"), () -> this.f_96541_.m_91395_()));

        // Switch back to the vanilla title screen
        this.m_142416_(new TextButton(10, this.f_96544_ - 30, 20, 20, 
            Component.m_237113_("M"), () -> {
                // Clears the shared flag before switching screens.
                PoppaConfig.useCustomMenu = false;
                if (musicInstance != null) {
                    // The track is stopped and the reference dropped so it does not keep playing
                    // under the vanilla menu.
                    this.f_96541_.m_91106_().m_120399_(musicInstance); // Stop music
                    musicInstance = null;
                }
                // Opens a new title screen with false as its argument.
                this.f_96541_.m_91152_(new TitleScreen(false));
            }));
    }

    /**
     * Stops any current instance first, so at most one track from this screen plays at a time.
     */
    private void playCurrentTrack() {
        if (musicInstance != null) {
            this.f_96541_.m_91106_().m_120399_(musicInstance);
            musicInstance = null;
        }
        
        SongData track = playlist.get(currentTrackIndex);
        // Music category at volume and pitch 1, not looping, with no delay and no attenuation. The
        // source is relative at 0,0,0, so loudness does not depend on where the listener is.
        musicInstance = new SimpleSoundInstance(track.sound.get().m_11660_(), SoundSource.MUSIC, 1.0F, 1.0F, RandomSource.m_216327_(), false, 0, SoundInstance.Attenuation.NONE, 0.0D, 0.0D, 0.0D, true);
        this.f_96541_.m_91106_().m_120367_(musicInstance);
        // Set here as well, so picking a track makes the record spin and shows the pause icon.
        isPlaying = true;
    }

    /**
     * Runs when the screen is removed. It stops the owned track, then resumes the sound engine if
     * the player had paused it.
     */
    @Override
    public void m_7861_() {
        // STOP MUSIC WHEN CLOSING
        if (musicInstance != null) {
            this.f_96541_.m_91106_().m_120399_(musicInstance);
        }
        // The pause icon pauses every sound, so closing the menu lifts that pause.
        if (!isPlaying) this.f_96541_.m_91106_().m_120407_();
        // Called last, after the sound cleanup.
        super.m_7861_();
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        if (this.f_96541_.m_91397_() != null) {
            this.f_96541_.m_91397_().m_120186_();
        }

        // Animate Record
        if (isPlaying) {
            // Turns 2 degrees per tick, one full turn every 180 ticks. Subtracting 360 keeps the
            // angle within 0 to 360.
            recordRotation += 2.0f;
            if (recordRotation >= 360.0f) recordRotation -= 360.0f;
        }

        // Background Cycle Logic
        bgTimer++;
        // The counter runs from 0 to 119 and then resets. With the render check of greater than
        // 100, the second image shows for counter values 101 to 119, which is 19 of every 120
        // ticks.
        if (bgTimer >= 120) { // ~6 seconds (20 ticks * 6)
            bgTimer = 0;
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Cycle Background
        ResourceLocation currentBg = (bgTimer > 100) ? BACKGROUND_2 : BACKGROUND; // Show bg2 for last ~1 sec
        // The region size and the texture size are both set to the screen size, so the whole image
        // is stretched over the screen.
        guiGraphics.m_280163_(currentBg, 0, 0, 0, 0, this.f_96543_, this.f_96544_, this.f_96543_, this.f_96544_);

        // Draw Logo (Top Left)
        int logoWidth = 180;
        int logoHeight = 60;
        // Drawn at x 20 with its top 100 pixels above the middle, so its 60-pixel height ends
        // above the button column.
        guiGraphics.m_280163_(LOGO, 20, this.f_96544_ / 2 - 100, 0, 0, logoWidth, logoHeight, logoWidth, logoHeight);

        // Widgets are drawn after the background and logo so they sit on top. The player is drawn
        // after the widgets so its hover shade covers them.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        // Draw Music Player Overlay
        drawMusicPlayer(guiGraphics, mouseX, mouseY, partialTick);
    }

    private void drawMusicPlayer(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        int radius = 40;
        // The centre sits 60 pixels in from the right and bottom edges, which is the 40-pixel
        // radius plus a 20-pixel margin.
        int centerX = this.f_96543_ - radius - 20;
        int centerY = this.f_96544_ - radius - 20;

        // Draw Record
        guiGraphics.m_280168_().m_85836_();
        // Pushes the pose and moves the origin to the disc centre so rotation pivots there. The
        // pop below restores the pose so later drawing is not rotated.
        guiGraphics.m_280168_().m_252880_(centerX, centerY, 0);
        
        // Between ticks it adds the fraction of the next 2-degree step, so an angle of 90 with a
        // partial tick of 0.5 draws at 91. A paused disc stays still.
        float smoothRotation = isPlaying ? recordRotation + (2.0f * partialTick) : recordRotation;
        guiGraphics.m_280168_().m_252781_(Axis.f_252403_.m_252977_(smoothRotation));
        
        // Draw record centered at 0,0
        guiGraphics.m_280163_(RECORD, -radius, -radius, 0, 0, radius * 2, radius * 2, radius * 2, radius * 2);
        guiGraphics.m_280168_().m_85849_();

        // Check Hover
        double dist = Math.hypot(mouseX - centerX, mouseY - centerY);
        // The hover test is circular, but the darkening fills the square that bounds the disc.
        if (dist <= radius) {
            // Hover Effect: darken the record area
            guiGraphics.m_280509_(centerX - radius, centerY - radius, centerX + radius, centerY + radius, 0x80000000);

            // Draw Controls
            // Center is Play/Pause
            // Left is Prev
            // Right is Next
            
            int iconSize = 16;
            // The icons are centred vertically on the disc. Prev sits at centerX-32, play at
            // centerX-8 and next at centerX+16, all inside the radius, so clicks on them pass the
            // circle check.
            int btnY = centerY - iconSize / 2;
            
            // Prev (Left)
            int prevX = centerX - 24 - iconSize / 2;
            // Play (Center)
            int playX = centerX - iconSize / 2;
            // Next (Right)
            int nextX = centerX + 24 - iconSize / 2;

            // Draw Text Info
            SongData currentTrack = playlist.get(currentTrackIndex);
            
            // Draw Title
            int titleWidth = this.f_96547_.m_92852_(currentTrack.title);
            // The title is centred by its measured width and placed 12 pixels above the icons. The
            // author line sits 4 pixels below them.
            guiGraphics.m_280430_(this.f_96547_, currentTrack.title, centerX - titleWidth / 2, btnY - 12, 0xFFFFFF);
            
            // Draw Author
            int authorWidth = this.f_96547_.m_92852_(currentTrack.author);
            guiGraphics.m_280430_(this.f_96547_, currentTrack.author, centerX - authorWidth / 2, btnY + iconSize + 4, 0xAAAAAA);

            // Draw Buttons
            // Prev
            boolean hoverPrev = isHovering(mouseX, mouseY, prevX, btnY, iconSize);
            // An icon is drawn at half alpha unless hovered. The colour is reset to opaque
            // afterwards so later drawing is not faded.
            RenderSystem.setShaderColor(1, 1, 1, hoverPrev ? 1.0f : 0.5f);
            guiGraphics.m_280163_(ICONS, prevX, btnY, 0, 0, iconSize, iconSize, 64, 16);
            
            // Play/Pause
            boolean hoverPlay = isHovering(mouseX, mouseY, playX, btnY, iconSize);
            RenderSystem.setShaderColor(1, 1, 1, hoverPlay ? 1.0f : 0.5f);
            // While playing, the pause icon at u 32 is shown. While paused, the play icon at u 16
            // is shown.
            int playU = isPlaying ? 32 : 16; // 16 = Play, 32 = Pause (excluding Prev/Next)
            guiGraphics.m_280163_(ICONS, playX, btnY, playU, 0, iconSize, iconSize, 64, 16);
            
            // Next
            boolean hoverNext = isHovering(mouseX, mouseY, nextX, btnY, iconSize);
            RenderSystem.setShaderColor(1, 1, 1, hoverNext ? 1.0f : 0.5f);
            guiGraphics.m_280163_(ICONS, nextX, btnY, 48, 0, iconSize, iconSize, 64, 16);
            
            RenderSystem.setShaderColor(1, 1, 1, 1.0f);
        }
    }

    /**
     * The bounds are inclusive, so the hit area is size+1 pixels wide: x 100 with size 16 accepts
     * 100 through 116.
     */
    private boolean isHovering(int mouseX, int mouseY, int x, int y, int size) {
        return mouseX >= x && mouseX <= x + size && mouseY >= y && mouseY <= y + size;
    }

    /**
     * Recomputes the same layout as drawMusicPlayer, so the two must change together. Only left
     * clicks inside the disc are checked. Anything else falls through to super, so the menu
     * buttons still get their clicks.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        int radius = 40;
        int centerX = this.f_96543_ - radius - 20;
        int centerY = this.f_96544_ - radius - 20;
        int iconSize = 16;
        
        if (button == 0 && Math.hypot(mouseX - centerX, mouseY - centerY) <= radius) {
             int btnY = centerY - iconSize / 2;
             int prevX = centerX - 24 - iconSize / 2;
             int playX = centerX - iconSize / 2;
             int nextX = centerX + 24 - iconSize / 2;
             
             // Adding the size before the modulo avoids a negative index: from 0 with eleven
             // tracks, (0 - 1 + 11) % 11 gives 10.
             if (isHovering((int)mouseX, (int)mouseY, prevX, btnY, iconSize)) {
                 // Prev
                 currentTrackIndex = (currentTrackIndex - 1 + playlist.size()) % playlist.size();
                 playCurrentTrack();
                 clickSound();
                 return true;
             }
             if (isHovering((int)mouseX, (int)mouseY, playX, btnY, iconSize)) {
                 // Play/Pause
                 isPlaying = !isPlaying;
                 // These calls take no instance, so they resume or pause sound as a whole. That is
                 // why removal resumes sound when the screen is left paused.
                 if (isPlaying) {
                     this.f_96541_.m_91106_().m_120407_(); 
                 } else {
                     this.f_96541_.m_91106_().m_120391_(); 
                 }
                 clickSound();
                 return true;
             }
             // Wraps forward, so index 10 returns to 0.
             if (isHovering((int)mouseX, (int)mouseY, nextX, btnY, iconSize)) {
                 // Next
                 currentTrackIndex = (currentTrackIndex + 1) % playlist.size();
                 playCurrentTrack();
                 clickSound();
                 return true;
             }
        }
        
        return super.m_6375_(mouseX, mouseY, button);
    }
    
    private void clickSound() {
         // The click goes through its own instance, so it does not replace musicInstance.
         this.f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0f));
    }

    // Plain text button without a background
    private static class TextButton extends AbstractButton {
        private final Runnable onPress;

        public TextButton(int x, int y, int width, int height, Component message, Runnable onPress) {
            super(x, y, width, height, message);
            this.onPress = onPress;
        }

        @Override
        public void m_5691_() {
            this.onPress.run();
        }

        @Override
        protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            Font font = Minecraft.m_91087_().f_91062_;
            // The text is yellow while hovered and white otherwise.
            int color = this.m_198029_() ? 0xFFFF55 : 0xFFFFFF; // Yellow on hover, White otherwise
            
            // The text is drawn at the left edge and centred vertically assuming 8-pixel glyphs,
            // so a height of 20 puts it 6 pixels below the top.
            guiGraphics.m_280430_(font, this.m_6035_(), this.m_252754_(), this.m_252907_() + (this.m_93694_() - 8) / 2, color);
        }

        @Override
        protected void m_168797_(NarrationElementOutput narrationElementOutput) {
            // Uses the default narration for the button's message.
            this.m_168802_(narrationElementOutput);
        }
    }
}
