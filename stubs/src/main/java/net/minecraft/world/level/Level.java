// Stand-in for Minecraft's Level: blocks, block entities, drops, rain; a client level mirrors its server's.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean f_46443_;
    private final Level server;
    private final Map<BlockPos, BlockState> blocks;
    private final Map<BlockPos, BlockEntity> blockEntities;
    public final List<ItemStack> drops;
    public boolean raining;

    public Level() {
        this.f_46443_ = false;
        this.server = null;
        this.blocks = new HashMap<>();
        this.blockEntities = new HashMap<>();
        this.drops = new ArrayList<>();
    }

    public Level(Level server) {
        this.f_46443_ = true;
        this.server = server;
        this.blocks = server.blocks;
        this.blockEntities = server.blockEntities;
        this.drops = server.drops;
    }

    public boolean m_5776_() { return f_46443_; }
    public boolean m_46471_() { return server != null ? server.raining : raining; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public void m_46747_(BlockPos pos) { blockEntities.remove(pos); }

    /** Stores the state, tells the old block, and gives a new entity block its block entity. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored, so no neighbour updates or client sync happen, which Minecraft drives
        // from them.
        BlockState old = m_8055_(pos);
        if (old.equals(state)) return false;
        if (state.m_60713_(Blocks.f_50016_)) blocks.remove(pos);
        else blocks.put(pos, state);
        // The old block's removal runs even on a client level, and the new block's placement hook
        // never runs; Minecraft does both only on the server.
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (state.m_60734_() instanceof EntityBlock block && !blockEntities.containsKey(pos)) {
            BlockEntity be = block.m_142194_(pos, state);
            if (be != null) {
                be.setLevel(this);
                blockEntities.put(pos, be);
            }
        }
        return true;
    }
}
