/*
 * Exposes a gettable and settable owner value of type class_57.
 */
package com.bralavex.retroapi.entity.spawn;

import net.minecraft.class_57;

public interface RetroHasOwner {
    class_57 getOwner();
    void setOwner(class_57 owner);
}
