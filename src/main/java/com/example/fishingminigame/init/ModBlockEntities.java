/*
 * Registers the block entity type for the fishing chest under the fishingminigame namespace,
 * binding FishingChestBlockEntity's constructor to the chest block.
 */
package com.example.fishingminigame.init;

import com.example.fishingminigame.block.FishingChestBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "fishingminigame");

    /**
     * The block is fetched inside the supplier, so it resolves only when this registry entry is
     * built; the chest block must already be registered by then.
     */
    public static final RegistryObject<BlockEntityType<FishingChestBlockEntity>> FISHING_CHEST =
            BLOCK_ENTITIES.register("fishing_chest", () ->
                    BlockEntityType.Builder.m_155273_(FishingChestBlockEntity::new, ModBlocks.FISHING_CHEST.get()).m_58966_(null));
}
