/*
 * Registers /resetfishing journal, which clears the data on the first Fishing Journal found in the
 * running player's inventory and reports the outcome. Only the full resetfishing then journal path
 * executes; the bare resetfishing node has no executes of its own.
 */
package com.example.fishingminigame.command;

import com.example.fishingminigame.init.ModItems;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ResetFishingCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("resetfishing")
                        .then(Commands.m_82127_("journal")
                                .executes(ctx -> {
                                    var sender = ctx.getSource().m_81373_();
                                    // A source that is not a ServerPlayer, including a null
                                    // sender, skips the search and falls to return 0 with no
                                    // message sent.
                                    if (sender instanceof ServerPlayer player) {
                                        // Find the first journal in the inventory and reset its NBT
                                        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                                            var stack = player.m_150109_().m_8020_(i);
                                            if (stack.m_41720_() == ModItems.FISHING_JOURNAL.get()) {
                                                stack.m_41751_(new CompoundTag()); // Reset NBT
                                                ctx.getSource().m_288197_(() -> Component.m_237113_("Fishing Journal reset!"), false);
                                                return 1;
                                            }
                                        }
                                        // Reached only by a player with no journal in any slot;
                                        // the error goes to the source and the method still
                                        // returns 0.
                                        ctx.getSource().m_81352_(Component.m_237113_("No Fishing Journal found in inventory!"));
                                    }
                                    return 0;
                                })
                        )
        );
    }
}
