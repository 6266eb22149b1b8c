/*
 * Holds one shared NoOpHolderConstructorTag, created when this class initializes.
 */
package com.mivorio.dev522446.app482328;

final class NoOpHolder {
    public static final NoOpHolderConstructorTag instance = new NoOpHolderConstructorTag();
}
