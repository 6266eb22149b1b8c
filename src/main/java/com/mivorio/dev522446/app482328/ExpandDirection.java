/*
 * Directions a view can expand in, with NONE meaning no expansion.
 */
package com.mivorio.dev522446.app482328;

public enum ExpandDirection {
    NONE,
    DOWN,
    UP;
}
