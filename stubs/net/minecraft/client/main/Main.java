package net.minecraft.client.main;

import java.util.Scanner;

import com.terraformersmc.modmenu.api.ModMenuApi;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

/** Stand-in for the Minecraft client: it runs the data generators, or starts the mod and plays a player. */
public class Main {
    public static void main(String[] args) {
        FabricLoader loader = FabricLoader.getInstance();
        if (System.getProperty("fabric-api.datagen") != null) {
            for (DataGeneratorEntrypoint generator : loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
                System.out.println("Data generator " + generator.getClass().getName());
                generator.onInitializeDataGenerator(new FabricDataGenerator());
            }
            return;
        }
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        class_1657 player = new class_1657();
        ConfigBuilder screen = null;
        // Lines of standard input drive a single player here, whereas the game's main opens a
        // window and runs its own loop.
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            String[] words = input.nextLine().trim().split(" +");
            try {
                switch (words[0]) {
                    case "sprint", "stop" -> {
                        player.field_6250 = words[0].equals("sprint") ? 1 : 0;
                        player.sprinting |= player.field_6250 > 0;
                        // Each command ticks only the player, whereas the game ticks the whole
                        // world.
                        for (int tick = Integer.parseInt(words[1]); tick > 0; tick--) player.method_5773();
                    }
                    case "jump" -> player.method_6043();
                    case "fly" -> player.method_31549().field_7479 ^= true;
                    case "menu" -> {
                        for (ModMenuApi api : loader.getEntrypoints("modmenu", ModMenuApi.class)) System.out.println(screen = (ConfigBuilder) api.getModConfigScreenFactory().create(null));
                    }
                    case "set" -> screen.set(Integer.parseInt(words[1]), Double.parseDouble(words[2]));
                    case "save" -> screen.save();
                    case "quit" -> {
                        return;
                    }
                    default -> throw new IllegalArgumentException("unknown command");
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
            System.out.printf("on ground %s, speed attribute %.6f, horizontal speed %.6f%n", player.method_24828(), player.method_26825(class_5134.field_23719), player.method_18798().method_37267());
        }
    }
}
