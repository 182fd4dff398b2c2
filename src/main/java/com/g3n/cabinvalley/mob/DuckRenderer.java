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

/** Renders a Duck through its Actor (duck_drake or duck_hen), using the tag
 *  g3n:<actor><clip>. With no clip playing in water, Swim is chosen while moving and
 *  Float otherwise. */
public class DuckRenderer extends EntityRenderer<Duck, DuckRenderer.State> {

    /** Raises a duck in water so it sits at the surface. */
    static final double WATER_LIFT = 0.13;

    public static class State extends EntityRenderState {
        String tag, actor;
        double time;
        float speed, yRot;
        int id;
        boolean water;
    }

    public static void register() {
        ActorAssets.unpack("duck_drake");
        ActorAssets.unpack("duck_hen");
        EntityRendererRegistry.register(Duck.TYPE, DuckRenderer::new);
    }

    public DuckRenderer(EntityRendererProvider.Context c) {
        super(c);
        shadowRadius = 0f; // no shadow
    }

    @Override
    public State createRenderState() {
        return new State();
    }

    @Override
    public void extractRenderState(Duck e, State s, float partialTick) {
        super.extractRenderState(e, s, partialTick);
        s.time = e.level().getGameTime() + partialTick;
        // Horizontal blocks moved since the last tick. Above 0.01 chooses Swim.
        s.speed = (float) Math.hypot(e.getX() - e.xo, e.getZ() - e.zo);
        s.yRot = Mth.rotLerp(partialTick, e.yBodyRotO, e.yBodyRot);
        s.id = e.getId();
        s.actor = e.actor();
        s.water = e.isInWater();
        String clip = e.clip();
        String body = "";
        if (clip.isEmpty() && e.isInWater()) {
            // Swim while moving, Float otherwise; the id suffix keeps each duck's loop distinct
            body = (s.speed > 0.01f ? "|Swim|" : "|Float|") + (e.getId() % 97);
        }
        // A synced clip already begins with "|", giving for example
        // "g3n:duck_hen|Preen|1234|once". On land with no clip, the tag is just "g3n:duck_hen".
        s.tag = "g3n:" + s.actor + (!clip.isEmpty() ? clip : body);
    }

    @Override
    public void submit(State s, PoseStack pose, SubmitNodeCollector out, CameraRenderState cam) {
        Actor a = Actor.get(s.actor);
        pose.pushPose();
        if (s.water) {
            // The lift sits inside push/pop, so it does not move what super.submit draws.
            pose.translate(0, WATER_LIFT, 0);
        }
        // With no Actor for the id, the duck body is skipped but super.submit still runs.
        if (a != null) {
            a.submit(s.id, 1f, s.tag, s.time, s.speed, s.yRot, s.lightCoords,
                    null, false, null, pose, out);
        }
        pose.popPose();
        super.submit(s, pose, out, cam);
    }
}
