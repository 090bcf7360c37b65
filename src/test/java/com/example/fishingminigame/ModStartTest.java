/*
 * Checks that loading the mod registers everything it provides. This covers the items, the chest
 * block and its block entity, and both menu screens. It also covers the tab's item order, both
 * packets, both commands, and the rain message from the client tick handler. It then checks the
 * full help text and that resetting a journal clears only the first one found in the inventory.
 */
package com.example.fishingminigame;

import static org.junit.jupiter.api.Assertions.*;

import com.example.fishingminigame.block.FishingChestBlock;
import com.example.fishingminigame.init.ModBlockEntities;
import com.example.fishingminigame.init.ModItems;
import com.example.fishingminigame.network.CatchItemPacket;
import com.example.fishingminigame.network.DamageRodPacket;
import com.example.fishingminigame.network.NetworkHandler;
import java.util.List;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;

class ModStartTest {
    Game game;

    @BeforeEach
    void start() throws Exception {
        game = Game.start(FishingMinigameMod.class.getName());
    }

    static ResourceLocation id(String path) {
        return new ResourceLocation("fishingminigame", path);
    }

    List<String> chat() {
        return game.player.chat.stream().map(Component::getString).toList();
    }

    @Test
    void loadingTheModRegistersItsParts() {
        List<String> items = List.of("fishing_journal", "fishing_chest", "golden_carp", "golden_salmon", "angler_fish", "trout");
        // Passes the id as the failure message so a missing item is named.
        items.forEach(i -> assertNotNull(ForgeRegistries.ITEMS.getValue(id(i)), i));
        assertInstanceOf(FishingChestBlock.class, ForgeRegistries.BLOCKS.getValue(id("fishing_chest")));
        assertSame(ModBlockEntities.FISHING_CHEST.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id("fishing_chest")));
        // These pass only if client setup ran and bound each menu type to a screen.
        assertTrue(MenuScreens.has(ForgeRegistries.MENU_TYPES.getValue(id("fishing_chest"))));
        assertTrue(MenuScreens.has(ForgeRegistries.MENU_TYPES.getValue(id("big_fishing_chest"))));
        assertEquals(items, Registries.f_279569_.getValue(id("fishing_tab")).getDisplayItems().stream()
                .map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).path()).toList());

        ItemStack rod = new ItemStack(Items.f_42523_);
        game.player.m_150109_().m_6836_(0, rod);
        NetworkHandler.CHANNEL.sendToServer(new DamageRodPacket());
        // The damage packet wears the rod in slot 0 by exactly one.
        assertEquals(1, rod.getDamageValue());
        game.cast();
        NetworkHandler.CHANNEL.sendToServer(new CatchItemPacket(new ItemStack(Items.f_42526_), 0.1f, false, true, false));
        // The catch goes to slot 1 because slot 0 holds the rod.
        assertTrue(game.player.m_150109_().m_8020_(1).m_150930_(Items.f_42526_));

        game.command("/fishinghelp");
        game.command("/resetfishing journal");
        // The help command runs first, so the reset message is checked as the last chat line, not
        // the only one.
        assertEquals("No Fishing Journal found in inventory!", chat().get(chat().size() - 1));

        game.level.raining = true;
        game.mc.tick();
        // A single tick is enough for the tick handler to notice the rain.
        assertEquals("[Fishing] Rain started! x2 loot bonus active!", chat().get(chat().size() - 1));
    }

    @Test
    void fishingHelpSendsTheWholeHelp() {
        game.command("/fishinghelp");
        List<String> chat = chat();
        // The help is 59 lines; the last one is a rule of 40 box-drawing characters.
        assertEquals(59, chat.size());
        assertTrue(chat.get(2).contains("FISHING MINIGAME"));
        assertTrue(chat.contains("  /resetfishing journal - Reset your journal"));
        assertTrue(chat.contains("  Fishing Journal = Book + Fishing Rod"));
        assertEquals("═".repeat(40), chat.get(58));
    }

    @Test
    void resetFishingJournalClearsTheFirstJournalOnly() {
        game.command("/resetfishing journal");
        assertEquals(List.of("No Fishing Journal found in inventory!"), chat());

        // second is made from first before either gets a tag, so the two journals hold separate
        // counters.
        ItemStack first = new ItemStack(ModItems.FISHING_JOURNAL.get()), second = first.m_41777_();
        first.m_41784_().m_128405_("totalCatches", 12);
        second.m_41784_().m_128405_("totalCatches", 7);
        game.player.m_150109_().m_6836_(3, first);
        game.player.m_150109_().m_6836_(5, second);
        game.command("/resetfishing journal");
        // Index 1, because index 0 is the earlier "not found" reply.
        assertEquals("Fishing Journal reset!", chat().get(1));
        // The journal in slot 3 is found before the one in slot 5, and its tag is reset to an
        // empty compound.
        assertEquals(new CompoundTag(), first.m_41783_());
        assertEquals(7, second.m_41783_().m_128451_("totalCatches"));
    }
}
