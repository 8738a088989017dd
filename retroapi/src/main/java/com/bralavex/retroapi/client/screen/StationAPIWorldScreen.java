/*
 * Shows a titled, wrapped message with one button beneath it. method_119 clears field_154, wraps
 * MESSAGE into messageLines and places the button according to the line count. method_118 then
 * draws the title and each line, so it relies on method_119 having run first, since messageLines
 * starts out null. Pressing the button with id 0 sets field_2804 of field_151 to null and hands a
 * new class_197 to method_2112.
 */
package com.bralavex.retroapi.client.screen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_197;
import net.minecraft.class_32;
import net.minecraft.class_33;

/**
 * Shown when the player tries to load a StationAPI world.
 */
public class StationAPIWorldScreen extends class_32 {
    private static final String MESSAGE = "This is a StationAPI World. It cannot be loaded without StationAPI, " +
            "but it can be turned back into a Vanilla world by loading the game with StationAPI, clicking edit, " +
            "and pressing convert to McRegion. RetroAPI mods only will transfer to Vanilla world format, and " +
            "StationAPI-dependent items, blocks, etc will disappear. RetroAPI mods will work in StationAPI " +
            "seamlessly alongside other StationAPI mods.";

    private List<String> messageLines;

    public StationAPIWorldScreen() {
    }

    @Override
    public void method_119() {
        this.field_154.clear();

        // Lines are wrapped to field_152 minus 60, as measured by field_156.method_1901.
        this.messageLines = this.wrapText(MESSAGE, this.field_152 - 60);

        // Calculate button position based on text lines
        int textStartY = this.field_153 / 4 - 10;
        int lineHeight = 12;
        // Example: with field_153 of 240 and 5 wrapped lines, textStartY is 50, textEndY is 50 +
        // 20 + 60 = 130, and buttonY is min(150, 210) = 150.
        int textEndY = textStartY + 20 + (this.messageLines.size() * lineHeight);
        int buttonY = Math.min(textEndY + 20, this.field_153 - 30);

        // Id 0 is the value method_120 checks for.
        this.field_154.add(new class_33(0, this.field_152 / 2 - 100, buttonY, "Back to Title Screen"));
    }

    private List<String> wrapText(String text, int maxWidth) {
        List<String> lines = new ArrayList<>();
        String[] words = text.split(" ");
        StringBuilder currentLine = new StringBuilder();

        for (String word : words) {
            String testLine = currentLine.length() == 0 ? word : currentLine + " " + word;
            int lineWidth = this.field_156.method_1901(testLine);
            // A word wider than maxWidth on an empty line is still kept, so it ends up alone on an
            // overlong line rather than being split.
            if (lineWidth > maxWidth && currentLine.length() > 0) {
                lines.add(currentLine.toString());
                currentLine = new StringBuilder(word);
            } else {
                if (currentLine.length() > 0) {
                    currentLine.append(" ");
                }
                currentLine.append(word);
            }
        }

        // Flushes the last partial line; empty text yields an empty list, since its single empty
        // word never lengthens the line.
        if (currentLine.length() > 0) {
            lines.add(currentLine.toString());
        }

        return lines;
    }

    @Override
    protected void method_120(class_33 button) {
        if (button.field_1373 == 0) {
            this.field_151.field_2804 = null;
            this.field_151.method_2112(new class_197());
        }
    }

    @Override
    public void method_118(int mouseX, int mouseY, float partialTick) {
        this.method_134();

        this.method_1934(this.field_156, "StationAPI World Detected", this.field_152 / 2, this.field_153 / 4 - 10, 0xFF5555);

        // Text starts 20 below the title, matching the + 20 used for the button position in
        // method_119; the step of 12 is the same line height used there.
        int y = this.field_153 / 4 + 10;
        for (String line : this.messageLines) {
            this.method_1934(this.field_156, line, this.field_152 / 2, y, 0xAAAAAA);
            y += 12;
        }

        super.method_118(mouseX, mouseY, partialTick);
    }

    @Override
    public boolean method_121() {
        return true;
    }
}
