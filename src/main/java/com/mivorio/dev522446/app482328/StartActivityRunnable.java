/*
 * Runnable that starts the stored intent from the stored context when run, so that a launch can be
 * handed off and run later.
 */
package com.mivorio.dev522446.app482328;

import android.content.Context;
import android.content.Intent;

public final class StartActivityRunnable implements Runnable {

    private final Context context;
    private final Intent intent;

    public StartActivityRunnable(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        context.startActivity(intent);
    }

}
