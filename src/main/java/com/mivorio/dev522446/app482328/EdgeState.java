/*
 * Three edge states: none, or the left or right edge.
 */
package com.mivorio.dev522446.app482328;

enum EdgeState {
	NONE,
	LEFT,
	RIGHT
}
