/*
 * Marker interface that extends ClassNamesProvider and adds no members.
 */
package com.mivorio.dev522446.app482328;

public interface ExtendedClassNamesProvider extends ClassNamesProvider {
}
