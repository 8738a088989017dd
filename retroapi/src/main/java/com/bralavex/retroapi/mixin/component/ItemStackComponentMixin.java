/*
 * Gives every item stack a lazily created map of component values and keeps that map with the
 * stack through copying, splitting and NBT save and load. Stacks returned by method_724 and
 * method_695 get a new HashMap holding the same entries, so values are shared, not cloned.
 * ComponentNbt adds the map to the compound after vanilla's method_706 writes and fills it after
 * method_713 reads.
 */
package com.bralavex.retroapi.mixin.component;

import com.bralavex.retroapi.component.ComponentNbt;
import com.bralavex.retroapi.component.RetroComponentHolder;
import com.bralavex.retroapi.component.RetroComponentType;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_31;
import net.minecraft.class_8;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_31.class)
public abstract class ItemStackComponentMixin implements RetroComponentHolder {
    @Unique
    private Map<RetroComponentType<?>, Object> retroapi$components;

    @Override
    public Map<RetroComponentType<?>, Object> retroapi$components() {
        // The field stays null until first asked for, so stacks that never use components hold no
        // map.
        if (this.retroapi$components == null) {
            this.retroapi$components = new HashMap<>();
        }
        return this.retroapi$components;
    }

    @Override
    public void retroapi$setComponents(Map<RetroComponentType<?>, Object> components) {
        // Stores the given map itself, not a copy; the copy helper below therefore passes a fresh
        // HashMap.
        this.retroapi$components = components;
    }

    @Inject(method = "method_724", at = @At("RETURN"))
    private void retroapi$copyComponents(CallbackInfoReturnable<class_31> cir) {
        this.retroapi$copyComponentsTo(cir.getReturnValue());
    }

    @Inject(method = "method_695", at = @At("RETURN"))
    private void retroapi$splitComponents(int amount, CallbackInfoReturnable<class_31> cir) {
        // Both halves of a split end up with the same components; this stack keeps its own map.
        this.retroapi$copyComponentsTo(cir.getReturnValue());
    }

    @Unique
    private void retroapi$copyComponentsTo(class_31 target) {
        // Nothing is copied when the target is null or this map is null or empty; the target's map
        // is then left as it was.
        if (target != null && this.retroapi$components != null && !this.retroapi$components.isEmpty()) {
            ((RetroComponentHolder) target).retroapi$setComponents(new HashMap<>(this.retroapi$components));
        }
    }

    @Inject(method = "method_706", at = @At("RETURN"))
    private void retroapi$writeComponents(class_8 nbt, CallbackInfoReturnable<class_8> cir) {
        // At RETURN vanilla has already filled nbt, so component tags land in the same compound.
        ComponentNbt.write(this, nbt);
    }

    @Inject(method = "method_713", at = @At("RETURN"))
    private void retroapi$readComponents(class_8 nbt, CallbackInfo ci) {
        ComponentNbt.read(this, nbt);
    }
}
