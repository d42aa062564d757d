/*
 * Stand-in for Millennial Media's ad SDK entry point: initialising only logs, no ad server is
 * reached.
 */
package com.millennialmedia.android;

import android.content.Context;
import android.util.Log;

public final class MMSDK {

    public static void initialize(Context context) {
        Log.i("MMSDK", "Initialized for " + context.getPackageName());
    }
}
