package com.bralavex.retroapi.dimension;

import java.util.function.IntFunction;

import net.minecraft.class_50;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;

/**
 * A registered custom dimension: its identifier, its provider, and the serial id
 * {@link RetroDimensionRegistry#register} gives it.
 */
public final class DimensionRegistration {
	private final NamespacedIdentifier id;
	private final IntFunction<class_50> provider;
	int serialId;

	public DimensionRegistration(NamespacedIdentifier id, IntFunction<class_50> provider) {
		this.id = id;
		this.provider = provider;
	}

	public NamespacedIdentifier getId() {
		return id;
	}

	public int getSerialId() {
		return serialId;
	}

	/**
	 * A new dimension on each call, made by the provider from the serial id and carrying that id.
	 */
	public class_50 create() {
		class_50 dimension = provider.apply(serialId);
		dimension.field_2179 = serialId;
		return dimension;
	}
}
