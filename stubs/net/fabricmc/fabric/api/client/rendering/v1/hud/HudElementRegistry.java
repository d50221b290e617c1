// Stand-in for Fabric API's HUD registry.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.*;
import java.util.function.BiConsumer;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public class HudElementRegistry {
    private static final List<BiConsumer<GuiGraphicsExtractor, DeltaTracker>> elements = new ArrayList<>();

    // The game's own layers draw nothing here.
    public static void attachElementAfter(Identifier after, Identifier id, BiConsumer<GuiGraphicsExtractor, DeltaTracker> element) {
        // The anchor and id are ignored, so elements draw in the order they were added; Fabric API
        // places each after its anchor.
        elements.add(element);
    }

    public static void render(GuiGraphicsExtractor graphics, DeltaTracker delta) {
        elements.forEach(e -> e.accept(graphics, delta));
    }
}
