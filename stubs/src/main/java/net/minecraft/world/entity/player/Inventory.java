// Stand-in for Minecraft's Inventory: 36 slots (0-8 the hotbar), a selected slot, offhand slot 36.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

/**
 * Has no armor slots, so it holds 37 slots where Minecraft's inventory has 41.
 */
public class Inventory implements Container {
    public static final int OFFHAND_SLOT = 36;
    public final Player f_35978_;
    public int f_35977_;
    private final NonNullList<ItemStack> items;

    Inventory(Player player, Inventory mirror) {
        this.f_35978_ = player;
        this.items = mirror != null ? mirror.items : NonNullList.m_122780_(37, ItemStack.f_41583_);
    }

    public ItemStack getSelected() { return items.get(f_35977_); }

    /** Merges, then fills empty main slots; false if not all fit (the stack keeps the rest). */
    public boolean m_36054_(ItemStack stack) {
        // Walks the main slots in order; Minecraft tries the selected slot and the offhand first.
        for (int i = 0; i < OFFHAND_SLOT && !stack.m_41619_(); i++) {
            ItemStack in = items.get(i);
            if (!in.m_41619_() && ItemStack.m_150942_(in, stack) && in.m_41613_() < in.m_41741_()) {
                int n = Math.min(stack.m_41613_(), in.m_41741_() - in.m_41613_());
                in.m_41769_(n);
                stack.m_41774_(n);
            }
        }
        for (int i = 0; i < OFFHAND_SLOT && !stack.m_41619_(); i++) {
            if (items.get(i).m_41619_()) items.set(i, stack.split(stack.m_41741_()));
        }
        return stack.m_41619_();
    }

    @Override public int m_6643_() { return items.size(); }
    @Override public boolean m_7983_() { return items.stream().allMatch(ItemStack::m_41619_); }
    @Override public ItemStack m_8020_(int slot) { return items.get(slot); }
    @Override public ItemStack m_7407_(int slot, int amount) { return ContainerHelper.m_18969_(items, slot, amount); }
    @Override public ItemStack m_8016_(int slot) { return items.set(slot, ItemStack.f_41583_); }
    @Override public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }
    @Override public void m_6596_() {}
    /**
     * Always true; Minecraft refuses once its player is removed.
     */
    @Override public boolean m_6542_(Player player) { return true; }
    @Override public void m_6211_() { items.clear(); }
}
