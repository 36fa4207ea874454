/*
 * Common entry point that loads ModConfig into its shared INSTANCE at startup, so later readers
 * such as the movement mixins see the stored values, then logs the target speed.
 */
package caltara.consistentsprinting;

import caltara.consistentsprinting.config.ModConfig;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConsistentSprinting implements ModInitializer {

    public static final String MOD_ID = "consistentsprinting";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModConfig.load();
        LOGGER.info("Consistent Sprinting initialized. Target BPS: {}", ModConfig.INSTANCE.targetMaxBps);
    }
}
