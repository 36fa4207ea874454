package net.minecraft.launchwrapper;

/** Stand-in for LaunchWrapper's class loader, which Mixin's property service checks for. */
public class LaunchClassLoader {
}
