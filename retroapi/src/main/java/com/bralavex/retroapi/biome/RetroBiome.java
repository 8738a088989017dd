/*
 * Defines a biome subclass whose three inherited spawn lists start empty, so only entries added
 * through its methods remain. Each add method puts a weighted class_288 entry in one list and
 * records that entity class's class_238 group in RetroSpawnGroups.
 */
package com.bralavex.retroapi.biome;

import com.bralavex.retroapi.entity.RetroSpawnGroups;

import net.minecraft.class_127;
import net.minecraft.class_153;
import net.minecraft.class_238;
import net.minecraft.class_288;

public class RetroBiome extends class_153 {
    public RetroBiome() {
        // Clearing here drops any entries the superclass constructor placed in these lists.
        field_893.clear();
        field_894.clear();
        field_895.clear();
    }

    public void addPassive(Class<? extends class_127> entityClass, int weight) {
        field_894.add(new class_288(entityClass, weight));
        RetroSpawnGroups.assign(entityClass, class_238.field_943);
    }

    public void addMonster(Class<? extends class_127> entityClass, int weight) {
        field_893.add(new class_288(entityClass, weight));
        RetroSpawnGroups.assign(entityClass, class_238.field_942);
    }

    public void addWaterCreature(Class<? extends class_127> entityClass, int weight) {
        field_895.add(new class_288(entityClass, weight));
        RetroSpawnGroups.assign(entityClass, class_238.field_944);
    }

}
