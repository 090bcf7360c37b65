/*
 * Defines the edible special fish: all four types share the same food settings, and eating one
 * gives effects chosen by its FishType.
 */
package com.example.fishingminigame.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SpecialFishItem extends Item {

    public enum FishType {
        GOLDEN_CARP, GOLDEN_SALMON, ANGLER_FISH, TROUT
    }

    private final FishType fishType;

    /**
     * The food builder sets 4 and 0.6f plus two flags; only the FishType differs between the four
     * registered items.
     */
    public SpecialFishItem(FishType type) {
        super(new Item.Properties()
                .m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.6f).m_38765_().m_38767_()));
        this.fishType = type;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Effects are added only when level.m_5776_() is false; the super call below runs either
        // way and produces the returned stack.
        if (!level.m_5776_()) {
            switch (fishType) {
                case GOLDEN_CARP -> {
                    // Durations are in ticks at 20 per second, so 2400 is 2 minutes and 12000 is
                    // 10 minutes; amplifier 0 is level I, 1 is level II and 2 is level III.
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 2400, 0));
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1));
                }
                case GOLDEN_SALMON -> {
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 6000, 2));
                }
                case ANGLER_FISH -> {
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 12000, 0));
                }
                case TROUT -> {
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 12000, 0));
                }
            }
        }
        return super.m_5922_(stack, level, entity);
    }
}
