/*
 * Renders and ticks the grab pack on a client level to check what players see and hear: model
 * bones, textures, animations, Glowby faces, the pressure gauge, looping sounds, the custom title
 * menu and the rope. client() builds a fresh level and local player for each test. The recording
 * buffer collects texture paths and untextured vertices, and render, anim, face, gauge and rope
 * turn that output into short strings or sets. Tags are written onto stacks with put, and some
 * tests pair the client with a server-side TestWorld whose stack is rendered directly.
 */
package com.example.poppa;

import static com.example.poppa.HandColor.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.poppa.HandProjectileEntity.HandType;
import com.example.poppa.client.*;
import com.example.poppa.client.renderer.*;
import com.example.poppa.client.screen.*;
import com.mojang.blaze3d.vertex.*;
import com.mojang.realmsclient.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.multiplayer.*;
import net.minecraft.client.gui.screens.worldselection.*;
import net.minecraft.client.model.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.client.extensions.common.*;
import net.minecraftforge.client.gui.*;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.fml.*;
import org.junit.jupiter.api.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.core.animation.*;

class ClientSideTest {
    /**
     * MC and L are shared statics; client() replaces the level and the player on MC each time it
     * runs.
     */
    static final Minecraft MC = Minecraft.m_91087_();
    static ClientLevel L;
    /**
     * Texture paths of every render type that has one, in the order the buffers were requested.
     */
    final List<String> tex = new ArrayList<>();
    /**
     * Positions sent to render types without a texture, which is how the rope's lines are
     * captured.
     */
    final List<Vec3> lines = new ArrayList<>();
    /**
     * Each buffer request logs its texture, and the returned consumer records positions only for
     * untextured types.
     */
    final MultiBufferSource buf = t -> {
        if (t.texture() != null) tex.add(t.texture().m_135815_());
        return new VertexConsumer() {
            public VertexConsumer m_5483_(double x, double y, double z) { if (t.texture() == null) lines.add(new Vec3(x, y, z)); return this; }
        };
    };

    /**
     * Loads the client side of PoppaMod, sets a block at the origin and stands a local player on
     * it at (0.5, 1, 0.5) with an empty pack in slot 0. The sound list is cleared so playing()
     * sees only sounds the test starts.
     */
    LocalPlayer client() {
        ModLoader.loadClient(PoppaMod.class);
        L = MC.f_91073_ = new ClientLevel();
        L.m_46597_(new BlockPos(0, 0, 0), Blocks.f_50069_.m_49966_());
        LocalPlayer p = MC.f_91074_ = new LocalPlayer(L);
        p.m_6034_(0.5, 1, 0.5);
        p.m_150109_().m_6836_(0, pack(null));
        L.m_7967_(p);
        MC.m_91106_().playing.clear();
        return p;
    }

    void tick(int n) { for (int i = 0; i < n; i++) L.tick(); }

    // "key=value ...": numbers as int tags (also read as booleans and longs), else strings
    ItemStack put(ItemStack s, String spec) {
        // Each pair is split with limit -1, so "LemonSource=" still has an empty kv[1], and \d+
        // needs a digit, so that value is stored as a string. The stack changes in place, so tags
        // pile up across calls on the same stack.
        for (String[] kv : Arrays.stream(spec.split(" ")).map(kv -> kv.split("=", -1)).toList())
            if (kv[1].matches("\\d+")) s.m_41784_().m_128405_(kv[0], Integer.parseInt(kv[1])); else s.m_41784_().m_128359_(kv[0], kv[1]);
        return s;
    }

    /**
     * Gives a bare pack, or one whose RightHandSlot holds a hand of the given color written into a
     * new compound by m_41739_.
     */
    ItemStack pack(HandColor right) {
        ItemStack s = new ItemStack(ModItems.GRABPACK.get());
        if (right != null) s.m_41784_().m_128365_("RightHandSlot", TestWorld.hand(right).m_41739_(new CompoundTag()));
        return s;
    }

    ItemStack lemon(HandColor right, String src) { return put(pack(right), "HasLemon=1 LemonSource=" + src); }

    GrabPackRenderer renderer() { return (GrabPackRenderer) IClientItemExtensions.of(ModItems.GRABPACK.get()).getCustomRenderer(); }

