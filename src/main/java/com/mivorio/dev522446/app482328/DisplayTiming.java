/*
 * Lists when an action runs relative to showing: before, after, on close, on close or failure, or
 * left to a subclass.
 */
package com.mivorio.dev522446.app482328;

public enum DisplayTiming {
    RUN_BEFORE_SHOWING,
    RUN_AFTER_SHOWING,
    RUN_ON_CLOSED,
    RUN_ON_CLOSED_OR_FAILED,
    HANDLED_BY_SUBCLASS
}
