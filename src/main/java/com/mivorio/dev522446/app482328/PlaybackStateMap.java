/*
 * Maps each PlayerState ordinal to case 1 to 4 for Preparing, Stopped, Playing and Paused; any
 * other state keeps 0.
 */
package com.mivorio.dev522446.app482328;

/**
 * Maps player states to switch case indices.
 */
final class PlaybackStateMap {

	static final int[] stateCases = new int[PlayerState.values().length];

	static {
		// Each entry is guarded on its own, so a missing constant leaves only its own slot at 0.
		try {
			stateCases[PlayerState.Preparing.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			stateCases[PlayerState.Stopped.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			stateCases[PlayerState.Playing.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			stateCases[PlayerState.Paused.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
	}

}