    /**
     * Clears both logs, renders once, and drops root, bone7 and bone32, which are left out of
     * every comparison. The TreeSet sorts the rest, so toString gives a stable order such as
     * [bone13, bone6, ...].
     */
    Set<String> render(ItemStack stack, ItemDisplayContext context) {
        GrabPackRenderer r = renderer();
        tex.clear();
        r.renderedBones.clear();
        r.m_108829_(stack, context, new PoseStack(), buf, 0, 0);
        r.renderedBones.removeAll(List.of("root", "bone7", "bone32"));
        return new TreeSet<>(r.renderedBones);
    }

    Set<String> render(ItemStack stack) { return render(stack, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND); }

    /**
     * Renders first, then reads the first stage of the pack's "controller" animation and appends "
     * loop" when it repeats, e.g. "idle loop".
     */
    String anim(ItemStack stack) {
        render(stack);
        var st = ModItems.GRABPACK.get().getAnimatableInstanceCache().getManagerForId(GeoItem.getId(stack)).getAnimationControllers().get("controller").getCurrentRawAnimation().getAnimationStages();
        return st.get(0).animationName() + (st.get(0).loop() ? " loop" : "");
    }

    /**
     * Name of the first Glowby texture drawn, with its directories and ".png" removed, e.g.
     * "boot", or null when no Glowby texture was used.
     */
    String face(ItemStack stack) {
        render(stack);
        return tex.stream().filter(t -> t.contains("glowby/")).map(t -> t.replaceAll(".*/|\\.png", "")).findFirst().orElse(null);
    }

    /**
     * Draws the pressure overlay on a 480 by 240 screen and lists each blit as its path without
     * the first 13 characters, its x,y and its width, e.g. "pressure_fill.png 229,108 11".
     */
    List<String> gauge() {
        GuiGraphics g = new GuiGraphics();
        PressureOverlay.HUD_PRESSURE.render(new ForgeGui(), g, 0, 480, 240);
        return g.blits.stream().map(b -> b.tex().m_135815_().substring(13) + " " + b.x() + "," + b.y() + " " + b.w()).toList();
    }

    /**
     * Sounds whose location starts with "ui." are left out.
     */
    List<String> playing() { return MC.m_91106_().playing.stream().map(s -> s.m_7904_().m_135815_()).filter(s -> !s.startsWith("ui.")).toList(); }

    /**
     * Spawns a hand owned by owner whose HandType has the same name as the color.
     */
    HandProjectileEntity hand(LocalPlayer owner, HandColor c) {
        var h = new HandProjectileEntity(L, owner);
        h.setHandType(HandType.valueOf(c.name()));
        L.m_7967_(h);
        return h;
    }

    /**
     * Clicks the current screen at (x, y) with button 0 and returns what is playing afterwards.
     */
    List<String> click(int x, int y) {
        MC.f_91080_.m_6375_(x, y, 0);
        return playing();
    }

