// Stand-in for Minecraft's HumanoidModel, not the real class; ArmPose is a class so Forge's create() can add poses.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.IArmPoseTransformer;
import org.jetbrains.annotations.Nullable;

public class HumanoidModel<T extends LivingEntity> {
    public final ModelPart f_102808_ = new ModelPart(), f_102810_ = new ModelPart(), f_102811_ = new ModelPart(), f_102812_ = new ModelPart();

    public static final class ArmPose {
        private static final List<ArmPose> VALUES = new ArrayList<>();
        public static final ArmPose EMPTY = new ArmPose("EMPTY", false, null), ITEM = new ArmPose("ITEM", false, null), BLOCK = new ArmPose("BLOCK", false, null),
                BOW_AND_ARROW = new ArmPose("BOW_AND_ARROW", true, null), CROSSBOW_HOLD = new ArmPose("CROSSBOW_HOLD", true, null);
        private final String name;
        private final boolean twoHanded;
        @Nullable private final IArmPoseTransformer forgeArmPose;

        private ArmPose(String name, boolean twoHanded, @Nullable IArmPoseTransformer forgeArmPose) { this.name = name; this.twoHanded = twoHanded; this.forgeArmPose = forgeArmPose; VALUES.add(this); }
        public static ArmPose create(String name, boolean twoHanded, IArmPoseTransformer forgeArmPose) { return new ArmPose(name, twoHanded, Objects.requireNonNull(forgeArmPose)); }
        public static List<ArmPose> values() { return List.copyOf(VALUES); }
        public boolean isTwoHanded() { return twoHanded; }
        public void applyTransform(HumanoidModel<?> model, LivingEntity entity, HumanoidArm arm) { if (forgeArmPose != null) forgeArmPose.applyTransform(model, entity, arm); }
        public String name() { return name; }
        @Override public String toString() { return name; }
    }
}
