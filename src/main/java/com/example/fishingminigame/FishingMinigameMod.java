/*
 * Wires the mod into Forge when it loads. The constructor hands each deferred register to the mod
 * event bus and sets up the packet channel. It then subscribes the class's static handler to the
 * mod bus and the instance's handler to the game bus. Client setup adds the per-tick fishing
 * handler and binds both chest menu types to their screens. Command registration runs whenever the
 * game bus posts its command event.
 */
package com.example.fishingminigame;

import com.example.fishingminigame.client.BigFishingChestScreen;
import com.example.fishingminigame.client.FishingChestScreen;
import com.example.fishingminigame.command.FishingHelpCommand;
import com.example.fishingminigame.command.ResetFishingCommand;
import com.example.fishingminigame.init.ModBlockEntities;
import com.example.fishingminigame.init.ModBlocks;
import com.example.fishingminigame.init.ModCreativeTab;
import com.example.fishingminigame.init.ModItems;
import com.example.fishingminigame.init.ModMenuTypes;
import com.example.fishingminigame.network.NetworkHandler;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Entry point: registers the registries on the mod bus, the packets, the commands and, on the client, the tick handler
 * and the chest screens.
 */
@Mod("fishingminigame")
public class FishingMinigameMod {

    public FishingMinigameMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The registers are attached in the constructor because the mod bus fires its registry
        // events after construction; a register attached later would never be filled.
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModMenuTypes.MENUS.register(modBus);
        ModCreativeTab.TABS.register(modBus);
        NetworkHandler.register();
        // Registering the class object picks up only static subscriber methods, so onClientSetup
        // fires here and onRegisterCommands does not.
        modBus.register(FishingMinigameMod.class);
        // Registering the instance picks up only non-static subscriber methods, which routes
        // onRegisterCommands to the game bus where command events are posted.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        MinecraftForge.EVENT_BUS.register(new FishingEventHandler());
        // Client setup may run off the main thread, so binding screens is deferred through
        // enqueueWork to run on it.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenuTypes.FISHING_CHEST.get(), FishingChestScreen::new);
            MenuScreens.m_96206_(ModMenuTypes.BIG_FISHING_CHEST.get(), BigFishingChestScreen::new);
        });
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        FishingHelpCommand.register(event.getDispatcher());
        ResetFishingCommand.register(event.getDispatcher());
    }
}
