/*
 * Armor item with one fixed tint and worn textures built from a base path plus a layer suffix.
 */
package com.bralavex.retroapi.register.item;

import net.minecraft.class_500;

public class RetroArmor extends class_500 implements RetroArmorTexture {

    private final String wornTextureBase;
    private final int tint;

    public RetroArmor(int material, int slot, String wornTextureBase, int tint) {
        super(RetroItemAccess.allocateId(), material, 0, slot);
        this.wornTextureBase = wornTextureBase;
        this.tint = tint;
        this.method_460(1);
        this.method_458(2 + slot * 16);
    }

    public RetroArmor(int material, int slot, String wornTextureBase) {
        // Defaults the tint to 0xFFFFFF.
        this(material, slot, wornTextureBase, 0xFFFFFF);
    }

    public int method_440(int meta) {
        return tint;
    }

    @Override
    public String getArmorTexture(int layer) {
        // Layer 2 selects "_2.png" and any other layer "_1.png", so base "armor/steel" with layer
        // 2 gives "armor/steel_2.png".
        int index = (layer == 2) ? 2 : 1;
        return wornTextureBase + "_" + index + ".png";
    }
}
