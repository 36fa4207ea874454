package net.fabricmc.loader.api;

import com.google.gson.*;

import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.*;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.loader.impl.MixinServiceStandIn;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

/** Stand-in for Fabric Loader: it applies the mixins of fabric.mod.json at first use and makes its entrypoints. */
public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final JsonObject mod = new JsonParser().parse(new InputStreamReader(getClass().getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();

    private FabricLoader() {
        System.setProperty("mixin.service", MixinServiceStandIn.class.getName());
        MixinBootstrap.init();
        mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        ByteBuddyAgent.install().addTransformer(((MixinServiceStandIn) MixinService.getService()).start());
    }

    public static FabricLoader getInstance() { return INSTANCE; }
    /**
     * Gives a fixed relative folder, whereas Fabric Loader gives the config folder under the game
     * directory.
     */
    public Path getConfigDir() { return Path.of("config"); }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        // Reads only this one fabric.mod.json, whereas Fabric Loader gathers the entrypoints of
        // every loaded mod.
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            try {
                entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return entrypoints;
    }
}
