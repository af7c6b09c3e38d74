package com.example.poppa.client;

import net.minecraft.world.phys.Vec3;

// Muzzle positions in world space, written by GrabPackRenderer each frame and read by the hand's
// renderer to start the rope; null until the pack has been drawn once.
public class ClientData {
    public static Vec3 blueMuzzlePos;
    public static Vec3 redMuzzlePos;
}
