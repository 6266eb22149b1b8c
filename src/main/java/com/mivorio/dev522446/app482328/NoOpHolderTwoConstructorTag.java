package com.mivorio.dev522446.app482328;

public final class NoOpHolderTwoConstructorTag {
    private NoOpHolderTwoConstructorTag() {
    }

    /**
     * The byte argument is ignored; it only reaches the private constructor.
     */
    NoOpHolderTwoConstructorTag(byte unused) {
        this();
    }
}
