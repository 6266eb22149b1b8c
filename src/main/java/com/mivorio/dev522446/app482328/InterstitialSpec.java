package com.mivorio.dev522446.app482328;

/**
 * Name and priority are fixed at construction. Subclasses only supply the helper factory.
 */
abstract class InterstitialSpec {
    final String name;
    final int priority;

    public InterstitialSpec(int priority2, String name2) {
        priority = priority2;
        name = name2;
    }

    abstract InterstitialHelperBase createHelper();
}
