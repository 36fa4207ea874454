package net.minecraft;

/** Stand-in for Minecraft's living entity, or any mob: it moves by its inputs, and a jump lasts 8 ticks. */
public class class_1309 {
    public float field_6250;
    public float field_6212;
    public boolean sprinting;
    private final class_1324 movementSpeed = new class_1324(0.1);
    private class_243 velocity = new class_243(0, 0, 0);
    private int airTicks;

    public class_243 method_18798() { return velocity; }
    public boolean method_5624() { return sprinting; }
    public boolean method_24828() { return airTicks == 0; }
    public boolean method_6128() { return false; }
    public class_1324 method_5996(class_1320 attribute) { return attribute == class_5134.field_23719 ? movementSpeed : null; }
    public double method_26825(class_1320 attribute) { return method_5996(attribute).value(); }

    public void method_6043() {
        // A float sprint boost, as in the game: a double sum would fold the 0.2F constant away.
        velocity = new class_243(velocity.x() + (method_5624() ? 0.2F : 0), 0.42, velocity.z());
        airTicks = 8;
    }

    public void method_5773() {
        double speed = method_26825(class_5134.field_23719);
        if (airTicks > 0) airTicks--;
        else velocity = new class_243(field_6250 * speed, 0, field_6212 * speed);
    }
}
