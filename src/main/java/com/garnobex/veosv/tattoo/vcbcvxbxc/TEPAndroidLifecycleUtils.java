/*
 * Tells whether a context may still start an image load.
 */
package com.garnobex.veosv.tattoo.vcbcvxbxc;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class TEPAndroidLifecycleUtils {

    /**
     * False when the context belongs to an activity that is finishing or destroyed, where Glide
     * must not start a load.
     */
    public static boolean canLoadImage(Context context) {
        // Unwraps wrapper contexts until an Activity appears or no wrapper is left, so a wrapped
        // context still finds its activity.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // A context that is not an activity is accepted; only null is refused.
        return context != null;
    }
}
