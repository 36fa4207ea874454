package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;
import net.minecraft.class_437;

/** Stand-in for Cloth Config's builder, only so that the mod compiles: its screen holds nothing. */
public class ConfigBuilder {
    public static ConfigBuilder create() { return new ConfigBuilder(); }
    public ConfigBuilder setParentScreen(class_437 parent) { return this; }
    public ConfigBuilder setTitle(class_2561 title) { return this; }
    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) { return this; }
    public ConfigCategory getOrCreateCategory(class_2561 name) { return entry -> {}; }
    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }
    public class_437 build() { return new class_437(); }
}
