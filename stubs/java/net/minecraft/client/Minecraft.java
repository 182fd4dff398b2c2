// Stand-in for Minecraft, with its integrated server.
package net.minecraft.client;

import java.util.*;
import com.mojang.blaze3d.vertex.*;
import net.fabricmc.fabric.api.client.rendering.v1.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class Minecraft {
    private static Minecraft instance;
    public final Gui gui = new Gui();
    public final ServerLevel server = new ServerLevel();
    public final Level level = new Level(server);
    private final TextureManager textureManager = new TextureManager();
    private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();
    public Player player;
    public static Minecraft getInstance() { if (instance == null) instance = new Minecraft(); return instance; }
    public TextureManager getTextureManager() { return textureManager; }
    public void join() { player = new Player(server); player.setPos(0.5, 64, 0.5); server.addFreshEntity(player); }
    public void tick() {
        server.tick();
        for (Map.Entry<BlockPos, BlockState> e : List.copyOf(server.blocks.entrySet())) {
            e.getValue().getBlock().animateTick(e.getValue(), level, e.getKey(), level.random);
        }
    }
    /**
     * Within one call, the client level and then the server level each run the same use logic; in
     * Minecraft the server side runs only when the client's packet arrives.
     */
    public void useOn(BlockPos pos, Direction face) {
        BlockHitResult hit = new BlockHitResult(Vec3.atBottomCenterOf(pos), face, pos);
        for (Level l : List.of(level, server)) {
            ItemStack held = player.getItemInHand(InteractionHand.MAIN_HAND);
            BlockState s = l.getBlockState(pos);
            InteractionResult r = held.isEmpty() ? InteractionResult.TRY_WITH_EMPTY_HAND
                    : s.useItemOn(held, l, player, InteractionHand.MAIN_HAND, hit);
            if (r == InteractionResult.TRY_WITH_EMPTY_HAND) r = s.useWithoutItem(l, player, hit);
            if (r == InteractionResult.PASS && !held.isEmpty()) r = held.getItem().useOn(l, player, pos, face);
            System.out.println((l.isClientSide() ? "client" : "server") + " use on " + s + ": " + r);
        }
    }
    public void useItem() {
        for (Level l : List.of(level, server)) {
            ItemStack held = player.getItemInHand(InteractionHand.MAIN_HAND);
            String what = (l.isClientSide() ? "client" : "server") + " use " + held + ": ";
            System.out.println(what + (held.isEmpty() ? InteractionResult.PASS : held.getItem().use(l, player, InteractionHand.MAIN_HAND)));
        }
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void frame(int width, int height) {
        // Only entities in the server level are drawn, always with partial tick 0, while Minecraft
        // renders the client level's entities.
        for (Entity e : List.copyOf(server.entities)) {
            EntityRendererProvider p = EntityRendererRegistry.PROVIDERS.get(e.getType());
            if (p == null) continue;
            EntityRenderer r = renderers.computeIfAbsent(e.getType(), t -> p.create(new EntityRendererProvider.Context()));
            EntityRenderState s = r.createRenderState();
            r.extractRenderState(e, s, 0f);
            System.out.printf("  %s at %.2f %.2f %.2f%n", e, e.getX(), e.getY(), e.getZ());
            r.submit(s, new PoseStack(), new SubmitNodeCollector(), new CameraRenderState());
        }
        gui.hud.render(new GuiGraphicsExtractor(width, height));
    }
}
