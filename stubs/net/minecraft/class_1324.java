package net.minecraft;

import java.util.*;

/** Stand-in for Minecraft's attribute instance: its value is the base plus its modifiers. */
public class class_1324 {
    private final double base;
    private final Map<UUID, class_1322> modifiers = new HashMap<>();

    public class_1324(double base) { this.base = base; }
    public class_1322 method_6199(UUID id) { return modifiers.get(id); }
    public void method_6200(UUID id) { modifiers.remove(id); }
    public double value() { return base + modifiers.values().stream().mapToDouble(class_1322::value).sum(); }
    public void method_26835(class_1322 modifier) { modifiers.put(modifier.id(), modifier); }
}
