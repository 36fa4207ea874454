package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for LaunchWrapper's Launch: Mixin's own property service keeps its properties here. */
public class Launch {
    public static Map<String, Object> blackboard = new HashMap<>();
    public static LaunchClassLoader classLoader = new LaunchClassLoader();
}
