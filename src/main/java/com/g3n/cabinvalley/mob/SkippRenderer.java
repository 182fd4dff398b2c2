package com.g3n.cabinvalley.mob;

import com.g3n.cabinvalley.actor.Actor;
import com.g3n.cabinvalley.actor.ActorAssets;
import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.util.Mth;

/** Renders Skipp through its Actor with the tag g3n:skipp. No shadow. */
public class SkippRenderer extends EntityRenderer<Skipp, SkippRenderer.State> {

    public static class State extends EntityRenderState {
        String tag;
        double time;
        float speed, yRot;
        int id;
    }

    public static void register() {
        ActorAssets.unpack("skipp");
        EntityRendererRegistry.register(Skipp.TYPE, SkippRenderer::new);
    }

    public SkippRenderer(EntityRendererProvider.Context c) {
        super(c);
        shadowRadius = 0f; // no shadow
    }

    @Override
    public State createRenderState() {
        return new State();
    }

    @Override
    public void extractRenderState(Skipp e, State s, float partialTick) {
        super.extractRenderState(e, s, partialTick);
        s.time = e.level().getGameTime() + partialTick;
        s.speed = (float) Math.hypot(e.getX() - e.xo, e.getZ() - e.zo);
        s.yRot = Mth.rotLerp(partialTick, e.yBodyRotO, e.yBodyRot);
        s.id = e.getId();
        s.tag = "g3n:skipp";
    }

    @Override
    public void submit(State s, PoseStack pose, SubmitNodeCollector out, CameraRenderState cam) {
        Actor a = Actor.get("skipp");
        if (a != null) {
            a.submit(s.id, 1f, s.tag, s.time, s.speed, s.yRot, s.lightCoords, null, false, null, pose, out);
        }
        super.submit(s, pose, out, cam);
    }
}
