// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.world.entity.*;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    protected float shadowRadius = 0.5f;
    protected EntityRenderer(EntityRendererProvider.Context c) {}
    public abstract S createRenderState();
    /**
     * Light is always full brightness here; Minecraft samples block and sky light at the entity.
     */
    public void extractRenderState(T e, S s, float partialTick) { s.lightCoords = 0xF000F0; }
    public void submit(S s, PoseStack pose, SubmitNodeCollector out, CameraRenderState camera) {
        if (shadowRadius > 0) out.submitShadow(shadowRadius);
    }
}
