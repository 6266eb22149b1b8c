package com.mivorio.dev522446.app482328;

public final class NoOpHolderConstructorTag {
    private NoOpHolderConstructorTag() {
    }

    /**
     * The byte argument is ignored; it only reaches the private constructor.
     */
    NoOpHolderConstructorTag(byte unused) {
        this();
    }
}
