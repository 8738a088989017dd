package com.bralavex.retroapi.mixin.client.sound;

import com.bralavex.retroapi.sound.api.CustomSoundMap;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_266;
import net.minecraft.class_267;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Lets a game sound pool take a sound a mod ships, from a URL instead of a file in the game's
 * resources folder; it is filed the way the pool files its own.
 */
@Mixin(class_266.class)
@Environment(EnvType.CLIENT)
public class SoundMapMixin implements CustomSoundMap {
    @Shadow private Map<String, List<class_267>> field_1087;
    @Shadow private List<class_267> field_1088;
    @Shadow public int field_1089;
    @Shadow public boolean field_1090;

    @Override
    public void retroapi$addSound(String name, URL url) {
        // The id is the name without its extension, '/' turned to '.'; pools that pick at random
        // also drop trailing digits, so "boom1" and "boom2" are two variants of "boom".
        int dot = name.lastIndexOf('.');
        String id = dot < 0 ? name : name.substring(0, dot);
        if (this.field_1090) {
            while (id.length() > 1 && Character.isDigit(id.charAt(id.length() - 1))) {
                id = id.substring(0, id.length() - 1);
            }
        }
        id = id.replace('/', '.');
        class_267 entry = new class_267(name, url);
        List<class_267> variants = this.field_1087.get(id);
        if (variants == null) {
            variants = new ArrayList<>();
            this.field_1087.put(id, variants);
        }
        variants.add(entry);
        this.field_1088.add(entry);
        this.field_1089++;
    }
}
