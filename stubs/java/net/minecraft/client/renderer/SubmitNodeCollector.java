// Stand-in for Minecraft: prints what it is handed.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;

public class SubmitNodeCollector {
    public interface CustomGeometryRenderer {
        void render(PoseStack.Pose pose, VertexConsumer vertices);
    }
    public void submitCustomGeometry(PoseStack pose, RenderType type, CustomGeometryRenderer r) {
        float[] b = {Float.MAX_VALUE, -Float.MAX_VALUE};
        int[] n = {0};
        r.render(pose.last(), (x, y, z, color, u, v, overlay, light, nx, ny, nz) -> {
            n[0]++;
            b[0] = Math.min(b[0], y);
            b[1] = Math.max(b[1], y);
        });
        System.out.printf("  geometry %s: %d quads, y %.2f to %.2f%n", type, n[0] / 4, b[0], b[1]);
    }
    public void submitShadow(float radius) { System.out.println("  shadow " + radius); }
}
