/*
 * Each tick, at the head of class_1657's method_5773, counts how long the player has kept moving
 * straight ahead on the ground. That count becomes a field_23719 modifier that grows with its
 * cube, and a second modifier shifts the base speed to the configured base BPS. Both read
 * ModConfig.INSTANCE every tick, so settings changes apply on the next tick, and each modifier is
 * replaced only when its value differs.
 */
package caltara.consistentsprinting.mixin;

import caltara.consistentsprinting.config.ModConfig;

import java.util.UUID;

import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerMomentumMixin {

    // Blocks per second per unit of movement speed attribute
    @Unique
    private final double ATTRIBUTE_CONVERSION_FACTOR = 56.108;

    @Unique
    private final UUID MOMENTUM_MODIFIER_ID = UUID.fromString("9b9a6b8e-1234-4a1c-8813-96ea6097278d");

    /**
     * Identifies the base-speed modifier so each tick finds and replaces the same one instead of
     * stacking copies.
     */
    @Unique
    private static final UUID BASE_SPEED_MODIFIER_ID = UUID.fromString("7f3a2b1c-4d5e-6f7a-8b9c-0d1e2f3a4b5c");

    /**
     * Per-player counter, normally between 0 and MAX_MOMENTUM_TICKS. Its ratio to the maximum
     * drives the boost.
     */
    @Unique
    private int momentumTicks = 0;

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void applyConfigurableMomentum(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;

        final double TARGET_MAX_BPS = ModConfig.INSTANCE.targetMaxBps;
        final double BASE_SPRINT_BPS = ModConfig.INSTANCE.baseSprintBps;
        final double buildupTimeSeconds = ModConfig.INSTANCE.buildupTimeSeconds;

        final int DECAY_RATE_TICKS = 4;
        // Buildup in ticks at 20 per second: 3.0 seconds gives 60, and 0.1 gives 2.
        final int MAX_MOMENTUM_TICKS = (int) (buildupTimeSeconds * 20.0);

        class_243 velocity = player.method_18798();
        double horizontalSpeedSqr = velocity.method_37268();

        boolean isActuallyMoving = horizontalSpeedSqr > 0.001;

        // Momentum builds only when method_5624 holds, field_6250 is positive, field_6212 is zero
        // and the squared speed exceeds 0.001, meaning a speed above about 0.032.
        boolean isMovingForward = player.method_5624()
                && player.field_6250 > 0
                && player.field_6212 == 0
                && isActuallyMoving;

        // Ticks in the air neither add nor drain momentum. On the ground the count rises by 1 or
        // falls by 4, so a full 60 ticks drains in 15 grounded ticks.
        if (isMovingForward) {
            if (player.method_24828()) {
                momentumTicks = Math.min(MAX_MOMENTUM_TICKS, momentumTicks + 1);
            }
        } else if (player.method_24828()) {
            momentumTicks = Math.max(0, momentumTicks - DECAY_RATE_TICKS);
        }

        class_1324 attributeInstance = player.method_5996(class_5134.field_23719);
        // Without the attribute nothing is applied, though the counter above has already moved.
        if (attributeInstance == null) return;

        class_1322 existingModifier = attributeInstance.method_6199(MOMENTUM_MODIFIER_ID);

        // Offset from the 5.61 reference: base 6.36 gives 0.75 / 56.108 ≈ 0.01337, and base 5.61
        // gives a zero-valued modifier.
        double baseAdjustment = (BASE_SPRINT_BPS - 5.61) / ATTRIBUTE_CONVERSION_FACTOR;

        class_1322 existingBaseMod = attributeInstance.method_6199(BASE_SPEED_MODIFIER_ID);

        // An exact comparison is enough because the value is recomputed the same way from the same
        // config each tick. The old modifier is removed first so only one with this id remains.
        if (existingBaseMod == null || existingBaseMod.method_6186() != baseAdjustment) {
            if (existingBaseMod != null) {
                attributeInstance.method_6200(BASE_SPEED_MODIFIER_ID);
            }
            attributeInstance.method_26835(new class_1322(
                    BASE_SPEED_MODIFIER_ID,
                    "Configurable Base Sprint Speed",
                    baseAdjustment,
                    class_1322.class_1323.field_6328)
            );
        }

        if (momentumTicks > 0) {
            // Guards against division by zero when the buildup time rounds down to 0 ticks.
            double x = (MAX_MOMENTUM_TICKS > 0) ? (double) momentumTicks / MAX_MOMENTUM_TICKS : 1.0;

            double targetAttributeBoost = (TARGET_MAX_BPS - BASE_SPRINT_BPS) / ATTRIBUTE_CONVERSION_FACTOR;

            double cubicMultiplier = x * x * x;
            // Cubic ramp: with base 5.61, target 6.36 and 30 of 60 ticks, x is 0.5 and the
            // multiplier is 0.125, giving 0.01337 × 0.125 ≈ 0.00167. At 60 ticks the boost is the
            // full 0.01337.
            double speedBoost = targetAttributeBoost * cubicMultiplier;

            // The tolerance keeps tiny float differences from replacing the modifier, so at steady
            // full momentum nothing is rewritten.
            if (existingModifier == null || Math.abs(existingModifier.method_6186() - speedBoost) > 0.00001) {

                if (existingModifier != null) {
                    attributeInstance.method_6200(MOMENTUM_MODIFIER_ID);
                }

                attributeInstance.method_26835(new class_1322(
                        MOMENTUM_MODIFIER_ID,
                        "Configurable Momentum Boost",
                        speedBoost,
                        class_1322.class_1323.field_6328)
                );
            }
        } else if (existingModifier != null) {
            // Once momentum has fully decayed, the boost is dropped and only the base adjustment
            // remains.
            attributeInstance.method_6200(MOMENTUM_MODIFIER_ID);
        }
    }
}
