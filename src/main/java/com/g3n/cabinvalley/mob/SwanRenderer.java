/*
 * Registers the swan's renderer on the client and draws each swan through the Actor named by the
 * swan. extractRenderState copies time, speed, body rotation and id into State and builds a tag
 * from the synced clip or a swim or float state. submit hands these values to that Actor.
 */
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

/** Renders the swan through its Actor with a per-instance tag. No shadow. */
public class SwanRenderer extends EntityRenderer<Swan, SwanRenderer.State> {
    public static class State extends EntityRenderState {
        String tag, actor;
        double time;
        float speed, yRot;
        int id;
    }

    public static void register() {
        // Unpacks the actor assets before the renderer that reads them is registered.
        ActorAssets.unpack("swan"); // runs on the client
        EntityRendererRegistry.register(Swan.TYPE, SwanRenderer::new);
    }

    public SwanRenderer(EntityRendererProvider.Context c) {
        super(c);
        shadowRadius = 0;
    }

    public State createRenderState() { return new State(); }

    public void extractRenderState(Swan e, State s, float partial) {
        super.extractRenderState(e, s, partial);
        // Adding the partial tick gives a fractional time, so clips advance smoothly between
        // ticks.
        s.time = e.level().getGameTime() + partial;
        // Example: moving 0.03 in x and 0.04 in z gives speed 0.05, above the 0.01 swim threshold.
        s.speed = (float) Math.hypot(e.getX() - e.xo, e.getZ() - e.zo); // horizontal distance moved per tick
        s.yRot = Mth.rotLerp(partial, e.yBodyRotO, e.yBodyRot);
        s.id = e.getId();
        s.actor = e.actor();
        String clip = e.clip(), body = "";
        if (clip.isEmpty() && e.isInWater()) // no clip playing: swim or float in the water
            body = (s.speed > 0.01f ? "|Swim|" : "|Float|") + e.getId() % 97; // per-entity offset
        // Gives tags such as "g3n:swan|Dabble|1000|once" or "g3n:swan|Swim|6", and just "g3n:swan"
        // on land without a clip.
        s.tag = "g3n:" + s.actor + (!clip.isEmpty() ? clip : body);
    }

    public void submit(State s, PoseStack ps, SubmitNodeCollector out, CameraRenderState cam) {
        Actor a = Actor.get(s.actor);
        // Draws nothing when no Actor is known under that name.
        if (a != null) a.submit(s.id, 1f, s.tag, s.time, s.speed, s.yRot, s.lightCoords, null, false, null, ps, out);
        super.submit(s, ps, out, cam); // the actor draws the bird itself
    }
}
