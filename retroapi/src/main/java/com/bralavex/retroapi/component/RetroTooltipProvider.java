package com.bralavex.retroapi.component;

import java.util.List;

import net.minecraft.class_31;

/**
 * Capability: add detail lines to an item's tooltip.
 */
public interface RetroTooltipProvider {

    /**
     * Append tooltip lines to {@code lines}.
     *
     * @param stack the item stack being hovered
     * @param lines the tooltip list to append to
     */
    void appendTooltip(class_31 stack, List<String> lines);
}
