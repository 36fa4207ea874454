/*
 * Replaces the 0.2F constant in class_1309's method_6043 for class_1657 entities with a boost
 * computed on each call. The boost tops the current speed up to a target derived from the
 * attribute field_23719 instead of adding a fixed amount. Players flagged by field_7479 or
 * method_6128, and all other entities, keep 0.2F.
 */
package caltara.consistentsprinting.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(value = class_1309.class, priority = 1500)
public abstract class LivingEntityMixin {

    @ModifyConstant(
            method = "method_6043",
            constant = @Constant(floatValue = 0.2F)
    )
    private float dynamicEqualizeSprintJump(float originalConstant) {
        if ((Object) this instanceof class_1657 player) {
            // Leave the vanilla jump boost alone while flying or gliding
            if (player.method_31549().field_7479 || player.method_6128()) {
                return originalConstant;
            }

            double speedAttr = player.method_26825(class_5134.field_23719);

            double sprintJumps = 12.0;
            double averageBps = speedAttr * 2.153;
            double requiredTotalDistance = sprintJumps * averageBps;

            double jumpCarryDistance = 6.853;
            double residualError = 1.64;

            // With attribute 0.13, the average is 0.27989 and the total over 12 jumps is 3.35868.
            // Minus 1.64 gives 1.71868, and dividing by 6.853 gives a required speed of about
            // 0.2508.
            double requiredV0 = (requiredTotalDistance - residualError) / jumpCarryDistance;

            class_243 velocity = player.method_18798();
            double currentSpeed = velocity.method_37267();

            double dynamicBoost = requiredV0 - currentSpeed;

            // A player already faster than the requirement gets no boost rather than being slowed.
            // At current speed 0.2, the example above returns about 0.0508.
            if (dynamicBoost < 0.0) {
                return 0.0F;
            }

            return (float) dynamicBoost;
        }

        return originalConstant;
    }
}
