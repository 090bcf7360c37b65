// Stand-in for Minecraft's Font: monospaced, 6 pixels a character.
package net.minecraft.client.gui;

public class Font {
    final java.awt.Font awt = new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 10);
    public int m_92895_(String text) { return text.length() * 6; }
}
