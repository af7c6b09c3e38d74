// Stand-in for Minecraft's ModelPart, not the real class: rotations only.
package net.minecraft.client.model.geom;

public class ModelPart {
    public float f_104203_, f_104204_;
}
