package net.minecraft;

/** Stand-in for Minecraft's text: a literal string. */
public record class_2561(String string) {
    public static class_2561 method_43470(String string) { return new class_2561(string); }

    @Override
    public String toString() { return string; }
}
