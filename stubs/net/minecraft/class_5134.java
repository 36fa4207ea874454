package net.minecraft;

/** Stand-in for Minecraft's entity attributes: movement speed alone. */
public class class_5134 {
    public static final class_1320 field_23719 = new class_1320();
}
