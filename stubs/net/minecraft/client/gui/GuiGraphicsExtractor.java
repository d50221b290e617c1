// Stand-in for Minecraft's GUI drawing: prints each text.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiGraphicsExtractor {
    public void text(Minecraft.Font font, String text, int x, int y, int color, boolean shadow) {
        System.out.printf("%s (%d, %d) #%08X%n", text, x, y, color);
    }
}
