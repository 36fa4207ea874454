package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

/** Stand-in for Cloth Config's builder, which is also the screen that it builds: its title and entries, and saving. */
public class ConfigBuilder extends class_437 {
    private final List<ConfigEntryBuilder.Entry> entries = new ArrayList<>();
    private class_2561 title;
    private Runnable savingRunnable;

    public static ConfigBuilder create() { return new ConfigBuilder(); }
    /**
     * The parent is dropped in this stub; Cloth Config keeps it.
     */
    public ConfigBuilder setParentScreen(class_437 parent) { return this; }
    public ConfigBuilder setTitle(class_2561 title) { this.title = title; return this; }
    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) { this.savingRunnable = savingRunnable; return this; }
    public ConfigCategory getOrCreateCategory(class_2561 name) { return entries::add; }
    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }
    /**
     * Returns the builder itself, whereas Cloth Config's build returns a new screen.
     */
    public ConfigBuilder build() { return this; }
    public void set(int entry, double value) { entries.get(entry).set(value); }

    public void save() {
        entries.forEach(ConfigEntryBuilder.Entry::save);
        savingRunnable.run();
    }

    @Override
    public String toString() { return title + " " + entries; }
}
