// Stand-in for Forge's MinecraftForge: the game event bus (a new one each time the host starts the game).
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    public static IEventBus EVENT_BUS = new IEventBus();
}
