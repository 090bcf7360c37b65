// Stand-in for Minecraft's LivingEntity: hands and effects.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    protected LivingEntity(Level level) { super(level); }
    public abstract ItemStack m_21120_(InteractionHand hand);
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }
    /** Shows watchers the item broke: sound and particles, which this host has not. */
    public void m_21190_(InteractionHand hand) {}

    /**
     * Replaces any current instance and returns true; Minecraft first checks that the effect can
     * apply and merges it with the current one.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }
}
