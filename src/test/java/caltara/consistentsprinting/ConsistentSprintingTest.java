/*
 * FabricLoader's first use applies the mixins. After that, one test takes the settings through the
 * config file and the settings screen, and the other ticks a player and compares its movement
 * speed attribute and jump velocity with values derived from the configured speeds. Both tests
 * share the static ModConfig.INSTANCE, so fields set in one stay until a later load replaces the
 * instance.
 */
package caltara.consistentsprinting;

import static org.junit.jupiter.api.Assertions.*;

import caltara.consistentsprinting.config.ModConfig;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

// Minecraft types stand only in method bodies, so that the loader applies the mixins before they load.
class ConsistentSprintingTest {
    static {
        FabricLoader.getInstance();
    }

    /**
     * Calls the entity's tick the given number of times, then reads the movement speed attribute;
     * with zero ticks it reads the attribute as it stands.
     */
    private static double speedAfter(Object entity, int ticks) {
        for (int tick = 0; tick < ticks; tick++) ((class_1309) entity).method_5773();
        return ((class_1309) entity).method_26825(class_5134.field_23719);
    }

    @Test
    void startWritesTheDefaultsTheScreenSavesRaisingTheTargetAndAnUnreadableFileGivesTheDefaults() throws Exception {
        // This is the same relative path that FabricLoader.getConfigDir resolves, so deleting it
        // first lets the next assertion show that starting the mod writes the defaults.
        Path file = Path.of("config", "consistentsprinting.json");
        Files.deleteIfExists(file);
        new ConsistentSprinting().onInitialize();
        assertTrue(Files.readString(file).contains("\"targetMaxBps\": 6.36"));
        ConfigBuilder screen = (ConfigBuilder) FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(null);
        // Entry 2 rejects 20 with an exception, so the bad value never reaches the save step.
        assertThrows(IllegalArgumentException.class, () -> screen.set(2, 20));
        screen.set(0, 7.12);
        screen.save();
        // Reloading from disk shows that the save wrote entry 0's value into targetMaxBps.
        ModConfig.load();
        assertEquals(7.12, ModConfig.INSTANCE.targetMaxBps);
        // A lone brace is malformed JSON, so the read throws, load logs the error and the defaults
        // come back.
        Files.writeString(file, "{");
        ModConfig.load();
        assertEquals(6.36, ModConfig.INSTANCE.targetMaxBps);
    }

    @Test
    void momentumRisesOnlyStraightAheadOnTheGroundAndTheSprintJumpEqualisesIt() {
        ModConfig.INSTANCE.baseSprintBps = 6.36;
        ModConfig.INSTANCE.targetMaxBps = 7.12;
        // 0.75 is 6.36 less the default 5.61, and 0.76 is 7.12 less 6.36, each over the same
        // divisor.
        double base = 0.1 + 0.75 / 56.108;
        double full = 0.76 / 56.108;
        class_1657 player = new class_1657();
        player.field_6250 = 1;
        player.field_6212 = 1;
        player.sprinting = true;
        // With a sideways input as well, ten ticks leave the speed at base.
        assertEquals(base, speedAfter(player, 10), 1e-9);
        player.field_6212 = 0;
        // Straight ahead, 30 ticks give one eighth of the full rise, and 40 more ticks reach all
        // of it.
        assertEquals(base + full / 8, speedAfter(player, 30), 1e-9);
        assertEquals(base + full, speedAfter(player, 40), 1e-9);
        player.field_6250 = 0;
        player.method_6043();
        assertEquals((12 * (base + full) * 2.153 - 1.64) / 6.853, player.method_18798().method_37267(), 1e-7);
        // The jump keeps the entity in the air for 8 ticks, and the rise is kept through them.
        assertEquals(base + full, speedAfter(player, 8), 1e-9);
        // One tick on the ground without forward input scales the rise by (56/60)^3, about 0.813.
        assertEquals(base + full * Math.pow(56 / 60.0, 3), speedAfter(player, 1), 1e-9);
        player.method_31549().field_7479 = true;
        player.method_6043();
        player.method_6043();
        player.method_31549().field_7479 = false;
        player.method_6043();
        assertEquals(0.2F + 0.2F, player.method_18798().method_37267(), 1e-7);
        class_1309 mob = new class_1309();
        mob.sprinting = true;
        mob.method_6043();
        // A mob that is not a player gets the plain 0.2F jump boost, without the player's changes.
        assertEquals(0.2F, mob.method_18798().method_37267());
    }
}
