// Stand-in for Minecraft's ModelPart, not the real class: rotations and visibility only.
package net.minecraft.client.model.geom;

public final class ModelPart {
    public float f_104203_, f_104204_, f_104205_;
    public boolean f_104207_ = true;
}
