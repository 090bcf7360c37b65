/*
 * Declares the mod's blocks in a deferred register for the fishingminigame namespace, which holds
 * the single fishing chest block.
 */
package com.example.fishingminigame.init;

import com.example.fishingminigame.block.FishingChestBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "fishingminigame");

    /**
     * Built lazily by the register; the property chain sets a 2.5f value, a sound type and one
     * more flag, and ModItems and ModBlockEntities both reach this block through get().
     */
    public static final RegistryObject<Block> FISHING_CHEST =
            BLOCKS.register("fishing_chest", () -> new FishingChestBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(2.5f)
                            .m_60918_(SoundType.f_56736_)
                            .m_60955_()));
}
