// Stand-in for Minecraft's BlockHitResult: where a click hit a block (not read by this mod).
package net.minecraft.world.phys;

public class BlockHitResult {
}
