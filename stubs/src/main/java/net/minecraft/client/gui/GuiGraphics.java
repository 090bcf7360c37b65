// Stand-in for Minecraft's GuiGraphics: draws into a BufferedImage; an item is a square coloured by its id.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class GuiGraphics {
    private static final Font COUNT_FONT = new Font();
    private final BufferedImage image;
    public GuiGraphics(BufferedImage image) { this.image = image; }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        float a = (argb >>> 24) / 255f;
        for (int y = Math.max(0, Math.min(y1, y2)); y < Math.min(image.getHeight(), Math.max(y1, y2)); y++) {
            for (int x = Math.max(0, Math.min(x1, x2)); x < Math.min(image.getWidth(), Math.max(x1, x2)); x++) {
                int old = image.getRGB(x, y), mixed = 0;
                for (int shift = 0; shift < 24; shift += 8) {
                    mixed |= Math.round(((argb >> shift) & 255) * a + ((old >> shift) & 255) * (1 - a)) << shift;
                }
                image.setRGB(x, y, mixed);
            }
        }
    }

    public void m_280637_(int x, int y, int w, int h, int argb) {
        m_280509_(x, y, x + w, y + 1, argb);
        m_280509_(x, y + h - 1, x + w, y + h, argb);
        m_280509_(x, y + 1, x + 1, y + h - 1, argb);
        m_280509_(x + w - 1, y + 1, x + w, y + h - 1, argb);
    }

    public int m_280056_(Font font, String text, int x, int y, int argb, boolean dropShadow) {
        if (text == null) return 0;
        Graphics2D g = image.createGraphics();
        g.setFont(font.awt);
        if (dropShadow) {
            g.setColor(new Color((argb & 0xFCFCFC) >> 2));
            g.drawString(text, x + 1, y + 9);
        }
        g.setColor(new Color(argb, (argb & 0xFC000000) != 0));
        g.drawString(text, x, y + 8);
        g.dispose();
        return x + font.m_92895_(text);
    }

    /** No textures here: drawn as a plain panel. */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int w, int h) {
        m_280509_(x, y, x + w, y + h, 0xFFC6C6C6);
        m_280637_(x, y, w, h, 0xFF555555);
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        if (stack.m_41619_()) return;
        m_280509_(x + 2, y + 2, x + 14, y + 14, 0xFF000000 | ForgeRegistries.ITEMS.getKey(stack.m_41720_()).hashCode());
        String count = String.valueOf(stack.m_41613_());
        // The game's renderItem draws no count; here a count above one is drawn, which the game
        // leaves to renderItemDecorations.
        if (stack.m_41613_() > 1) m_280056_(COUNT_FONT, count, x + 17 - COUNT_FONT.m_92895_(count), y + 9, 0xFFFFFFFF, true);
    }
}
