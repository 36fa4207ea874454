package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft's attribute modifier, with the addition operation alone. */
public record class_1322(UUID id, String name, double value, class_1323 operation) {
    public double method_6186() { return value; }

    public enum class_1323 { field_6328 }
}
