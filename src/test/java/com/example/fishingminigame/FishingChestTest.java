/*
 * Checks the fishing chest end to end through a Game that loads the mod. Placing a chest beside
 * another pairs them into a LEFT/RIGHT double, and a third neighbour stays single. Opening a chest
 * picks the single or big screen, and menu slots write through to the right half. The tests also
 * check that breaking a half drops only its own items, along with sided access, save and load,
 * shift-click and addItem.
 */
package com.example.fishingminigame;

import static org.junit.jupiter.api.Assertions.*;

import com.example.fishingminigame.block.FishingChestBlock;
import com.example.fishingminigame.block.FishingChestBlockEntity;
import com.example.fishingminigame.block.FishingChestMenu;
import com.example.fishingminigame.client.BigFishingChestScreen;
import com.example.fishingminigame.client.FishingChestScreen;
import com.example.fishingminigame.init.ModItems;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;

class FishingChestTest {
    Game game;
    /**
     * The three positions sit in a row along x at one height, so a touches b and b touches c, but
     * a and c are not neighbours.
     */
    BlockPos a = new BlockPos(2, 64, 2), b = new BlockPos(3, 64, 2), c = new BlockPos(4, 64, 2);

    @BeforeEach
    void start() throws Exception {
        // A fresh game per test keeps placed chests, inventories and drops from leaking between
        // tests.
        game = Game.start(FishingMinigameMod.class.getName());
    }

    void place(BlockPos pos) {
        game.place(new ItemStack(ModItems.FISHING_CHEST.get()), pos, Direction.NORTH);
    }

    ChestType type(BlockPos pos) {
        return game.level.m_8055_(pos).m_61143_(FishingChestBlock.TYPE);
    }

    FishingChestBlockEntity chest(BlockPos pos) {
        return (FishingChestBlockEntity) game.level.m_7702_(pos);
    }

    AbstractContainerMenu open(BlockPos pos) {
        game.use(pos);
        // Works only if use opened a container screen; any other current screen fails the cast.
        return ((AbstractContainerScreen<?>) game.mc.f_91080_).m_6262_();
    }

    @Test
    void placingPairsTwoNeighboursAndNoThird() {
        place(a);
        assertEquals(ChestType.SINGLE, type(a));
        place(b);
        assertEquals(ChestType.LEFT, type(a));
        assertEquals(ChestType.RIGHT, type(b));
        // assertSame shows that each half's partner lookup returns the neighbour's own block
        // entity, not a copy.
        assertSame(chest(b), FishingChestBlock.getOtherChest(game.level, a, game.level.m_8055_(a)));
        assertSame(chest(a), FishingChestBlock.getOtherChest(game.level, b, game.level.m_8055_(b)));
        // c touches b, but b is already paired, so c stays single and b keeps RIGHT.
        place(c);
        assertEquals(ChestType.SINGLE, type(c));
        assertEquals(ChestType.RIGHT, type(b));
    }

    @Test
    void openingShowsTheSingleOrTheDoubleChest() throws Exception {
        place(c);
        AbstractContainerMenu single = open(c);
        assertInstanceOf(FishingChestScreen.class, game.mc.f_91080_);
        assertEquals("Fishing Chest", game.mc.f_91080_.m_96636_().getString());
        // 27 chest slots plus the player's 27 inventory and 9 hotbar slots.
        assertEquals(27 + 36, single.f_38839_.size());
        // Menu slot 0 is backed by chest c's index 0, so the stack put in the slot shows up in the
        // block entity.
        single.f_38839_.get(0).m_5852_(new ItemStack(Items.f_42526_, 3));
        assertEquals(3, chest(c).m_8020_(0).m_41613_());
        Files.createDirectories(new File("target").toPath());
        ImageIO.write(game.draw(), "png", new File("target/fishing_chest.png"));

        place(a);
        place(b);
        // c is already single when b is placed, so b pairs with a, and opening a gives the 54-slot
        // menu.
        AbstractContainerMenu big = open(a);
        assertInstanceOf(BigFishingChestScreen.class, game.mc.f_91080_);
        assertEquals("Big Fishing Chest", game.mc.f_91080_.m_96636_().getString());
        assertEquals(54 + 36, big.f_38839_.size());
        assertInstanceOf(FishingChestMenu.class, game.player.f_36096_);
        big.f_38839_.get(30).m_5852_(new ItemStack(Items.f_42526_, 5));
        // Menu slot 30 is at least 27, so it is backed by the partner at index 30 % 27 = 3, which
        // is chest b's slot 3.
        assertEquals(5, chest(b).m_8020_(3).m_41613_());
        // Slot 30 sits in row 3, column 3 of a 176x222 panel centred in the 480x320 window.
        int colour = ForgeRegistries.ITEMS.getKey(Items.f_42526_).hashCode() & 0xFFFFFF;
        // Panel left is (480 - 176) / 2 = 152 and top is (320 - 222) / 2 = 49; slot 30 is at x 8 +
        // 3 * 18 = 62 and y 18 + 3 * 18 = 72, and the extra 8 lands inside the 16-pixel icon.
        assertEquals(colour, game.draw().getRGB(152 + 62 + 8, 49 + 72 + 8) & 0xFFFFFF);
        ImageIO.write(game.draw(), "png", new File("target/big_fishing_chest.png"));
    }

