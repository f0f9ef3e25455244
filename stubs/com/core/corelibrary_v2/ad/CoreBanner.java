package com.core.corelibrary_v2.ad;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's native banner: it never loads, so its container stays empty.
 */
public class CoreBanner {

    public CoreBanner(Context context) {
    }

    public void load(String placement, int style, ViewGroup container) {
    }

    public void destroy() {
    }
}
