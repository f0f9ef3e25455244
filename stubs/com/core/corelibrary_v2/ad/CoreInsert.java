package com.core.corelibrary_v2.ad;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial: it never loads, so there is never anything to show.
 */
public class CoreInsert {

    public CoreInsert(Context context) {
    }

    public void load(String placement) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
    }
}
