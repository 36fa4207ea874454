/*
 * Builds the Cloth Config settings screen that Mod Menu opens for this mod. Each time a screen is
 * requested, the factory reads the current values from the shared ModConfig.INSTANCE into three
 * entries. On save, their consumers write back into that same instance, and the saving runnable
 * then checks the pair of speeds and persists them.
 */
package caltara.config;

import caltara.consistentsprinting.config.ModConfig;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<class_437> getModConfigScreenFactory() {
        return parent -> {
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43470("Consistent Sprinting Settings"));

            // Keeps the target at or above the base, so the momentum boost built from target minus
            // base is not negative. For example, base 7.12 with target 5.61 makes the target 7.12.
            // The values are written out after that.
            builder.setSavingRunnable(() -> {
                if (ModConfig.INSTANCE.targetMaxBps < ModConfig.INSTANCE.baseSprintBps) {
                    ModConfig.INSTANCE.targetMaxBps = ModConfig.INSTANCE.baseSprintBps;
                }
                ModConfig.save();
            });

            ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43470("General"));
            ConfigEntryBuilder entryBuilder = builder.entryBuilder();

            // These are the only values either selector offers, so both speed settings come from
            // this list.
            Double[] allowedSpeeds = {5.61, 6.36, 7.12};

            // The default matches the 5.61 reference that the momentum mixin subtracts, so the
            // default base adds a zero adjustment.
            general.addEntry(entryBuilder.startSelector(class_2561.method_43470("Base Sprint Speed (BPS)"), allowedSpeeds, ModConfig.INSTANCE.baseSprintBps)
                    .setDefaultValue(5.61)
                    .setNameProvider(value -> class_2561.method_43470(value + " BPS"))
                    .setSaveConsumer(newValue -> ModConfig.INSTANCE.baseSprintBps = newValue)
                    .build());

            general.addEntry(entryBuilder.startSelector(class_2561.method_43470("Target Max Speed (BPS)"), allowedSpeeds, ModConfig.INSTANCE.targetMaxBps)
                    .setDefaultValue(6.36)
                    .setNameProvider(value -> class_2561.method_43470(value + " BPS"))
                    .setSaveConsumer(newValue -> ModConfig.INSTANCE.targetMaxBps = newValue)
                    .build());

            // Limited to 0.1–10 seconds. The momentum mixin multiplies this by 20 ticks, so 3.0
            // gives a 60-tick buildup.
            general.addEntry(entryBuilder.startDoubleField(class_2561.method_43470("Buildup Time (Seconds)"), ModConfig.INSTANCE.buildupTimeSeconds)
                    .setDefaultValue(3.0)
                    .setMin(0.1)
                    .setMax(10.0)
                    .setSaveConsumer(newValue -> ModConfig.INSTANCE.buildupTimeSeconds = newValue)
                    .build());

            return builder.build();
        };
    }
}