    /**
     * Renders the hand through its registered renderer and turns the untextured vertices into a
     * path. Keeping the even indexes and the last vertex turns A,B,B,C into A,B,C. Adding
     * hand.m_20182_() turns the points into world coordinates.
     */
    String rope(HandProjectileEntity hand) {
        lines.clear();
        ((EntityRendererProvider) EntityRenderers.PROVIDERS.get(ModEntities.HAND_PROJECTILE.get()))
                .m_174009_(new EntityRendererProvider.Context()).m_7392_(hand, 0, 1, new PoseStack(), buf, 0);
        List<Vec3> points = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) if (i % 2 == 0 || i == lines.size() - 1) points.add(lines.get(i).m_82549_(hand.m_20182_()));
        return str(points);
    }

    /**
     * Locale.ROOT keeps a dot as the decimal point, so expected and rendered strings match
     * whatever the machine's locale is.
     */
    String str(List<Vec3> points) { return points.stream().map(v -> String.format(Locale.ROOT, "%.2f %.2f %.2f", v.f_82479_, v.f_82480_, v.f_82481_)).toList().toString(); }

    @Test
    void packShowsItsPartsOrAFlatIcon() {
        var w = new TestWorld();
        var p = client();
        var ext = IClientItemExtensions.of(ModItems.GRABPACK.get());
        assertInstanceOf(GrabPackRenderer.class, ext.getCustomRenderer());
        // Only the main hand gets the pack's own arm pose; the off hand gets EMPTY.
        assertSame(GrabPackItem.GRABPACK_POSE, ext.getArmPose(p, InteractionHand.MAIN_HAND, w.pack));
        assertSame(HumanoidModel.ArmPose.EMPTY, ext.getArmPose(p, InteractionHand.OFF_HAND, w.pack));
        w.stow(new ItemStack(ModItems.LEFT_HAND.get()), new ItemStack(ModItems.MAGNETIC_RINGS.get()), TestWorld.hand(RED));
        String rings = "left_magnetic_rings, right_magnetic_rings";
        // Stowing a left hand, rings and a red hand shows bone13, bone6 and both ring bones, drawn
        // with the single pack texture.
        assertEquals("[bone13, bone6, " + rings + "]", render(w.pack).toString());
        assertEquals(List.of("textures/item/grabpack.png"), tex);
        assertEquals("idle loop", anim(w.pack));
        w.use();
        // Once the red hand is fired, bone13 is no longer drawn.
        assertEquals("[bone6, " + rings + "]", render(w.pack).toString());
        KeyBindings.FIRE_LEFT.press();
        KeyBindings.FLASHLIGHT.press();
        // m_91398_ handles both pressed keys; afterwards bone6 is gone and bone42 and bone44 show.
        MC.m_91398_();
        assertEquals("[bone42, bone44, " + rings + "]", render(w.pack).toString());
        // GUI and FIXED draw no bones but one tesselator draw each, which the draws + 2 check
        // counts.
        int draws = Tesselator.m_85913_().draws;
        assertEquals(Set.of(), render(w.pack, ItemDisplayContext.GUI));
        assertEquals(Set.of(), render(w.pack, ItemDisplayContext.FIXED));
        assertEquals(draws + 2, Tesselator.m_85913_().draws);
    }

    @Test
    void tagsPickBonesTextureAndLoop() {
        client();
        // Each right-hand color shows only its own bone; BLUE_Active=1 is set on every pack and
        // hides none of them.
        var bones = Map.of(RED, "bone13", GREEN, "green", PURPLE, "purple", ORANGE, "orange", OMNI, "Omni_Hand", LIMON, "limon_hand", YELLOW, "yellow", GRAY, "pressure");
        var out = new ArrayList<HandColor>();
        for (HandColor c : bones.keySet()) {
            var s = put(pack(c), "BLUE_Active=1");
            assertEquals(Set.of(bones.get(c)), render(s), c.name());
            // Setting the right hand's own <COLOR>_Active tag should hide everything. Colors that
            // still draw something are collected, and out must end empty; LIMON is skipped.
            if (c != LIMON && !render(put(s, c.name() + "_Active=1")).isEmpty()) out.add(c);
        }
        var s = put(pack(GREEN), "HasGreenCharge=1");
        assertEquals(Set.of("green", "green_electr"), render(s));
        // put changes s in place, so FlashlightOn and HasGlowby stay set for every later check on
        // s.
        assertFalse(render(put(s, "FlashlightOn=1 HasGlowby=1")).contains("bone42"));
        assertTrue(render(put(s, "FlashHideTimer=3")).containsAll(Set.of("bone42", "bone44")));
        for (String type : List.of("ELECTRIC grabpack_electro", "FIRE grabpack_fire", "ICE grabpack_ice", "NONE grabpack")) {
            // The first texture drawn follows YellowChargeType, e.g. FIRE gives grabpack_fire.
            render(put(s, "YellowChargeType=" + type.split(" ")[0]));
            assertEquals("textures/item/" + type.split(" ")[1] + ".png", tex.get(0));
        }
        for (String src : List.of("BLUE", "RED", "PURPLE", "GREEN", "YELLOW", "GRAY", "OMNI")) {
            // Only a BLUE source uses lemon_bone; the others use lemon_bone2, and setting the
            // source's own _Active tag hides it.
            String bone = src.equals("BLUE") ? "lemon_bone" : "lemon_bone2";
            assertEquals("keep_" + src.toLowerCase() + " loop", anim(s = lemon(GRAY, src)));
            assertEquals(Set.of("pressure", bone), render(s), src);
            assertFalse(render(put(s, src + "_Active=1")).contains(bone), src);
        }
        // With an empty source the keep animation follows the right hand: RED gives keep_blue and
        // OMNI gives keep_omni.
        assertEquals("keep_blue loop", anim(s = lemon(RED, "")));
        assertEquals(Set.of("bone13", "lemon_bone"), render(s));
        assertEquals("keep_omni loop", anim(lemon(OMNI, "")));
        // An ORANGE source shows no lemon bone and leaves the idle animation playing.
        assertEquals("idle loop", anim(s = lemon(RED, "ORANGE")));
        assertEquals(Set.of("bone13"), render(s));
        assertEquals(List.of(), out);
    }

    @Test
    void glowbyScreenBootsIdlesAndShowsUv() {
        var w = new TestWorld();
        client();
        w.stow(new ItemStack(ModItems.GLOWBY.get()));
        w.tick(1);
        // Copying the server's game time to L lets the client render the stack at the moment the
        // server ticked it.
        L.setGameTime(w.level.m_46467_());
        assertEquals("boot", face(w.pack));
        assertEquals(1, Collections.frequency(renderer().renderedBones, "screen"));
        // After 33 ticks in total the boot face has given way to idle.
        w.tick(32);
        L.setGameTime(w.level.m_46467_());
        assertEquals("idle", face(w.pack));
        KeyBindings.UV_LIGHT.press();
        MC.m_91398_();
        assertEquals("uv", face(w.pack));
    }

    @Test
    void glowbyFacesFollowTagPriority() {
        client();
        // Time 1000 is the reference point: GlowbyInsertTime=980 is 20 ticks old,
        // SecretMarkerTime=990 is 10 ticks old and 959 is 41.
        L.setGameTime(1000);
        var s = pack(null);
        var faces = new ArrayList<String>();
        // Each step edits the same stack and removes the condition that won the step before. The
        // list therefore reads as the priority order: boot, low_health, danger, secret, uv, flash,
        // idle, then null without a Glowby. UfoAnimTimer and FlashAnimTimer each hold their face
        // for one more step after UVLightOn or FlashlightOn is cleared.
        for (String step : List.of("HasGlowby=1 LowHealth=1 DangerNear=1 UVLightOn=1 FlashlightOn=1 SecretMarkerTime=990 GlowbyInsertTime=980", "GlowbyInsertTime=1",
                "LowHealth=0", "DangerNear=0", "SecretMarkerTime=959", "UVLightOn=0 UfoAnimTimer=1", "UfoAnimTimer=0", "FlashlightOn=0 FlashAnimTimer=1", "FlashAnimTimer=0", "HasGlowby=0"))
            faces.add(face(put(s, step)));
        assertEquals(Arrays.asList("boot", "low_health", "danger", "secret", "uv", "uv", "flash", "flash", "idle", null), faces);
    }

    @Test
    void gaugeFillsWithGrayHandsHookedTicks() {
        var h = hand(client(), GRAY);
        tick(1);
        // A gray hand that is not hooked draws no gauge.
        assertEquals(List.of(), gauge());
        h.setHooked(true);
        tick(40);
        // After 40 hooked ticks the 22-wide fill is half drawn at 11. At 80 ticks it is full, and
        // one tick later the gauge is gone.
        assertEquals(List.of("pressure_bg.png 229,108 22", "pressure_fill.png 229,108 11"), gauge());
        tick(40);
        assertEquals("pressure_fill.png 229,108 22", gauge().get(1));
        tick(1);
        assertEquals(List.of(), gauge());
    }

    @Test
    void gaugeIgnoresOtherHands() {
        LocalPlayer p = client(), other = new LocalPlayer(L);
        other.m_150109_().m_6836_(0, pack(null));
        // A red hand of the player, a hooked gray hand of another player with a pack, and the
        // player's own gray hand once it is returning all leave the gauge off.
        var hands = List.of(hand(p, RED), hand(other, GRAY), hand(p, GRAY));
        hands.forEach(h -> h.setHooked(true));
        tick(5);
        hands.get(2).isReturning = true;
        assertEquals(List.of(), gauge());
    }

    @Test
    void chargeLoopsFollowTagsAndSelection() {
        var p = client();
        var s = put(p.m_21205_(), "HasGreenCharge=1");
        tick(2);
        assertEquals(List.of("green_charge_loop"), playing());
        // Setting f_35977_ to 1, away from the pack in slot 0, stops the loop.
        p.m_150109_().f_35977_ = 1;
        tick(1);
        assertEquals(List.of(), playing());
        p.m_150109_().f_35977_ = 0;
        // HasGreenCharge=0 ends the green loop, so the yellow type alone picks the sound.
        put(s, "HasGreenCharge=0 YellowChargeType=FIRE");
        tick(1);
        assertEquals(List.of("yellow_fire_loop"), playing());
        put(s, "YellowChargeType=ICE");
        tick(1);
        assertEquals(List.of("yellow_ice_loop"), playing());
        // With the sound list emptied, the next tick starts the ICE loop again.
        MC.m_91106_().playing.clear();
        tick(1);
        assertEquals(List.of("yellow_ice_loop"), playing());
        put(s, "YellowChargeType=NONE");
        tick(1);
        assertEquals(List.of(), playing());
    }

    @Test
    void titleScreenBecomesMenu() {
        client();
        PoppaConfig.useCustomMenu = true;
        // Menu buttons sit at x 50, 24 pixels apart from y 105. The i-th opens opens[i], e.g. y
        // 201 opens OptionsScreen.
        Class<?>[] opens = {SelectWorldScreen.class, JoinMultiplayerScreen.class, RealmsMainScreen.class, ModListScreen.class, OptionsScreen.class};
        for (int i = 0; i < opens.length; i++) {
            MC.m_91152_(new TitleScreen(false));
            assertInstanceOf(PoppaMainMenuScreen.class, MC.f_91080_);
            click(50, 105 + 24 * i);
            assertInstanceOf(opens[i], MC.f_91080_);
        }
        MC.m_91152_(new TitleScreen(false));
        // The menu starts menu_music_1. The buttons at x 396 and 444 step to track 11 and back to
        // 1, and the one at 420 toggles pause.
        assertEquals(List.of("menu_music_1"), playing());
        assertEquals(List.of("menu_music_11"), click(396, 180));
        assertEquals(List.of("menu_music_1"), click(444, 180));
        click(420, 180);
        assertTrue(MC.m_91106_().paused);
        click(420, 180);
        assertFalse(MC.m_91106_().paused);
        // After the click at 20,220 nothing plays, and a new TitleScreen is no longer replaced.
        assertEquals(List.of(), click(20, 220));
        MC.m_91152_(new TitleScreen(false));
        assertEquals(TitleScreen.class, MC.f_91080_.getClass());
        // useCustomMenu is static, so it is set back to true for the tests that run later.
        PoppaConfig.useCustomMenu = true;
    }

    @Test
    void ropeRunsThroughSyncedNodes() {
        var w = new TestWorld();
        client();
        // The red hand flies toward a grapple point. The stone placed after 4 ticks leaves the
        // rope with exactly one synced node, so the expected path is muzzle, node, hand.
        w.set(0, 2, 6, ModBlocks.GRAPPLE_POINT.get().m_49966_());
        var h = w.fire(RED);
        w.tick(4);
        w.set(0, 2, 3, Blocks.f_50069_.m_49966_());
        w.tick(1);
        var points = new ArrayList<>(List.of(ClientData.redMuzzlePos = new Vec3(1, 2, 1)));
        points.addAll(h.getClientRopeNodes());
        points.add(h.m_20182_());
        assertEquals(3, points.size());
        assertEquals(str(points), rope(h));
    }

    @Test
    void ropeStartsAtItsMuzzleOrOwner() {
        var p = client();
        var h = hand(p, BLUE);
        h.m_6034_(3, 5, 0);
        ClientData.blueMuzzlePos = null;
        ClientData.redMuzzlePos = new Vec3(1, 5, 0);
        // With no blue muzzle the rope starts at the owner, (0.5, 1 + p.m_20192_() × 0.85, 0.5),
        // even though a red muzzle is set. Once blueMuzzlePos is set, the rope starts there.
        assertEquals(str(List.of(new Vec3(0.5, 1 + p.m_20192_() * 0.85, 0.5), h.m_20182_())), rope(h));
        assertEquals(str(List.of(ClientData.blueMuzzlePos = new Vec3(2, 5, 0), h.m_20182_())), rope(h));
    }
}
