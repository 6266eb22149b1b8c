package com.mivorio.dev522446.app482328;

/**
 * Final class with no members, holding no state or behavior.
 */
public final class ReservedHelper {
}
