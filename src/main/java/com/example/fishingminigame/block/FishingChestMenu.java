package com.example.fishingminigame.block;

import com.example.fishingminigame.init.ModMenuTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * Menu over one fishing chest half (27 slots) or, with its partner, a double chest (54 slots), followed by the player's
 * inventory and hotbar, laid out on generic_54 as the chest screens draw it.
 */
public class FishingChestMenu extends AbstractContainerMenu {

    private final FishingChestBlockEntity chest;
    @Nullable
    private final FishingChestBlockEntity otherChest;
    private final int size;

    public FishingChestMenu(int id, Inventory inv, FishingChestBlockEntity chest, @Nullable FishingChestBlockEntity otherChest, int size) {
        super(size == 54 ? ModMenuTypes.BIG_FISHING_CHEST.get() : ModMenuTypes.FISHING_CHEST.get(), id);
        this.chest = chest;
        this.otherChest = otherChest;
        this.size = size;
        m_38869_(chest, 27);

        for (int i = 0; i < size; i++) {
            m_38897_(new Slot(i < 27 ? chest : otherChest, i % 27, 8 + (i % 9) * 18, 18 + (i / 9) * 18));
        }
        // The player's inventory starts 13 pixels below the chest rows, where the screen's inventory label ends.
        int invY = 18 + (size / 9) * 18 + 13;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                m_38897_(new Slot(inv, 9 + row * 9 + col, 8 + col * 18, invY + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            m_38897_(new Slot(inv, col, 8 + col * 18, invY + 58));
        }
    }

    /** Client side: reads pos, size, the partner flag and otherPos in the order FishingChestBlock.m_6227_ writes them. */
    public FishingChestMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, inv, buf.m_130135_(), buf.readInt(), buf.readBoolean() ? buf.m_130135_() : null);
    }

    private FishingChestMenu(int id, Inventory inv, BlockPos pos, int size, @Nullable BlockPos otherPos) {
        this(id, inv, chestAt(inv, pos), otherPos != null ? chestAt(inv, otherPos) : null, size);
    }

    private static FishingChestBlockEntity chestAt(Inventory inv, BlockPos pos) {
        return (FishingChestBlockEntity) inv.f_35978_.m_9236_().m_7702_(pos);
    }

    @Override
    public boolean m_6875_(Player player) {
        return chest.m_6542_(player) && (otherChest == null || otherChest.m_6542_(player));
    }

    /** Shift-click: a chest slot's stack goes to the player's inventory, an inventory slot's stack into the chest. */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack original = stack.m_41777_();
        boolean moved = index < size
                ? m_38903_(stack, size, this.f_38839_.size(), true)
                : m_38903_(stack, 0, size, false);
        if (!moved) return ItemStack.f_41583_;
        if (stack.m_41619_()) {
            slot.m_269060_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        return original;
    }
}
