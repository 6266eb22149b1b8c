package com.mivorio.dev522446.app482328;

/**
 * A policy gate for a chooser model: while enabled, it takes each choice instead of a launch.
 */
interface ActionProviderCheck {
    boolean isEnabled();
}
