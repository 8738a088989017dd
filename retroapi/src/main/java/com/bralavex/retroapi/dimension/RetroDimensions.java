package com.bralavex.retroapi.dimension;

import java.util.function.IntFunction;

import net.minecraft.class_50;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;

/**
 * Helpers for registering custom dimensions.
 */
public final class RetroDimensions {
	private RetroDimensions() {
	}

	/**
	 * registers a custom dimension.
	 *
	 * @param id  dimension id for this dimension.
	 * @param provider dimension provider function, normally the dimension's constructor.
	 *
	 * @return the dimension's registration info.
	 */
	public static DimensionRegistration register(NamespacedIdentifier id, IntFunction<class_50> provider) {
		// Wraps id and provider in a DimensionRegistration and returns whatever
		// RetroDimensionRegistry.register returns for it.
		return RetroDimensionRegistry.register(new DimensionRegistration(id, provider));
	}
}
