/*
 * Drives the fishing loop through a Game that loads the mod. On the client side it covers rain
 * messages, rod wear per new hook, and when the minigame screen opens. A scripted player reads
 * screen pixels and steers the hook onto a target. On the server side it covers CatchItemPacket
 * handling: which claims are accepted and how rain, depth and streak change the catch. It also
 * checks that a catch goes to a nearby chest first, then the inventory, and is dropped when
 * neither has room.
 */
package com.example.fishingminigame;

import static org.junit.jupiter.api.Assertions.*;

import com.example.fishingminigame.block.FishingChestBlockEntity;
import com.example.fishingminigame.client.FishingMinigameScreen;
import com.example.fishingminigame.init.ModItems;
import com.example.fishingminigame.network.CatchItemPacket;
import com.example.fishingminigame.network.NetworkHandler;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import standin.Game;

class FishingTest {
    Game game;
    Inventory inv;

    @BeforeEach
    void start() throws Exception {
        game = Game.start(FishingMinigameMod.class.getName());
        // Kept for the whole test, so helpers and assertions read the same player inventory.
        inv = game.player.m_150109_();
    }

    List<String> chat() {
        return game.player.chat.stream().map(Component::getString).toList();
    }

    void ticks(int n) {
        // Each client tick also runs the registered fishing tick handler, which the rain and
        // minigame timings count in.
        for (int i = 0; i < n; i++) game.mc.tick();
    }

    FishingHook castIntoWater() {
        FishingHook hook = game.cast();
        // Setting the flag directly starts the minigame's in-water count without simulating the
        // hook's flight.
        hook.inWater = true;
        return hook;
    }

    /** Casts, then sends what the minigame sends for this catch. */
    void send(ItemStack item, float depth, boolean rain, boolean fish, boolean luck) {
        // The server ignores a catch without an active hook (the first cod sent further down, with
        // no cast, yields nothing), so send always casts first.
        game.cast();
        NetworkHandler.CHANNEL.sendToServer(new CatchItemPacket(item, depth, rain, fish, luck));
    }

    int count(net.minecraft.world.item.Item item) {
        int n = 0;
        // Sums every matching slot, so a catch split across stacks or slots is still counted in
        // full.
        for (int i = 0; i < inv.m_6643_(); i++) n += inv.m_8020_(i).m_150930_(item) ? inv.m_8020_(i).m_41613_() : 0;
        return n;
    }

    @Test
    void rainStartAndStopAreToldOnce() {
        ticks(2);
        game.level.raining = true;
        ticks(3);
        game.level.raining = false;
        ticks(3);
        // Three raining ticks and three dry ticks still give exactly one message per change.
        assertEquals(List.of("[Fishing] Rain started! x2 loot bonus active!", "[Fishing] Rain stopped. Bonus ended."), chat());
    }

    @Test
    void aNewHookWearsTheRodOnce() {
        ItemStack rod = new ItemStack(Items.f_42523_), spare = new ItemStack(Items.f_42523_);
        inv.m_6836_(0, rod);
        inv.m_6836_(Inventory.OFFHAND_SLOT, spare);
        game.cast();
        ticks(3);
        // Three ticks with the same hook wear the main-hand rod once, and the off-hand spare is
        // untouched.
        assertEquals(1, rod.getDamageValue());
        assertEquals(0, spare.getDamageValue());
        game.mc.f_91074_.f_36083_.m_146870_();
        ticks(1);
        // Once the hook is gone and the main-hand rod is removed, the next cast wears the off-hand
        // spare.
        inv.m_6836_(0, ItemStack.f_41583_);
        game.cast();
        ticks(1);
        assertEquals(1, spare.getDamageValue());
    }

    @Test
    void theMinigameOpensOncePerCastAfterFiveTicksInWater() {
        inv.m_6836_(0, new ItemStack(Items.f_42523_));
        castIntoWater();
        ticks(4);
        // After four ticks in water no screen is open; the fifth tick opens the minigame.
        assertNull(game.mc.f_91080_);
        ticks(1);
        assertInstanceOf(FishingMinigameScreen.class, game.mc.f_91080_);
        game.mc.m_91152_(null);
        // Closing the minigame by hand does not reopen it for the same cast, even after ten more
        // ticks.
        ticks(10);
        assertNull(game.mc.f_91080_);

        castIntoWater();
        game.place(new ItemStack(ModItems.FISHING_CHEST.get()), new BlockPos(1, 64, 1), Direction.NORTH);
        game.use(new BlockPos(1, 64, 1));
        ticks(10);
        // While the chest screen is open, the minigame waits rather than replacing it.
        assertFalse(game.mc.f_91080_ instanceof FishingMinigameScreen);
        game.press(GLFW.GLFW_KEY_ESCAPE);
        ticks(5);
        // After Escape closes the chest, the waiting minigame opens within five ticks.
        assertInstanceOf(FishingMinigameScreen.class, game.mc.f_91080_);
        game.press(GLFW.GLFW_KEY_ESCAPE);
        assertNull(game.mc.f_91080_);
        // Escape in the minigame closes it and also ends the hook.
        assertNull(game.mc.f_91074_.f_36083_);
    }

