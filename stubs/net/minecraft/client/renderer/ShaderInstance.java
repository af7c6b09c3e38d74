// Stand-in for Minecraft's ShaderInstance, not the real class.
package net.minecraft.client.renderer;

public class ShaderInstance {}
