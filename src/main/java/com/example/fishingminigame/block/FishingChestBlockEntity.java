/*
 * Holds a fixed 27-slot inventory for one chest block and saves and loads it through
 * ContainerHelper. As a WorldlyContainer it offers every slot on every side and accepts any item
 * for insertion or extraction. addItem merges incoming stacks into matching slots or fills empty
 * ones. A double chest is made from two of these entities, one per block.
 */
package com.example.fishingminigame.block;

import com.example.fishingminigame.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class FishingChestBlockEntity extends BlockEntity implements WorldlyContainer {

    /**
     * The size stays at 27, and loading rebuilds the list at that same size.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);
    /**
     * One shared index array, 0 through 26, is returned for every side.
     */
    private static final int[] SLOTS = new int[27];

    static {
        for (int i = 0; i < 27; i++) SLOTS[i] = i;
    }

    public FishingChestBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.FISHING_CHEST.get(), pos, state);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ContainerHelper.m_18973_(tag, items);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A fresh list means slots missing from the tag load as empty instead of keeping stale
        // stacks.
        items = NonNullList.m_122780_(27, ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, items);
    }

    public void saveToItem(CompoundTag tag) {
        ContainerHelper.m_18976_(tag, items, false);
    }

    public NonNullList<ItemStack> getItems() {
        return items;
    }

    @Override
    public boolean m_7983_() {
        for (ItemStack stack : items) {
            if (!stack.m_41619_()) return false;
        }
        return true;
    }

    /**
     * Scans the slots in order and changes the caller's stack as it merges. Example: a slot
     * holding 60 of a stack limit of 64 takes 4 of an incoming 10, leaving 6 to carry on. An empty
     * slot reached first takes a copy of everything that is left. Returns false when the scan ends
     * with items remaining, with the input already shrunk by what merged.
     */
    public boolean addItem(ItemStack stack) {
        for (int i = 0; i < items.size(); i++) {
            ItemStack existing = items.get(i);
            if (existing.m_41619_()) {
                items.set(i, stack.m_41777_());
                m_6596_();
                return true;
            }
            // Merges only into slots whose stack matches by m_150942_ and is below its max size.
            if (ItemStack.m_150942_(existing, stack) && existing.m_41613_() < existing.m_41741_()) {
                int space = existing.m_41741_() - existing.m_41613_();
                int toAdd = Math.min(space, stack.m_41613_());
                existing.m_41769_(toAdd);
                stack.m_41774_(toAdd);
                m_6596_();
                if (stack.m_41619_()) return true;
            }
        }
        return false;
    }

    @Override
    public int[] m_7071_(Direction side) {
        return SLOTS;
    }

    /**
     * Any stack may go into any slot from any side or none.
     */
    @Override
    public boolean m_7155_(int slot, ItemStack stack, @Nullable Direction dir) {
        return true;
    }

    @Override
    public boolean m_7157_(int slot, ItemStack stack, Direction dir) {
        return true;
    }

    @Override
    public int m_6643_() {
        return 27;
    }

    public boolean isSlotEmpty(int slot) {
        return items.get(slot).m_41619_();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack result = ContainerHelper.m_18969_(items, slot, amount);
        m_6596_();
        return result;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        // Empties the slot and returns the stack that was in it.
        ItemStack result = items.get(slot);
        items.set(slot, ItemStack.f_41583_);
        return result;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // The stored object itself is capped afterwards, so a stack of 100 with a limit of 64 is
        // kept as 64.
        items.set(slot, stack);
        if (stack.m_41613_() > m_6893_()) {
            stack.m_41764_(m_6893_());
        }
        m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) {
        // Refuses once the entity at this position is no longer this one, then limits use by the
        // m_20275_ value to the block centre, which must be at most 64.0.
        if (f_58857_ == null || f_58857_.m_7702_(f_58858_) != this) return false;
        return player.m_20275_(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5) <= 64.0;
    }

    @Override
    public void m_6211_() {
        items.clear();
        m_6596_();
    }

}
