/*
 * Stand-in for Millennial Media's interstitial ad. A fetch completes later on the main thread,
 * where the ad becomes available and the listener hears of it; display() shows the available ad
 * by starting its full-screen view, and the ad is used up.
 */
package com.millennialmedia.android;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class MMInterstitial implements MMAd {
    public static final String ACTION_DISPLAY = "com.millennialmedia.android.DISPLAY_INTERSTITIAL";

    private final Context context;
    private String apid;
    private RequestListener listener;
    private boolean adAvailable;

    public MMInterstitial(Context context) {
        this.context = context;
    }

    /**
     * The request is ignored; the real fetch sends it to the ad server.
     */
    public void setMMRequest(MMRequest request) {
    }

    public void setApid(String apid) {
        this.apid = apid;
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public boolean isAdAvailable() {
        return adAvailable;
    }

    public void fetch() {
        // Every fetch succeeds; the listener is never told of a failure.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adAvailable = true;
                if (listener != null) {
                    listener.requestCompleted(MMInterstitial.this);
                }
            }
        });
    }

    public void display() {
        if (adAvailable) {
            adAvailable = false;
            context.startActivity(new Intent(ACTION_DISPLAY).putExtra("apid", apid));
        }
    }
}
