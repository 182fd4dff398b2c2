// Stand-in for Minecraft.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, PASS, TRY_WITH_EMPTY_HAND }
