package net.minecraft.launchwrapper;

import java.util.*;

/** Stand-in for LaunchWrapper's Launch: Mixin's own property service keeps its properties here. */
public class Launch {
    public static Map<String, Object> blackboard = new HashMap<>();
    public static LaunchClassLoader classLoader = new LaunchClassLoader();
}
