/*
 * Turns one catch from the fishing minigame into items on the server. The client sends the stack,
 * a float depth and three flags, and handle then runs on the server thread through enqueueWork. It
 * checks the stack against catchLimit, then gives one copy per multiplier step, either to the
 * first FishingChestBlockEntity found near the player or to the player. It then adds a random deep
 * bonus, updates a journal and finally calls m_146870_ on the hook. The static helpers share no
 * state.
 */
package com.example.fishingminigame.network;

import com.example.fishingminigame.block.FishingChestBlockEntity;
import com.example.fishingminigame.init.ModItems;
import com.example.fishingminigame.item.FishingJournalItem;

import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class CatchItemPacket {

    private final ItemStack item;
    private final float depth;
    private final boolean raining;
    private final boolean isFish;
    /**
     * Only counts if the rod chosen in handle also has the Enchantments.f_44953_ level above zero.
     */
    private final boolean hasLuckOfSea;

    public CatchItemPacket(ItemStack item, float depth, boolean raining, boolean isFish, boolean hasLuckOfSea) {
        this.item = item;
        this.depth = depth;
        this.raining = raining;
        this.isFish = isFish;
        this.hasLuckOfSea = hasLuckOfSea;
    }

    /**
     * The field order here must match the read order in decode, or every later field is read from
     * the wrong bytes.
     */
    public static void encode(CatchItemPacket pkt, FriendlyByteBuf buf) {
        buf.m_130055_(pkt.item);
        buf.writeFloat(pkt.depth);
        buf.writeBoolean(pkt.raining);
        buf.writeBoolean(pkt.isFish);
        buf.writeBoolean(pkt.hasLuckOfSea);
    }

    public static CatchItemPacket decode(FriendlyByteBuf buf) {
        return new CatchItemPacket(
            buf.m_130267_(),
            buf.readFloat(),
            buf.readBoolean(),
            buf.readBoolean(),
            buf.readBoolean()
        );
    }

    /**
     * setPacketHandled at the end runs at once, before the queued work has run.
     */
    public static void handle(CatchItemPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A catch needs the player's cast hook and a stack the minigame can land
            if (player == null || pkt.item.m_41619_() || player.f_36083_ == null
                    || pkt.item.m_41613_() > catchLimit(pkt.item)) return;

            // A count above the limit drops the whole packet, not just the excess: for example, 4
            // of Items.f_42416_ against a limit of 3 gives nothing.
            Level level = player.m_9236_();
            // Falls back to the off hand whatever it holds, so luck is false when neither hand's
            // stack carries the enchantment.
            ItemStack rod = player.m_21205_().m_150930_(Items.f_42523_) ? player.m_21205_() : player.m_21206_();
            boolean luck = pkt.hasLuckOfSea && EnchantmentHelper.m_44843_(Enchantments.f_44953_, rod) > 0;

            // Both conditions double the count: a raining flag confirmed by m_46471_ plus a depth
            // of 0.8 gives 4 copies, and either one alone gives 2.
            int multiplier = 1;
            if (pkt.raining && level.m_46471_()) multiplier *= 2;
            if (pkt.depth > 0.7f) multiplier *= 2;

            // Cerca baú nelle vicinanze
            FishingChestBlockEntity chest = findNearbyChest(level, player.m_20183_());

            for (int i = 0; i < multiplier; i++) {
                // A fresh copy each pass, so a stack kept by the chest or inventory is never
                // handed out again.
                ItemStack toGive = pkt.item.m_41777_();
                if (luck) {
                    toGive = cookIfPossible(toGive);
                }

                // m_6596_ runs only after addItem reports success; when it fails, the copy goes to
                // the player.
                boolean toChest = chest != null && chest.addItem(toGive);
                if (toChest) {
                    chest.m_6596_();
                } else {
                    giveItem(player, toGive);
                }
            }

            // Bonus se molto profondo
            if (pkt.depth > 0.7f) {
                // The chat line names the bonus by its m_41786_ string, whether it went to the
                // chest or the player.
                ItemStack bonus = getDeepBonus();
                boolean bonusToChest = chest != null && chest.addItem(bonus);
                if (bonusToChest) {
                    chest.m_6596_();
                } else {
                    giveItem(player, bonus);
                }
                player.m_213846_(Component.m_237113_("[Depth Bonus] " + bonus.m_41786_().getString()));
            }

            // Journal
            if (pkt.isFish) {
                // Gets the uncooked pkt.item and counts once, however large the multiplier.
                updateJournal(player, pkt.item);
            }

            // Rimuove l'amo lanciato dal giocatore
            if (player.f_36083_ != null) {
                player.f_36083_.m_146870_();
            }
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Scans a 21 by 11 by 21 box of 4851 positions, with dx outermost and dz innermost. It returns
     * the first match in that order, not the nearest one, or null if there is none.
     */
    private static FishingChestBlockEntity findNearbyChest(Level level, BlockPos pos) {
        for (int dx = -10; dx <= 10; dx++) {
            for (int dy = -5; dy <= 5; dy++) {
                for (int dz = -10; dz <= 10; dz++) {
                    BlockPos checkPos = pos.m_7918_(dx, dy, dz);
                    if (level.m_7702_(checkPos) instanceof FishingChestBlockEntity chest) {
                        return chest;
                    }
                }
            }
        }
        return null;
    }

    private static void giveItem(ServerPlayer player, ItemStack stack) {
        // The copy keeps the caller's stack unchanged, and after a failed insert it holds the
        // remainder that gets dropped.
        ItemStack copy = stack.m_41777_();
        // Drop only what did not fit into the inventory
        if (!player.m_150109_().m_36054_(copy)) {
            player.m_36176_(copy, false);
        }
    }

    /**
     * Only the first journal in slot order is updated, because of the break. fishStreak is never
     * reset here, so 9 becomes 10 and pays 3 of Items.f_42416_, and so does every later multiple
     * of ten.
     */
    private static void updateJournal(ServerPlayer player, ItemStack caught) {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41720_() != ModItems.FISHING_JOURNAL.get()) continue;
            CompoundTag tag = stack.m_41784_();
            int total = tag.m_128451_("totalCatches") + 1;
            int streak = tag.m_128451_("fishStreak") + 1;
            tag.m_128405_("totalCatches", total);
            tag.m_128405_("fishStreak", streak);
            FishingJournalItem.recordCatch(stack, caught, streak);

            if (streak % 10 == 0) {
                giveItem(player, new ItemStack(Items.f_42416_, 3));
                player.m_213846_(Component.m_237113_("[Fishing] " + streak + " fish streak! +3 Iron Ingots!"));
            }
            break;
        }
    }

    /**
     * With r in the range 0 to under 100, the thresholds give 20, 15, 15, 15, 10, 8, 7, 6 and 4
     * percent. A count such as 2 + (int)(random * 3) comes out as 2, 3 or 4.
     */
    private static ItemStack getDeepBonus() {
        double r = Math.random() * 100;
        if (r < 20) return new ItemStack(Items.f_42415_, 1 + (int) (Math.random() * 2));
        if (r < 35) return new ItemStack(Items.f_42616_, 2 + (int) (Math.random() * 3));
        if (r < 50) return new ItemStack(Items.f_42417_, 2 + (int) (Math.random() * 3));
        if (r < 65) return new ItemStack(Items.f_42416_, 3 + (int) (Math.random() * 4));
        if (r < 75) return new ItemStack(Items.f_42695_, 4 + (int) (Math.random() * 4));
        if (r < 83) return new ItemStack(Items.f_42696_, 3 + (int) (Math.random() * 3));
        if (r < 90) return new ItemStack(Items.f_42715_, 1 + (int) (Math.random() * 2));
        if (r < 96) return new ItemStack(Items.f_42716_);
        return new ItemStack(Items.f_42713_);
    }

    // The largest count of this stack that the minigame can land, 0 when it lands no such stack
    private static int catchLimit(ItemStack s) {
        // A stack whose m_41783_ is non-null is rejected unless it is one of these four items.
        if (s.m_41783_() != null && !Stream.of(Items.f_42411_, Items.f_42690_, Items.f_42523_, Items.f_42589_).anyMatch(s::m_150930_)) return 0;
        if (s.m_150930_(Items.f_42532_)) return 10;
        if (s.m_150930_(Items.f_42695_)) return 5;
        if (s.m_150930_(Items.f_42416_)) return 3;
        if (s.m_150930_(Items.f_42417_) || s.m_150930_(Items.f_42616_)) return 2;
        // Any other listed item may come only as a single, and anything unlisted gives 0, so
        // handle rejects it.
        return Stream.of(Items.f_42526_, Items.f_42527_, Items.f_42528_, Items.f_42529_, ModItems.GOLDEN_CARP.get(),
                ModItems.GOLDEN_SALMON.get(), ModItems.ANGLER_FISH.get(), ModItems.TROUT.get(), Items.f_42094_, Items.f_42399_,
                Items.f_42523_, Items.f_42454_, Items.f_42463_, Items.f_42583_, Items.f_42398_, Items.f_42401_, Items.f_42589_,
                Items.f_42500_, Items.f_42109_, Items.f_42411_, Items.f_42690_, Items.f_42715_, Items.f_42656_, Items.f_42450_,
                Items.f_42415_, Items.f_42716_, Items.f_42713_).anyMatch(s::m_150930_) ? 1 : 0;
    }

    /**
     * Keeps the count when it converts, and otherwise returns the same stack it was given.
     */
    private static ItemStack cookIfPossible(ItemStack stack) {
        if (stack.m_150930_(Items.f_42526_)) return new ItemStack(Items.f_42530_, stack.m_41613_());
        if (stack.m_150930_(Items.f_42527_)) return new ItemStack(Items.f_42531_, stack.m_41613_());
        return stack;
    }
}
