package com.mivorio.dev522446.app482328;

/**
 * An empty marker interface.
 */
public interface Marker { }
