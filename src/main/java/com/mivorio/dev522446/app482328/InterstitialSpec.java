/*
 * Base for interstitial descriptions: a fixed priority and name, plus a factory method that each
 * subclass implements to build its helper.
 */
package com.mivorio.dev522446.app482328;

abstract class InterstitialSpec {
    final String name;
    final int priority;

    public InterstitialSpec(int priority, String name) {
        this.priority = priority;
        this.name = name;
    }

    abstract InterstitialHelperBase createHelper();
}
