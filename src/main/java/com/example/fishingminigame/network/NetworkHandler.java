/*
 * Builds the mod's single channel and binds both packet classes to it with their codec and handler
 * methods.
 */
package com.example.fishingminigame.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {

    private static final String VERSION = "1";

    /**
     * Both sides accept only a version equal to "1", so a peer with a different value is refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("fishingminigame", "main"),
        () -> VERSION,
        version -> VERSION.equals(version),
        version -> VERSION.equals(version)
    );

    /**
     * Ids 0 and 1 must match on both sides, and this must run before either packet is sent.
     */
    public static void register() {
        CHANNEL.registerMessage(0, CatchItemPacket.class,
            CatchItemPacket::encode,
            CatchItemPacket::decode,
            CatchItemPacket::handle);

        CHANNEL.registerMessage(1, DamageRodPacket.class,
            DamageRodPacket::encode,
            DamageRodPacket::decode,
            DamageRodPacket::handle);
    }
}
