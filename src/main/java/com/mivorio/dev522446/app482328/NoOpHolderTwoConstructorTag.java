/*
 * Empty class whose package-private constructor limits creation to this package.
 */
package com.mivorio.dev522446.app482328;

public final class NoOpHolderTwoConstructorTag {
    NoOpHolderTwoConstructorTag() {
    }
}
