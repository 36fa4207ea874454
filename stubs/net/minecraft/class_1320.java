package net.minecraft;

/** Stand-in for Minecraft's entity attribute. */
public class class_1320 {
}
