package com.mivorio.dev522446.app482328;

/**
 * Single-method check that answers whether sharing is currently enabled.
 */
public interface ShareCondition {
    boolean isEnabled();
}
