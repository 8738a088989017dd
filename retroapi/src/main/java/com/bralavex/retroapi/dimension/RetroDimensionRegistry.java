/*
 * Hands out serial ids from 1 upward, in registration order, and indexes each registration by that
 * id and by its identifier. The counter and both maps are static and shared.
 */
package com.bralavex.retroapi.dimension;

import java.util.HashMap;
import java.util.Map;

import net.ornithemc.osl.core.api.util.NamespacedIdentifier;

/**
 * Registered custom dimensions, by serial id and by identifier.
 */
public final class RetroDimensionRegistry {
	private RetroDimensionRegistry() {
	}

	private static final Map<Integer, DimensionRegistration> BY_SERIAL_ID = new HashMap<>();
	private static final Map<NamespacedIdentifier, DimensionRegistration> BY_ID = new HashMap<>();
	/**
	 * Serial ids count up from 1; 0 and -1 stay the game's.
	 */
	private static int nextSerialId = 1;

	/**
	 * The first registration gets 1 and the second 2. Registering an identifier again gives it a
	 * new serial id and replaces its identifier entry, while the old serial id still maps to the
	 * earlier registration.
	 */
	public static DimensionRegistration register(DimensionRegistration registration) {
		registration.serialId = nextSerialId++;
		BY_SERIAL_ID.put(registration.serialId, registration);
		BY_ID.put(registration.getId(), registration);
		return registration;
	}

	/**
	 * True only for 0 and -1, ids that registration never hands out.
	 */
	public static boolean isVanillaId(int id) {
		return id == 0 || id == -1;
	}

	public static DimensionRegistration getBySerialId(int serialId) {
		return BY_SERIAL_ID.get(serialId);
	}

	public static DimensionRegistration get(NamespacedIdentifier id) {
		return BY_ID.get(id);
	}
}
