// Stand-in for Minecraft's EnchantmentHelper: enchantments live in the stack's tag.
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class EnchantmentHelper {
    /** Only Luck of the Sea applies (to a fishing rod), its level drawn from the enchanting level. */
    public static ItemStack m_220292_(RandomSource random, ItemStack stack, int level, boolean allowTreasure) {
        if (stack.m_150930_(Items.f_42523_)) stack.enchant(Enchantments.f_44953_, Math.min(3, 1 + random.nextInt(1 + level / 10)));
        return stack;
    }

    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        ListTag list = tag == null ? new ListTag() : tag.m_128437_("Enchantments", 10);
        for (int i = 0; i < list.size(); i++) {
            if (list.m_128728_(i).m_128461_("id").equals(enchantment.id())) return list.m_128728_(i).m_128451_("lvl");
        }
        return 0;
    }
}
