package net.minecraft;

/** Stand-in for Minecraft's vector. */
public record class_243(double x, double y, double z) {
    public double method_37267() { return Math.sqrt(method_37268()); }
    public double method_37268() { return x * x + z * z; }
}
