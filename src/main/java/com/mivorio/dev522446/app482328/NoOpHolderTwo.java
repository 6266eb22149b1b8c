/*
 * Holds one shared NoOpHolderTwoConstructorTag, created when this class initializes.
 */
package com.mivorio.dev522446.app482328;

final class NoOpHolderTwo {
    public static final NoOpHolderTwoConstructorTag instance = new NoOpHolderTwoConstructorTag();
}
