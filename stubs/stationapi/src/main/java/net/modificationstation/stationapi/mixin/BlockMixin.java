// Stands in for StationAPI's mixin that makes every block a StationFlatteningBlock.
package net.modificationstation.stationapi.mixin;

import net.minecraft.class_17;
import net.modificationstation.stationapi.api.block.StationFlatteningBlock;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_17.class)
public class BlockMixin implements StationFlatteningBlock {
}
