/*
 * Keeps three speed settings in one shared static instance, which load replaces from
 * consistentsprinting.json in the config folder and save writes back as pretty-printed JSON.
 * Readers see the field defaults until load runs, and again after a failed read.
 */
package caltara.consistentsprinting.config;

import caltara.consistentsprinting.ConsistentSprinting;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/** The settings, kept as JSON in the config folder. */
public class ModConfig {
    public static ModConfig INSTANCE = new ModConfig();

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("consistentsprinting.json");

    public double baseSprintBps = 5.61;
    public double targetMaxBps = 6.36;
    public double buildupTimeSeconds = 3.0;

    /** Reads the file, or writes the defaults where there is none. */
    public static void load() {
        // Reset first, so that a failed or empty read ends on the defaults and not on values from
        // an earlier load.
        INSTANCE = new ModConfig();
        if (Files.notExists(PATH)) {
            save();
            return;
        }
        try {
            // Keys absent from the file keep their defaults, because Gson creates the object
            // through its no-argument constructor, which runs the field initialisers.
            INSTANCE = GSON.fromJson(Files.readString(PATH), ModConfig.class);
        } catch (Exception e) {
            ConsistentSprinting.LOGGER.warn("Cannot read {}, using the defaults: {}", PATH, e.toString());
        }
        if (INSTANCE == null) INSTANCE = new ModConfig(); // empty file
    }

    public static void save() {
        try {
            Files.createDirectories(PATH.getParent());
            Files.writeString(PATH, GSON.toJson(INSTANCE));
        } catch (Exception e) {
            // Write errors escape as unchecked exceptions, so a failed save of the defaults inside
            // load makes load itself fail, unlike read errors.
            throw new IllegalStateException(e);
        }
    }
}
