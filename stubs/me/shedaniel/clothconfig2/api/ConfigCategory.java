package me.shedaniel.clothconfig2.api;

/** Stand-in for Cloth Config's category. */
public interface ConfigCategory {
    void addEntry(ConfigEntryBuilder.Entry entry);
}
