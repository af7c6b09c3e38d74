// Stand-in for Minecraft's HumanoidModel, not the real class: arm parts and ArmPose.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.*;
import net.minecraftforge.client.IArmPoseTransformer;

public class HumanoidModel<T extends LivingEntity> {
    public final ModelPart f_102811_ = new ModelPart(), f_102812_ = new ModelPart();
    public record ArmPose(boolean isTwoHanded, IArmPoseTransformer transformer) {
        public static final ArmPose EMPTY = new ArmPose(false, null);
        /**
         * The name is ignored here; Forge's create adds a named enum constant.
         */
        public static ArmPose create(String name, boolean twoHanded, IArmPoseTransformer t) { return new ArmPose(twoHanded, t); }
        public void applyTransform(HumanoidModel<?> m, LivingEntity e, HumanoidArm arm) { if (transformer != null) transformer.applyTransform(m, e, arm); }
    }
}
