/*
 * Implements a journal item that keeps fishing statistics in its stack's tag and shows them.
 * recordCatch is the write path: it raises the best-streak record and keeps a per-name catch count
 * list under catches. Using the item reads totalCatches, fishStreak, comboRecord and that list
 * back and prints them as chat lines, while the tooltip shows the catch total and streak.
 */
package com.example.fishingminigame.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class FishingJournalItem extends Item {

    public FishingJournalItem(Item.Properties props) {
        super(props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The same stack is returned at the end, so using the journal does not consume it.
        ItemStack stack = player.m_21120_(hand);
        // All reading and printing happens only when level.m_5776_() is true; otherwise the method
        // just returns.
        if (level.m_5776_()) {
            CompoundTag tag = stack.m_41784_();
            int total = tag.m_128451_("totalCatches");
            int streak = tag.m_128451_("fishStreak");
            int record = tag.m_128451_("comboRecord");

            player.m_5661_(Component.m_237113_("=== Fishing Journal ===")
                    .m_130940_(ChatFormatting.GOLD), false);
            player.m_5661_(Component.m_237113_("Total catches: " + total)
                    .m_130940_(ChatFormatting.YELLOW), false);
            player.m_5661_(Component.m_237113_("Fish streak: " + streak + " (reward every 10)")
                    .m_130940_(ChatFormatting.AQUA), false);
            player.m_5661_(Component.m_237113_("Best streak: " + record)
                    .m_130940_(ChatFormatting.GREEN), false);

            // Fish until the next multiple of 10: a streak of 23 gives 23 % 10 = 3, so next is 7
            // and is printed; a streak of 20 gives next 10, which the check below hides.
            int next = 10 - (streak % 10);
            if (next < 10 && next > 0) {
                player.m_5661_(Component.m_237113_("Next reward in: " + next + " fish")
                        .m_130940_(ChatFormatting.GRAY), false);
            }

            // Top catches (10 = compound tag type)
            ListTag catches = tag.m_128437_("catches", 10);
            if (!catches.isEmpty()) {
                player.m_5661_(Component.m_237113_("--- Statistics ---")
                        .m_130940_(ChatFormatting.GOLD), false);
                // Entries are keyed by item name; if the list held the same name twice, the later
                // count would replace the earlier one.
                Map<String, Integer> counts = new HashMap<>();
                for (int i = 0; i < catches.size(); i++) {
                    CompoundTag c = catches.m_128728_(i);
                    counts.put(c.m_128461_("item"), c.m_128451_("count"));
                }
                // Sorts by count, highest first, and prints at most 10 lines, so with 12 names the
                // two smallest counts are dropped; ties have no set order since the map is a
                // HashMap.
                counts.entrySet().stream()
                        .sorted((a, b) -> b.getValue() - a.getValue())
                        .limit(10)
                        .forEach(e -> player.m_5661_(
                                Component.m_237113_("  " + e.getKey() + ": " + e.getValue())
                                        .m_130940_(ChatFormatting.GRAY), false));
            }
        }
        // The second argument reuses the same side check that gated the messages.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tip, TooltipFlag flag) {
        // This read is null-checked, so a journal with no tag yet shows only the right-click hint.
        CompoundTag tag = stack.m_41783_();
        if (tag != null) {
            tip.add(Component.m_237113_("Catches: " + tag.m_128451_("totalCatches")).m_130940_(ChatFormatting.AQUA));
            tip.add(Component.m_237113_("Streak: " + tag.m_128451_("fishStreak")).m_130940_(ChatFormatting.GREEN));
        }
        tip.add(Component.m_237113_("Right-click to view").m_130940_(ChatFormatting.GRAY));
    }

    /**
     * The streak argument only raises comboRecord; it is not stored as fishStreak here.
     */
    public static void recordCatch(ItemStack journal, ItemStack caught, int streak) {
        // Does nothing for an empty or non-journal stack, so callers can pass any held item.
        if (journal.m_41619_() || !(journal.m_41720_() instanceof FishingJournalItem)) return;
        CompoundTag tag = journal.m_41784_();
        int record = tag.m_128451_("comboRecord");
        if (streak > record) tag.m_128405_("comboRecord", streak);

        ListTag catches = tag.m_128437_("catches", 10);
        // The text from m_41786_ is the key, so two stacks yielding the same text share one entry,
        // whose count goes from 4 to 5 on a repeat catch.
        String name = caught.m_41786_().getString();
        boolean found = false;
        for (int i = 0; i < catches.size(); i++) {
            CompoundTag c = catches.m_128728_(i);
            if (c.m_128461_("item").equals(name)) {
                c.m_128405_("count", c.m_128451_("count") + 1);
                found = true;
                break;
            }
        }
        if (!found) {
            CompoundTag nc = new CompoundTag();
            nc.m_128359_("item", name);
            nc.m_128405_("count", 1);
            catches.add(nc);
        }
        // Writes the list back under catches so a newly created list is kept in the tag.
        tag.m_128365_("catches", catches);
    }
}
