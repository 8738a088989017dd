/*
 * Declares the operations a compat bridge supplies: registering blocks and items by namespace and
 * path, language path and achievement binding, terrain and item textures, shaped, shapeless and
 * smelting recipes, and attaching a portal for a class_54 with a TeleportationManager.
 */
package com.bralavex.retroapi.compat;

import com.bralavex.retroapi.dimension.TeleportationManager;

import net.minecraft.class_124;
import net.minecraft.class_17;
import net.minecraft.class_24;
import net.minecraft.class_31;
import net.minecraft.class_54;

public interface StationBridge {
    void registerBlock(String namespace, String path, class_17 block);
    void registerItem(String namespace, String path, class_124 item);

    void registerLangPath();

    void bindAchievement(class_24 achievement, String key, String path);

    int addTerrainTexture(String namespace, String path);
    int addItemTexture(String namespace, String path);
    void setItemTexture(class_124 item, String namespace, String path);

    /**
     * Schema and inputs are untyped varargs, so their layout is checked by the implementation
     * rather than the compiler.
     */
    void addShapedRecipe(class_31 output, Object... schema);
    void addShapelessRecipe(class_31 output, Object... inputs);
    void addSmeltingRecipe(int inputId, class_31 output);

    void attachPortal(class_54 player, TeleportationManager manager);
}
