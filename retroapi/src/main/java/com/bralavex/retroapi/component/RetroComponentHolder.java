package com.bralavex.retroapi.component;

import java.util.Map;

/**
 * Something that carries retro components (every item stack does): component type to value.
 */
public interface RetroComponentHolder {

    /** The holder's own map; values are put into and read from it directly. */
    Map<RetroComponentType<?>, Object> retroapi$components();

    void retroapi$setComponents(Map<RetroComponentType<?>, Object> components);
}
