// Stand-in for Minecraft's Entity: id, level, position and a host-set in-water flag.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

/**
 * Discarding only sets a flag here; Minecraft also takes the entity out of its level.
 */
public abstract class Entity {
    private static int nextId;
    private final int id;
    private final Level level;
    private double x, y, z;
    private boolean removed;
    public boolean inWater;
    protected Entity(Level level) { this(level, ++nextId); }
    protected Entity(Level level, int id) { this.level = level; this.id = id; }
    public int m_19879_() { return id; }
    public Level m_9236_() { return level; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public boolean m_20069_() { return inWater; }
    public void m_146870_() { removed = true; }
    public boolean isRemoved() { return removed; }
    public void m_213846_(Component message) {}
}
