// Stand-in for Minecraft's BlockPlaceContext: position and the placer's look.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {
    private final Level level;
    private final BlockPos pos;
    private final Direction looking;

    public BlockPlaceContext(Level level, BlockPos pos, Direction looking) {
        this.level = level;
        this.pos = pos;
        this.looking = looking;
    }

    public Level m_43725_() { return level; }
    public BlockPos m_8083_() { return pos; }
    /**
     * Gives the direction passed in; Minecraft takes the player's horizontal facing.
     */
    public Direction m_8125_() { return looking; }
}
