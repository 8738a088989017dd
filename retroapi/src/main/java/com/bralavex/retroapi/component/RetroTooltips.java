package com.bralavex.retroapi.component;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_31;

/**
 * Tooltip lines an item adds through {@link RetroTooltipProvider}.
 */
public final class RetroTooltips {
    private RetroTooltips() {
    }

    /** The provider's lines for the stack; empty for a null stack or an item without one. */
    public static List<String> linesFor(class_31 stack) {
        if (stack == null || !(stack.method_694() instanceof RetroTooltipProvider provider)) {
            return Collections.emptyList();
        }
        List<String> lines = new ArrayList<>();
        provider.appendTooltip(stack, lines);
        return lines;
    }
}
