// Stand-in for Minecraft's Potion: its id.
package net.minecraft.world.item.alchemy;

public record Potion(String id) {}
