/*
 * Replaces a view with a newly inflated layout at the same index in the same parent and returns
 * the new view. It returns null, and changes nothing, when the view, the inflater or the parent is
 * missing.
 */
package com.mivorio.dev522446.app482328;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutReplacer {
    public static View replaceView(View view, int layoutId) {
        if (view != null) {
            LayoutInflater inflater =
                (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    int orderInParent = parent.indexOfChild(view);
                    parent.removeView(view);
                    // Inflating against the parent without attaching lets the parent's layout
                    // params apply, while addView places the result at the old index.
                    View inflatedView = inflater.inflate(layoutId, parent, false);
                    parent.addView(inflatedView, orderInParent);
                    return inflatedView;
                }
            }
        }
        return null;
    }
}
