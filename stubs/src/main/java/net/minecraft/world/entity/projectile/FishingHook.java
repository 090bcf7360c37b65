// Stand-in for Minecraft's FishingHook: its owner's fishing field holds it until it is discarded.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class FishingHook extends Entity {
    private final Player owner;

    public FishingHook(Player owner, Level level) {
        super(level);
        this.owner = owner;
        owner.f_36083_ = this;
    }

    /** The client's copy of a hook carries the server's id. */
    public FishingHook(Player owner, Level level, int id) {
        super(level, id);
        this.owner = owner;
        owner.f_36083_ = this;
    }

    @Override
    public void m_146870_() {
        super.m_146870_();
        if (owner.f_36083_ == this) owner.f_36083_ = null;
    }
}
