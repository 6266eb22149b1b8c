/*
 * Declares a contract for supplying an array of class names from an Android context.
 */
package com.mivorio.dev522446.app482328;

import android.content.Context;

public interface ClassNamesProvider {
    String[] getClassNamesArray(Context context);
}
