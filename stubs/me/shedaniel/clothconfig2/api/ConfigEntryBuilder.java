package me.shedaniel.clothconfig2.api;

import java.util.Arrays;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

/** Stand-in for Cloth Config's entry builder: one entry type for the selectors and the double field. */
public class ConfigEntryBuilder {
    public Entry startSelector(class_2561 name, Double[] options, Double value) { return new Entry(name, options, value); }
    public Entry startDoubleField(class_2561 name, double value) { return new Entry(name, null, value); }

    public static class Entry {
        private final class_2561 name;
        private final Double[] options;
        private double value, min = Double.NEGATIVE_INFINITY, max = Double.POSITIVE_INFINITY;
        private Function<Double, class_2561> nameProvider;
        private Consumer<Double> saveConsumer;

        Entry(class_2561 name, Double[] options, double value) {
            this.name = name;
            this.options = options;
            this.value = value;
        }

        /**
         * The default is dropped here, while Cloth Config keeps it for the entry's reset button.
         */
        public Entry setDefaultValue(double defaultValue) { return this; }
        public Entry setNameProvider(Function<Double, class_2561> nameProvider) { this.nameProvider = nameProvider; return this; }
        public Entry setSaveConsumer(Consumer<Double> saveConsumer) { this.saveConsumer = saveConsumer; return this; }
        public Entry setMin(double min) { this.min = min; return this; }
        public Entry setMax(double max) { this.max = max; return this; }
        public Entry build() { return this; }

        void set(double value) {
            if (options != null ? !Arrays.asList(options).contains(value) : value < min || value > max) {
                throw new IllegalArgumentException(value + " is not allowed for " + name);
            }
            this.value = value;
        }

        void save() { saveConsumer.accept(value); }

        @Override
        public String toString() { return name + ": " + (nameProvider == null ? value : nameProvider.apply(value)); }
    }
}
