/*
 * Marks a type as a class-name source, with the same single lookup method inherited.
 */
package com.mivorio.dev522446.app482328;

public interface ClassNamesSource extends ClassNamesProvider {
}
