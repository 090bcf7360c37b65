// Stand-in for Minecraft's AbstractContainerScreen: background, slots, labels, hovered item's name.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T f_97732_;
    private final Component playerInventoryTitle = Component.m_237115_("container.inventory");
    protected int f_97726_ = 176, f_97727_ = 166, f_97731_, f_97735_, f_97736_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.f_97731_ = f_97727_ - 94;
    }

    public T m_6262_() { return f_97732_; }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    protected abstract void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY);

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_7286_(g, partialTick, mouseX, mouseY);
        for (Slot slot : f_97732_.f_38839_) {
            int x = f_97735_ + slot.f_40220_, y = f_97736_ + slot.f_40221_;
            // Each slot gets a grey frame here; in the game slot outlines come from the background
            // texture.
            g.m_280637_(x - 1, y - 1, 18, 18, 0xFF8B8B8B);
            g.m_280480_(slot.m_7993_(), x, y);
        }
        m_280003_(g, mouseX, mouseY);
    }

    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        g.m_280056_(f_96547_, f_96539_.getString(), f_97735_ + 8, f_97736_ + 6, 0xFF404040, false);
        g.m_280056_(f_96547_, playerInventoryTitle.getString(), f_97735_ + 8, f_97736_ + f_97731_, 0xFF404040, false);
    }

    protected void m_280072_(GuiGraphics g, int mouseX, int mouseY) {
        for (Slot slot : f_97732_.f_38839_) {
            int x = mouseX - f_97735_ - slot.f_40220_, y = mouseY - f_97736_ - slot.f_40221_;
            if (slot.m_6657_() && x >= 0 && x < 16 && y >= 0 && y < 16) {
                // Only the hovered item's name is drawn, as shadowed text, not the game's full
                // tooltip box.
                g.m_280056_(f_96547_, slot.m_7993_().m_41786_().getString(), mouseX + 12, mouseY - 12, 0xFFFFFFFF, true);
            }
        }
    }
}
