// Stand-in for Minecraft.
package net.minecraft.core;

public enum Direction {
    /**
     * UP precedes DOWN here, whereas Minecraft lists DOWN first.
     */
    UP(0, 1, 0), DOWN(0, -1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
    public enum Axis { X, Y, Z }
    final int x, y, z;
    Direction(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public static Direction fromYRot(double yRot) {
        return new Direction[]{SOUTH, WEST, NORTH, EAST}[Math.floorMod((int) Math.round(yRot / 90), 4)];
    }
    public Direction getOpposite() { return values()[ordinal() ^ 1]; }
    public Axis getAxis() { return Axis.values()[(ordinal() / 2 + 1) % 3]; }
}
