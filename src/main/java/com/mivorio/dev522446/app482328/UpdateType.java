/*
 * Five update kinds, with ordinals 0 for Center through 4 for Reset.
 */
package com.mivorio.dev522446.app482328;

public enum UpdateType {
	Center,
	Move,
	Zoom,
	Layout,
	Reset
}
