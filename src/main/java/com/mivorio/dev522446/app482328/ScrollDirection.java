package com.mivorio.dev522446.app482328;

/**
 * Two scroll directions: toward the previous item or toward the next.
 */
enum ScrollDirection {
    TO_PREVIOUS,
    TO_NEXT
}