    /** Plays as a person would: looks at the picture and steers the hook (orange) onto the nearest target. */
    @Test
    void playingCatchesATargetAndSendsTheCatch() throws Exception {
        inv.m_6836_(0, new ItemStack(Items.f_42523_));
        game.level.raining = true;
        castIntoWater();
        ticks(5);
        Files.createDirectories(new File("target").toPath());
        ImageIO.write(game.draw(), "png", new File("target/minigame.png"));
        // Holds the hashed colour of every registered item, so the target is found by colour
        // whatever the catch is.
        Set<Integer> itemColours = ForgeRegistries.ITEMS.getValues().stream()
                .map(i -> ForgeRegistries.ITEMS.getKey(i).hashCode() & 0xFFFFFF).collect(Collectors.toSet());
        // Row 0 steers the x axis with A and D; row 1 steers the y axis with UP and DOWN.
        int[][] keys = {{GLFW.GLFW_KEY_A, GLFW.GLFW_KEY_D}, {GLFW.GLFW_KEY_UP, GLFW.GLFW_KEY_DOWN}};
        // 3000 ticks caps the loop, and it stops as soon as the minigame screen closes.
        for (int t = 0; t < 3000 && game.mc.f_91080_ instanceof FishingMinigameScreen; t++) {
            BufferedImage img = game.draw();
            int[] hook = null, target = null;
            for (int y = 20; y < 300; y++) {
                for (int x = 120; x < 360; x++) {
                    int rgb = img.getRGB(x, y) & 0xFFFFFF;
                    // The scan runs row by row, so the first match is the topmost, leftmost pixel;
                    // the offsets move it toward the marker's centre.
                    if (hook == null && rgb == 0xFFAA33) hook = new int[] {x + 3, y + 3};
                    if (target == null && itemColours.contains(rgb)) target = new int[] {x + 6, y + 6};
                }
            }
            for (int axis = 0; axis < 2; axis++) {
                // A difference of -1 to 1 releases both keys so the hook does not jitter; for
                // example d = -4 holds the first key, d = 1 holds neither.
                int d = hook == null || target == null ? 0 : target[axis] - hook[axis];
                if (d < -1) game.press(keys[axis][0]); else game.release(keys[axis][0]);
                if (d > 1) game.press(keys[axis][1]); else game.release(keys[axis][1]);
            }
            game.mc.tick();
            if (t == 20) ImageIO.write(img, "png", new File("target/minigame_rain.png"));
        }
        assertNull(game.mc.f_91080_);
        assertNull(game.mc.f_91074_.f_36083_);
        assertNull(game.player.f_36083_);
        int caught = 0;
        // Starts at slot 1 because slot 0 holds the rod.
        for (int i = 1; i < inv.m_6643_(); i++) caught += inv.m_8020_(i).m_41613_();
        // Rain doubles the catch, so at least two items arrive; if they did not fit, the world's
        // drop list is not empty.
        assertTrue(caught >= 2 || !game.level.drops.isEmpty(), "the catch, twice in rain");
    }