    @Test
    void breakingOneHalfDropsItsOwnContents() {
        place(a);
        place(b);
        chest(a).m_6836_(0, new ItemStack(Items.f_42526_, 5));
        chest(b).m_6836_(1, new ItemStack(Items.f_42527_, 3));
        game.breakBlock(a);
        // Only a's own slot contents and one chest item drop; b's stack stays inside b.
        assertEquals("[5 minecraft:cod, 1 fishingminigame:fishing_chest]", game.level.drops.toString());
        assertNull(chest(a));
        assertEquals(ChestType.SINGLE, type(b));
        assertEquals(3, chest(b).m_8020_(1).m_41613_());
        game.level.drops.clear();
        // Changing b's block directly, not through breakBlock, still spills its contents but
        // yields no chest item.
        game.level.m_7731_(b, Blocks.f_50016_.m_49966_(), 3);
        assertEquals("[3 minecraft:salmon]", game.level.drops.toString(), "removed, not broken by a player");
    }

    @Test
    void everyFaceTakesAndGivesItemsAsAHopperDoes() {
        place(a);
        FishingChestBlockEntity chest = chest(a);
        for (Direction face : Direction.values()) {
            ItemStack cod = new ItemStack(Items.f_42526_);
            // Takes the face's ordinal-th entry, so every face must expose more slots than its
            // ordinal, up to index 5.
            int slot = chest.m_7071_(face)[face.ordinal()];
            assertTrue(chest.m_7155_(slot, cod, face));
            chest.m_6836_(slot, cod);
            assertTrue(chest.m_7157_(slot, chest.m_8020_(slot), face));
            assertEquals(1, chest.m_7407_(slot, 1).m_41613_());
            // Each face removes the one item it inserted, leaving the chest empty before the next
            // face is tried.
            assertTrue(chest.m_7983_());
        }
    }

    @Test
    void contentsSurviveSaveAndLoad() {
        place(a);
        ItemStack named = new ItemStack(Items.f_42589_);
        named.m_41784_().m_128359_("Potion", "minecraft:water");
        chest(a).m_6836_(4, named);
        // A 70-item stack is stored to show that loading caps it; after the load, slot 26 holds
        // 64.
        chest(a).m_6836_(26, new ItemStack(Items.f_42526_, 70));
        CompoundTag saved = chest(a).saveWithoutMetadata();
        // Set after the snapshot, so a load that restores every slot from the tag must leave slot
        // 5 empty.
        chest(a).m_6836_(5, new ItemStack(Items.f_42415_));
        chest(a).m_142466_(saved);
        assertTrue(ItemStack.m_150942_(named, chest(a).m_8020_(4)));
        assertEquals(64, chest(a).m_8020_(26).m_41613_());
        assertTrue(chest(a).isSlotEmpty(5));
    }

    @Test
    void shiftClickMovesBetweenChestAndInventory() {
        place(a);
        AbstractContainerMenu menu = open(a);
        chest(a).m_6836_(0, new ItemStack(Items.f_42526_, 10));
        game.player.m_150109_().m_6836_(8, new ItemStack(Items.f_42526_, 60));
        // The chest stack moves into slots 27 to 62, scanning from the end and merging before
        // filling: hotbar slot 8 takes 4 (60 to 64), and the other 6 fill the next empty slot from
        // the end, hotbar slot 7.
        assertEquals(10, menu.m_7648_(game.player, 0).m_41613_());
        assertEquals(64, game.player.m_150109_().m_8020_(8).m_41613_());
        assertEquals(6, game.player.m_150109_().m_8020_(7).m_41613_());
        assertTrue(chest(a).m_7983_());
        // Hotbar slot 7 is the menu's slot 27 + 27 + 7.
        menu.m_7648_(game.player, 61);
        // Inventory stacks move forward into chest slots 0 to 26, so the 6 items land in the
        // now-empty slot 0.
        assertEquals(6, chest(a).m_8020_(0).m_41613_());
        assertTrue(game.player.m_150109_().m_8020_(7).m_41619_());
        assertTrue(menu.m_6875_(game.player));
        // The menu stays valid only while the player is close to every chest half; (30, 64, 30) is
        // far from a at (2, 64, 2).
        game.player.setPos(30, 64, 30);
        assertFalse(menu.m_6875_(game.player));
    }

    @Test
    void addItemFillsPartStacksBeforeAnEmptySlot() {
        place(a);
        FishingChestBlockEntity chest = chest(a);
        chest.m_6836_(0, new ItemStack(Items.f_42526_, 60));
        ItemStack cod = new ItemStack(Items.f_42526_, 10);
        // The 10 items first top up the part stack to 64, then the remaining 6 go to the first
        // empty slot.
        assertTrue(chest.addItem(cod));
        assertEquals(64, chest.m_8020_(0).m_41613_());
        assertEquals(6, chest.m_8020_(1).m_41613_());
        for (int i = 0; i < 27; i++) chest.m_6836_(i, new ItemStack(Items.f_42415_, 64));
        // With all 27 slots full of another item at 64, a single item finds no room and addItem
        // returns false.
        assertFalse(chest.addItem(new ItemStack(Items.f_42526_)));
    }
}
