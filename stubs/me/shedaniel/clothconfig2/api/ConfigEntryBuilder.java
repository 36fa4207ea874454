package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

/** Stand-in for Cloth Config's entry builder, only so that the mod compiles. */
public class ConfigEntryBuilder {
    public Entry startSelector(class_2561 name, Double[] options, Double value) { return new Entry(); }
    public Entry startDoubleField(class_2561 name, double value) { return new Entry(); }

    public static class Entry {
        public Entry setDefaultValue(double defaultValue) { return this; }
        public Entry setNameProvider(Function<Double, class_2561> nameProvider) { return this; }
        public Entry setSaveConsumer(Consumer<Double> saveConsumer) { return this; }
        public Entry setMin(double min) { return this; }
        public Entry setMax(double max) { return this; }
        public Entry build() { return this; }
    }
}
