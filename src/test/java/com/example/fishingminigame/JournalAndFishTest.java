/*
 * Checks the items the player handles directly: reading the journal, its tooltip, the effects of
 * eating each special fish, the creative tab's contents and order, and the words recorded for a
 * caught item. A helper writes the journal's three counters into its tag and puts the journal in
 * hotbar slot 0, so later calls replace it.
 */
package com.example.fishingminigame;

import static org.junit.jupiter.api.Assertions.*;

import com.example.fishingminigame.init.ModItems;
import com.example.fishingminigame.network.CatchItemPacket;
import com.example.fishingminigame.network.NetworkHandler;
import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;

class JournalAndFishTest {
    Game game;

    @BeforeEach
    void start() throws Exception {
        game = Game.start(FishingMinigameMod.class.getName());
    }

    List<String> chat() {
        return game.player.chat.stream().map(Component::getString).toList();
    }

    ItemStack journal(int total, int streak, int record) {
        ItemStack journal = new ItemStack(ModItems.FISHING_JOURNAL.get());
        CompoundTag tag = journal.m_41784_();
        tag.m_128405_("totalCatches", total);
        tag.m_128405_("fishStreak", streak);
        tag.m_128405_("comboRecord", record);
        // Puts the journal in slot 0, replacing whatever was there, so each call sets up the
        // journal that useItem reads.
        game.player.m_150109_().m_6836_(0, journal);
        return journal;
    }

    @Test
    void usingTheJournalShowsItsStatistics() {
        ItemStack journal = journal(23, 23, 30);
        ListTag catches = new ListTag();
        for (String[] c : new String[][] {{"Raw Cod", "5"}, {"Trout", "9"}}) {
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("item", c[0]);
            entry.m_128405_("count", Integer.parseInt(c[1]));
            catches.add(entry);
        }
        journal.m_41783_().m_128365_("catches", catches);
        game.useItem();
        // Next reward is 10 - 23 % 10 = 7; statistics list by count, largest first, so Trout 9
        // comes before Raw Cod 5 although it was added later.
        assertEquals(List.of("=== Fishing Journal ===", "Total catches: 23", "Fish streak: 23 (reward every 10)",
                "Best streak: 30", "Next reward in: 7 fish", "--- Statistics ---", "  Trout: 9", "  Raw Cod: 5"), chat());
        assertEquals(List.of("Fishing Journal", "Catches: 23", "Streak: 23", "Right-click to view"),
                journal.m_41651_(game.player, TooltipFlag.NORMAL).stream().map(Component::getString).toList());

        game.player.chat.clear();
        journal(20, 20, 20);
        game.useItem();
        // Streak 20 is a multiple of ten and the journal has no catches list; only four lines are
        // sent.
        assertEquals(4, chat().size());
        // A journal with no tag shows only the name and the hint, without counters.
        assertEquals(List.of("Fishing Journal", "Right-click to view"), new ItemStack(ModItems.FISHING_JOURNAL.get())
                .m_41651_(game.player, TooltipFlag.NORMAL).stream().map(Component::getString).toList());
    }

    @Test
    void eatingASpecialFishGivesItsEffects() {
        // Each row is an item followed by effect, duration-in-ticks and amplifier triples; the
        // first row has two triples.
        Object[][] fish = {
            {ModItems.GOLDEN_CARP.get(), MobEffects.f_19617_, 2400, 0, MobEffects.f_19605_, 100, 1},
            {ModItems.GOLDEN_SALMON.get(), MobEffects.f_19600_, 6000, 2},
            {ModItems.ANGLER_FISH.get(), MobEffects.f_19611_, 12000, 0},
            {ModItems.TROUT.get(), MobEffects.f_19608_, 12000, 0}};
        for (Object[] f : fish) {
            game.player.m_150109_().m_6836_(0, new ItemStack((Item) f[0], 2));
            game.finishUsing();
            // Eating one of a stack of two leaves one in the hand.
            assertEquals(1, game.player.m_21205_().m_41613_());
            for (int i = 1; i < f.length; i += 3) {
                MobEffect effect = (MobEffect) f[i];
                assertEquals(new MobEffectInstance(effect, (int) f[i + 1], (int) f[i + 2]), game.player.getEffect(effect));
            }
        }
    }

    @Test
    void theCreativeTabListsTheModItems() {
        CreativeModeTab tab = Registries.f_279569_.getValue(new ResourceLocation("fishingminigame", "fishing_tab"));
        assertEquals("Fishing Minigame", tab.getDisplayName().getString());
        assertTrue(tab.getIconItem().m_150930_(Items.f_42523_));
        // The display order must match the order shown, not just the set of items.
        assertEquals(List.of("Fishing Journal", "Fishing Chest", "Golden Carp", "Golden Salmon", "Angler Fish", "Trout"),
                tab.getDisplayItems().stream().map(s -> s.m_41786_().getString()).toList());
    }

    @Test
    void caughtItemsAreNamedInWords() {
        journal(0, 0, 0);
        game.cast();
        NetworkHandler.CHANNEL.sendToServer(new CatchItemPacket(new ItemStack(ModItems.GOLDEN_CARP.get()), 0.9f, false, true, false));
        // The catch list stores the item's display name, not its registry id.
        assertEquals("Golden Carp", game.player.m_150109_().m_8020_(0).m_41783_().m_128437_("catches", 10).m_128728_(0).m_128461_("item"));
        String bonus = chat().get(0);
        // The depth bonus line must be words only: a capitalised first word, then space-separated
        // letter-only words.
        assertTrue(bonus.matches("\\[Depth Bonus] [A-Z][a-z]+( [a-zA-Z]+)*"), bonus);
    }
}
