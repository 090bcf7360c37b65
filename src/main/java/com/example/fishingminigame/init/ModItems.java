/*
 * Declares every item of the mod in one deferred register: the journal, the block item that places
 * the fishing chest, and four edible fish that share SpecialFishItem and differ only by their
 * FishType.
 */
package com.example.fishingminigame.init;

import com.example.fishingminigame.item.FishingJournalItem;
import com.example.fishingminigame.item.SpecialFishItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "fishingminigame");

    /**
     * The journal is the only item here that adds a property, the argument 1, on top of default
     * properties.
     */
    public static final RegistryObject<Item> FISHING_JOURNAL =
            ITEMS.register("fishing_journal", () -> new FishingJournalItem(
                    new Item.Properties().m_41487_(1)));

    /**
     * Uses the same registry name as the block it places; the block's get() is deferred until this
     * supplier runs.
     */
    public static final RegistryObject<Item> FISHING_CHEST =
            ITEMS.register("fishing_chest", () -> new BlockItem(
                    ModBlocks.FISHING_CHEST.get(), new Item.Properties()));

    /**
     * Fish items take no properties here; SpecialFishItem's constructor supplies the food
     * settings, and the FishType picks the effects applied when eaten.
     */
    public static final RegistryObject<Item> GOLDEN_CARP =
            ITEMS.register("golden_carp", () -> new SpecialFishItem(
                    SpecialFishItem.FishType.GOLDEN_CARP));

    public static final RegistryObject<Item> GOLDEN_SALMON =
            ITEMS.register("golden_salmon", () -> new SpecialFishItem(
                    SpecialFishItem.FishType.GOLDEN_SALMON));

    public static final RegistryObject<Item> ANGLER_FISH =
            ITEMS.register("angler_fish", () -> new SpecialFishItem(
                    SpecialFishItem.FishType.ANGLER_FISH));

    public static final RegistryObject<Item> TROUT =
            ITEMS.register("trout", () -> new SpecialFishItem(
                    SpecialFishItem.FishType.TROUT));
}
