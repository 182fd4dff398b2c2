// Stand-in for Minecraft.
package net.minecraft.network.syncher;

public final class EntityDataSerializers<T> {
    public static final EntityDataSerializers<Integer> INT = new EntityDataSerializers<>();
    public static final EntityDataSerializers<String> STRING = new EntityDataSerializers<>();
}
