package net.minecraft;

/** Stand-in for Minecraft's player; it declares its own tick, which the mixin needs. */
public class class_1657 extends class_1309 {
    private final class_1656 abilities = new class_1656();

    public class_1656 method_31549() { return abilities; }

    @Override
    public void method_5773() { super.method_5773(); }
}