    @Test
    void aCatchIsRewardedByRainDepthLuckAndStreak() {
        ItemStack journal = new ItemStack(ModItems.FISHING_JOURNAL.get());
        journal.m_41784_().m_128405_("fishStreak", 9);
        inv.m_6836_(0, journal);
        game.cast();
        // The streak goes from 9 to 10, which pays the 3 iron ingots; no rain, so a single salmon
        // arrives.
        send(new ItemStack(Items.f_42527_), 0.2f, false, true, false);
        assertEquals(1, count(Items.f_42527_));
        assertNull(game.player.f_36083_);
        assertEquals(3, count(Items.f_42416_));
        assertTrue(chat().contains("[Fishing] 10 fish streak! +3 Iron Ingots!"));
        CompoundTag tag = journal.m_41783_();
        // totalCatches 1, fishStreak 10, and comboRecord raised to match the streak.
        assertEquals(List.of(1, 10, 10), List.of(tag.m_128451_("totalCatches"), tag.m_128451_("fishStreak"), tag.m_128451_("comboRecord")));
        // Entries are read as a list of compound tags (type 10); the first names the item in
        // words.
        assertEquals("Raw Salmon", tag.m_128437_("catches", 10).m_128728_(0).m_128461_("item"));

        NetworkHandler.CHANNEL.sendToServer(new CatchItemPacket(new ItemStack(Items.f_42526_), 0.2f, false, true, false));
        send(new ItemStack(Items.f_42526_, 2), 0.2f, false, true, false);
        // The first packet had no cast, and the second claims a stack of 2; neither adds any cod.
        assertEquals(0, count(Items.f_42526_), "no cast, or more than the minigame lands");
        send(new ItemStack(Items.f_42526_), 0.2f, true, true, true);
        // The false rain and luck claims earn nothing, but the catch itself still arrives as one
        // cod.
        assertEquals(1, count(Items.f_42526_), "rain and luck claimed without either");
        game.level.raining = true;
        send(new ItemStack(Items.f_42526_), 0.2f, true, true, false);
        // In real rain the catch doubles: 1 cod already held plus 2 gives 3.
        assertEquals(3, count(Items.f_42526_));
        ItemStack rod = new ItemStack(Items.f_42523_);
        rod.enchant(Enchantments.f_44953_, 1);
        inv.m_6836_(Inventory.OFFHAND_SLOT, rod);
        send(new ItemStack(Items.f_42526_), 0.8f, true, true, true);
        // With rain and an enchanted rod in the off hand, the luck claim holds and the catch
        // arrives as four of another item; the 0.8 depth adds a depth bonus chat line.
        assertEquals(4, count(Items.f_42530_));
        assertTrue(chat().get(chat().size() - 1).startsWith("[Depth Bonus] "));

        ItemStack water = new ItemStack(Items.f_42589_);
        water.m_41784_().m_128359_("Potion", "minecraft:water");
        send(water, 0.5f, false, false, true);
        // The bottle lands in slot 5 or 6, depending on how earlier catches and rewards filled the
        // inventory.
        ItemStack arrived = inv.m_8020_(6).m_41619_() ? inv.m_8020_(5) : inv.m_8020_(6);
        assertTrue(ItemStack.m_150942_(water, arrived));
        // Equal tags but a different object: the player receives a copy, not the sent stack.
        assertNotSame(water, arrived);
        // Five catches were accepted, yet the journal counts four; the water bottle was sent with
        // the fish flag false.
        assertEquals(4, journal.m_41783_().m_128451_("totalCatches"));
    }

    @Test
    void aChestNearbyTakesTheCatchAndPassesOnWhatDoesNotFit() {
        BlockPos near = new BlockPos(8, 68, -9);
        game.place(new ItemStack(ModItems.FISHING_CHEST.get()), near, Direction.NORTH);
        FishingChestBlockEntity chest = (FishingChestBlockEntity) game.level.m_7702_(near);
        for (int i = 0; i < 27; i++) chest.m_6836_(i, new ItemStack(Items.f_42415_, 64));
        chest.m_6836_(26, new ItemStack(Items.f_42526_, 63));
        game.level.raining = true;
        send(new ItemStack(Items.f_42526_), 0.2f, true, true, false);
        // Rain gives 2 cod: one tops the chest's slot 26 up to 64, and the other goes to the
        // player.
        assertEquals(64, chest.m_8020_(26).m_41613_());
        assertEquals(1, count(Items.f_42526_));

        chest.m_6836_(26, ItemStack.f_41583_);
        send(new ItemStack(Items.f_42527_), 0.2f, true, true, false);
        // With slot 26 empty, the chest takes both rained salmon and the player gets none.
        assertEquals(2, chest.m_8020_(26).m_41613_());
        assertEquals(0, count(Items.f_42527_));

        for (int i = 0; i < 36; i++) inv.m_6836_(i, new ItemStack(Items.f_42415_, 64));
        game.breakBlock(near);
        game.level.drops.clear();
        send(new ItemStack(Items.f_42416_, 3), 0.2f, false, false, false);
        // With the inventory full and the chest broken, the three ingots are dropped in the world.
        assertEquals("[3 minecraft:iron_ingot]", game.level.drops.toString());
    }

    @Test
    void withoutLuckOfTheSeaNothingIsCooked() {
        send(new ItemStack(Items.f_42527_), 0.2f, false, true, false);
        assertEquals(1, count(Items.f_42527_));
        // The catch stays raw salmon when luck is neither claimed nor held.
        assertEquals(0, count(Items.f_42531_));
    }
}
