/*
 * Damages the sender's rod by one point per packet. It carries no data, so encode writes nothing
 * and decode only builds a new instance.
 */
package com.example.fishingminigame.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkEvent;

public class DamageRodPacket {

    public static void encode(DamageRodPacket pkt, FriendlyByteBuf buf) {}

    public static DamageRodPacket decode(FriendlyByteBuf buf) {
        return new DamageRodPacket();
    }

    /**
     * The main hand wins: if both hands hold Items.f_42523_, only that one is damaged. The
     * callback passes the matching hand to m_21190_.
     */
    public static void handle(DamageRodPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            ItemStack mainHand = player.m_21205_();
            ItemStack offHand = player.m_21206_();

            if (mainHand.m_150930_(Items.f_42523_)) {
                mainHand.m_41622_(1, player, p -> p.m_21190_(InteractionHand.MAIN_HAND));
            } else if (offHand.m_150930_(Items.f_42523_)) {
                offHand.m_41622_(1, player, p -> p.m_21190_(InteractionHand.OFF_HAND));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
