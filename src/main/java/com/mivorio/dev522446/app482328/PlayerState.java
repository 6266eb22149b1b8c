/*
 * Names four playback states; ordinals follow declaration order, with Stopped as 0.
 */
package com.mivorio.dev522446.app482328;

enum PlayerState {
    Stopped,
    Preparing,
    Playing,
    Paused
}
