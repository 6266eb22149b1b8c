/*
 * A class with no fields, methods or constructors declared.
 */
package com.mivorio.dev522446.app482328;

public final class AdsConstants {
}
