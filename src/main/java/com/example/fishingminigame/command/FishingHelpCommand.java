/*
 * Registers a /fishinghelp chat command that prints a fixed, multi-section guide to whoever runs
 * it. register adds one literal node whose executes lambda sends each line through the command
 * source in order, and the private colored helper builds every colored piece. Lines that mix
 * colors are assembled from several colored pieces chained with m_7220_, so each piece keeps its
 * own ChatFormatting. Nothing is read from game state: all text, colors and numbers are literals,
 * so the output is the same on every run.
 */
package com.example.fishingminigame.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class FishingHelpCommand {

    /**
     * Call with the dispatcher that commands are registered into; the node takes no arguments and
     * carries no requires check, so any command source can run it.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("fishinghelp")
                        .executes(ctx -> {
                            // Every line below goes to this one source, in the order written.
                            CommandSourceStack src = ctx.getSource();

                            // Empty literal components serve as spacer lines; each section below
                            // ends with one to keep sections apart in chat.
                            src.m_243053_(Component.m_237113_(""));
                            // This gold line and the one after the heading bracket the aqua title;
                            // their lengths are fixed literals, so changing the title text may
                            // need matching edits to both.
                            src.m_243053_(colored("\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2557", ChatFormatting.GOLD));
                            // The heading is three pieces, gold padding, the aqua title, then gold
                            // padding again, joined with m_7220_ so only the title is aqua.
                            src.m_243053_(colored("\u2551       ", ChatFormatting.GOLD)
                                    .m_7220_(colored("\ud83c\udfa3 FISHING MINIGAME \ud83c\udfa3", ChatFormatting.AQUA))
                                    .m_7220_(colored("       \u2551", ChatFormatting.GOLD)));
                            src.m_243053_(colored("\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u255d", ChatFormatting.GOLD));
                            src.m_243053_(Component.m_237113_(""));

                            // How to play
                            src.m_243053_(colored("\u25b6 HOW TO PLAY", ChatFormatting.YELLOW));
                            src.m_243053_(colored("  Cast your fishing rod into water", ChatFormatting.WHITE));
                            src.m_243053_(colored("  A minigame will open automatically", ChatFormatting.WHITE));
                            // Five pieces alternate white and green so only the key names stand
                            // out, and all five end up on one chat line.
                            src.m_243053_(colored("  Use ", ChatFormatting.WHITE)
                                    .m_7220_(colored("WASD", ChatFormatting.GREEN))
                                    .m_7220_(colored(" or ", ChatFormatting.WHITE))
                                    .m_7220_(colored("Arrow Keys", ChatFormatting.GREEN))
                                    .m_7220_(colored(" to move hook", ChatFormatting.WHITE)));
                            src.m_243053_(colored("  Catch fish and treasures with your hook!", ChatFormatting.WHITE));
                            src.m_243053_(Component.m_237113_(""));

                            // Depth zones
                            src.m_243053_(colored("\u25b6 DEPTH ZONES", ChatFormatting.YELLOW));
                            // Each zone name has its own color and the description after it stays
                            // gray; the descriptions are plain text and nothing here checks them
                            // against loot logic.
                            src.m_243053_(colored("  \u25cf Shallow ", ChatFormatting.GREEN)
                                    .m_7220_(colored("- Common fish, basic loot", ChatFormatting.GRAY)));
                            src.m_243053_(colored("  \u25cf Medium ", ChatFormatting.YELLOW)
                                    .m_7220_(colored("- Better fish, more treasures", ChatFormatting.GRAY)));
                            src.m_243053_(colored("  \u25cf Deep ", ChatFormatting.RED)
                                    .m_7220_(colored("- Rare loot, x2 bonus, special items!", ChatFormatting.GRAY)));
                            src.m_243053_(Component.m_237113_(""));

                            // Bonuses
                            src.m_243053_(colored("\u25b6 BONUSES & ENCHANTMENTS", ChatFormatting.YELLOW));
                            // The multipliers and rewards listed are literals; if the behaviour
                            // they describe changes, this text must be edited by hand to match.
                            src.m_243053_(colored("  \u2614 Rain ", ChatFormatting.AQUA)
                                    .m_7220_(colored("- x2 loot multiplier", ChatFormatting.WHITE)));
                            src.m_243053_(colored("  \u2728 Luck of the Sea ", ChatFormatting.LIGHT_PURPLE)
                                    .m_7220_(colored("- Auto-cook fish!", ChatFormatting.WHITE)));
                            src.m_243053_(colored("  \ud83d\udd25 10 Fish Streak ", ChatFormatting.GOLD)
                                    .m_7220_(colored("- Bonus +3 Iron Ingots", ChatFormatting.WHITE)));
                            src.m_243053_(colored("  \ud83c\udfaf Deep Zone ", ChatFormatting.RED)
                                    .m_7220_(colored("- x2 loot + rare treasures", ChatFormatting.WHITE)));
                            src.m_243053_(Component.m_237113_(""));

                            // Special fish
                            src.m_243053_(colored("\u25b6 SPECIAL FISH", ChatFormatting.YELLOW));
                            // Effect names and durations are display text only; this method
                            // applies no effects.
                            src.m_243053_(colored("  \ud83d\udc1f Golden Carp ", ChatFormatting.GOLD)
                                    .m_7220_(colored("- Absorption + Regen II", ChatFormatting.GRAY)));
                            src.m_243053_(colored("  \ud83d\udc1f Golden Salmon ", ChatFormatting.GOLD)
                                    .m_7220_(colored("- Strength III (5 min)", ChatFormatting.GRAY)));
                            src.m_243053_(colored("  \ud83d\udc1f Angler Fish ", ChatFormatting.DARK_AQUA)
                                    .m_7220_(colored("- Night Vision (10 min)", ChatFormatting.GRAY)));
                            src.m_243053_(colored("  \ud83d\udc1f Trout ", ChatFormatting.BLUE)
                                    .m_7220_(colored("- Water Breathing (10 min)", ChatFormatting.GRAY)));
                            src.m_243053_(Component.m_237113_(""));

                            // Deep treasures
                            src.m_243053_(colored("\u25b6 DEEP WATER TREASURES", ChatFormatting.YELLOW));
                            // Single-color lines need no chaining, so colored is passed straight
                            // to m_243053_.
                            src.m_243053_(colored("  \ud83d\udc8e Diamond, Emerald, Gold, Iron", ChatFormatting.AQUA));
                            src.m_243053_(colored("  \ud83d\udc1a Nautilus Shell, Prismarine Shards", ChatFormatting.AQUA));
                            src.m_243053_(colored("  \ud83d\udc99 Heart of the Sea, Trident!", ChatFormatting.LIGHT_PURPLE));
                            src.m_243053_(Component.m_237113_(""));

                            // Items
                            src.m_243053_(colored("\u25b6 MOD ITEMS", ChatFormatting.YELLOW));
                            // Item entries follow the name-then-gray-description pattern; the dark
                            // gray line after them is indented further so it reads as a note on
                            // the chest entries.
                            src.m_243053_(colored("  \ud83d\udcd6 Fishing Journal ", ChatFormatting.GREEN)
                                    .m_7220_(colored("- Track all your catches", ChatFormatting.GRAY)));
                            src.m_243053_(colored("  \ud83d\udce6 Fishing Chest ", ChatFormatting.GREEN)
                                    .m_7220_(colored("- Auto-collect loot nearby", ChatFormatting.GRAY)));
                            src.m_243053_(colored("  \ud83d\udce6 Big Fishing Chest ", ChatFormatting.GREEN)
                                    .m_7220_(colored("- Place 2 chests together!", ChatFormatting.GRAY)));
                            src.m_243053_(colored("     Works with hoppers for automation", ChatFormatting.DARK_GRAY));
                            src.m_243053_(Component.m_237113_(""));

                            // Crafting
                            src.m_243053_(colored("\u25b6 CRAFTING", ChatFormatting.YELLOW));
                            src.m_243053_(colored("  Check JEI/REI for all recipes!", ChatFormatting.GRAY));
                            // Recipe lines are text only; no recipe is looked up, so they can
                            // drift from the real recipes.
                            src.m_243053_(colored("  Fishing Chest = Chest + Fishing Rod", ChatFormatting.GRAY));
                            src.m_243053_(colored("  Fishing Journal = Book + Fishing Rod", ChatFormatting.GRAY));
                            src.m_243053_(Component.m_237113_(""));

                            // Commands
                            src.m_243053_(colored("\u25b6 COMMANDS", ChatFormatting.YELLOW));
                            src.m_243053_(colored("  /fishinghelp ", ChatFormatting.GREEN)
                                    .m_7220_(colored("- Show this help", ChatFormatting.GRAY)));
                            // This entry matches the resetfishing then journal literals registered
                            // by ResetFishingCommand; renaming either side leaves players typing a
                            // command that does not exist.
                            src.m_243053_(colored("  /resetfishing journal ", ChatFormatting.GREEN)
                                    .m_7220_(colored("- Reset your journal", ChatFormatting.GRAY)));
                            src.m_243053_(Component.m_237113_(""));

                            // Tips
                            src.m_243053_(colored("\u25b6 TIPS", ChatFormatting.YELLOW));
                            // The tips restate bonuses listed above, so editing one section
                            // usually means editing the other.
                            src.m_243053_(colored("  \u2022 Fish during rain for double loot!", ChatFormatting.GRAY));
                            src.m_243053_(colored("  \u2022 Go deep for rare treasures", ChatFormatting.GRAY));
                            src.m_243053_(colored("  \u2022 Enchant rod with Luck of the Sea", ChatFormatting.GRAY));
                            src.m_243053_(colored("  \u2022 Use Fishing Chest for auto-collection", ChatFormatting.GRAY));
                            src.m_243053_(Component.m_237113_(""));

                            // Contact
                            src.m_243053_(colored("\u25b6 SUPPORT", ChatFormatting.YELLOW));
                            src.m_243053_(colored("  Discord: ", ChatFormatting.WHITE)
                                    .m_7220_(colored("modsupport_0", ChatFormatting.AQUA)));
                            src.m_243053_(colored("  Found a bug? Message me!", ChatFormatting.GRAY));
                            src.m_243053_(Component.m_237113_(""));
                            // A final gold line closes the output as one literal with no chained
                            // pieces.
                            src.m_243053_(colored("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550", ChatFormatting.GOLD));

                            // Brigadier takes the lambda's int as the command result; returning 1
                            // reports one success, and no path here returns any other value.
                            return 1;
                        })
        );
    }

    /**
     * Wraps text in a literal component via m_237113_ and applies the color with m_130940_;
     * returning MutableComponent lets callers chain more pieces with m_7220_, each keeping its own
     * color.
     */
    private static MutableComponent colored(String text, ChatFormatting color) {
        return Component.m_237113_(text).m_130940_(color);
    }
}
