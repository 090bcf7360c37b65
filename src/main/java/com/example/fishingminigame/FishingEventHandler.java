/*
 * Tracks the rain state and the player's fishing hook on each client tick, keeping per-hook
 * progress in instance fields between ticks. When the rain state flips, the player gets one
 * coloured chat message. When no screen is open, a hook with a new id resets the counters and
 * sends a single DamageRodPacket to the server. Once that hook has counted five ticks in water,
 * the minigame screen opens with it. When there is no hook, the per-hook fields are reset.
 */
package com.example.fishingminigame;

import com.example.fishingminigame.client.FishingMinigameScreen;
import com.example.fishingminigame.network.DamageRodPacket;
import com.example.fishingminigame.network.NetworkHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Client tick handler - sends a rod damage packet when a new hook is cast,
 * then opens the fishing minigame GUI once the hook has been in water for a few ticks.
 */
@OnlyIn(Dist.CLIENT)
public class FishingEventHandler {

    /**
     * -1 marks that no hook is tracked, so the next hook seen with any other id is handled as a
     * new cast.
     */
    private int lastHookId = -1;
    /**
     * Counts up only while the hook is in water and never resets when it leaves, so time in water
     * adds up across separate dips.
     */
    private int ticksInWater = 0;
    /**
     * Latches once the screen opens, so each hook opens the minigame at most once.
     */
    private boolean minigameOpened = false;
    private boolean durabilityDamaged = false;
    /**
     * Starts false, so if it is already raining on the first tick, "Rain started" is shown
     * straight away.
     */
    private boolean wasRaining = false;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Handling only the END phase keeps the logic to one run per tick rather than two.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // Everything below dereferences these two fields, so the whole tick is skipped until both
        // are set.
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        // Rain notification
        boolean isRaining = mc.f_91073_.m_46471_();
        if (isRaining != wasRaining) {
            if (isRaining) {
                mc.f_91074_.m_213846_(
                    Component.m_237113_("[Fishing] Rain started! x2 loot bonus active!")
                        .m_130938_(s -> s.m_178520_(0x55AAFF)));
            } else {
                mc.f_91074_.m_213846_(
                    Component.m_237113_("[Fishing] Rain stopped. Bonus ended.")
                        .m_130938_(s -> s.m_178520_(0xAAAAAA)));
            }
            // Stored only after the message, so each transition produces exactly one notification.
            wasRaining = isRaining;
        }

        // Don't open if a GUI is already open
        if (mc.f_91080_ != null) return;

        // The rain check runs before the open-screen guard, so weather messages still arrive while
        // a screen is up, but hook tracking pauses then, including while the minigame itself is
        // showing.
        FishingHook hook = mc.f_91074_.f_36083_;

        if (hook != null) {
            // Detect new hook cast
            if (hook.m_19879_() != lastHookId) {
                // Updating the id first means later ticks for the same hook skip this block, so
                // the damage packet goes out once per cast.
                lastHookId = hook.m_19879_();
                ticksInWater = 0;
                minigameOpened = false;
                durabilityDamaged = false;

                // Send only 1 durability damage packet to server
                NetworkHandler.CHANNEL.sendToServer(new DamageRodPacket());
                durabilityDamaged = true;
            }

            // Example: the hook lands in water on tick 1, and on tick 5 the count reaches 5 and
            // the screen opens.
            if (hook.m_20069_() && !minigameOpened) {
                ticksInWater++;
                if (ticksInWater >= 5) {
                    minigameOpened = true;
                    mc.m_91152_(new FishingMinigameScreen(hook));
                }
            }
        } else {
            // Clears the tracking so the next cast starts from zero.
            lastHookId = -1;
            ticksInWater = 0;
            minigameOpened = false;
            durabilityDamaged = false;
        }
    }
}
