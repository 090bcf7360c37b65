/*
 * Client screen for a FishingChestMenu that sets a taller panel size in its constructor, paints
 * the panel from two slices of the generic_54 texture in m_7286_, and runs the superclass render
 * between m_280273_ and m_280072_ in m_88315_.
 */
package com.example.fishingminigame.client;

import com.example.fishingminigame.block.FishingChestMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class BigFishingChestScreen extends AbstractContainerScreen<FishingChestMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/gui/container/generic_54.png");

    public BigFishingChestScreen(FishingChestMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // 222 is set before f_97731_ is computed from it, so f_97731_ becomes 222 - 94 = 128.
        this.f_97727_ = 222;
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        // Half the gap on each axis, using integer division: with f_96543_ at 427 and f_97726_ at
        // 176, x is 251 / 2 = 125.
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;
        // The top slice is 18 * 6 + 17 = 125 tall, and the second call starts the same 125 below
        // y, so the two slices meet edge to edge.
        g.m_280218_(TEXTURE, x, y, 0, 0, f_97726_, 18 * 6 + 17);
        // Draw player inventory
        g.m_280218_(TEXTURE, x, y + 18 * 6 + 17, 0, 126, f_97726_, 96);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_280273_(g);
        // m_280273_ runs before the superclass pass and m_280072_ runs after it.
        super.m_88315_(g, mouseX, mouseY, partialTick);
        m_280072_(g, mouseX, mouseY);
    }
}
