/*
 * Registers one creative tab whose icon is built from a vanilla item, whose title comes from the
 * translation key itemGroup.fishingminigame, and whose contents are the six mod items listed in
 * the display callback.
 */
package com.example.fishingminigame.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTab {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "fishingminigame");

    public static final RegistryObject<CreativeModeTab> FISHING_TAB =
            TABS.register("fishing_tab", () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(Items.f_42523_))
                    .m_257941_(Component.m_237115_("itemGroup.fishingminigame"))
                    .m_257501_((params, output) -> {
                        // Items are added in this order, which is the order they appear in the
                        // tab; each get() runs when the tab is filled, so all six must be
                        // registered by then.
                        output.m_246326_(ModItems.FISHING_JOURNAL.get());
                        output.m_246326_(ModItems.FISHING_CHEST.get());
                        output.m_246326_(ModItems.GOLDEN_CARP.get());
                        output.m_246326_(ModItems.GOLDEN_SALMON.get());
                        output.m_246326_(ModItems.ANGLER_FISH.get());
                        output.m_246326_(ModItems.TROUT.get());
                    })
                    .m_257652_());
}
