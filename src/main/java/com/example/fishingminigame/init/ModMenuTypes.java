/*
 * Registers two menu types, fishing_chest and big_fishing_chest, that both create FishingChestMenu
 * through the same constructor reference, so in this code they differ only by registry name.
 */
package com.example.fishingminigame.init;

import com.example.fishingminigame.block.FishingChestMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "fishingminigame");

    /**
     * IForgeMenuType.create takes a factory that also receives a buffer of extra data sent when
     * the menu opens, so FishingChestMenu::new must accept it.
     */
    public static final RegistryObject<MenuType<FishingChestMenu>> FISHING_CHEST =
            MENUS.register("fishing_chest", () ->
                    IForgeMenuType.create(FishingChestMenu::new));

    public static final RegistryObject<MenuType<FishingChestMenu>> BIG_FISHING_CHEST =
            MENUS.register("big_fishing_chest", () ->
                    IForgeMenuType.create(FishingChestMenu::new));
}
