// Stand-in for Minecraft's Item: stack size, durability and food; described by its registry id.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    final int maxStackSize, maxDamage;
    private final FoodProperties food;

    public Item(Properties properties) {
        this.maxDamage = properties.maxDamage;
        this.maxStackSize = maxDamage > 0 ? 1 : properties.maxStackSize;
        this.food = properties.food;
    }

    public static Item byBlock(Block block) { return BY_BLOCK.getOrDefault(block, Items.f_41852_); }
    @Override public Item m_5456_() { return this; }

    public String m_5524_() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return "item." + id.namespace() + "." + id.path();
    }

    public String m_5671_(ItemStack stack) { return m_5524_(); }

    /**
     * Always passes, even for food, which Minecraft starts eating here.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
    }

    /** Finished eating or drinking: food is used up. */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Only shrinks the stack by one; Minecraft's eating also feeds the eater and applies food
        // effects, and creative players keep the item.
        if (food != null) stack.m_41774_(1);
        return stack;
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        FoodProperties food;

        public Properties m_41487_(int size) {
            maxStackSize = size;
            return this;
        }

        public Properties m_41489_(FoodProperties food) {
            this.food = food;
            return this;
        }

        public Properties durability(int uses) {
            maxDamage = uses;
            return this;
        }
    }
}
