package com.core.corelibrary_v2;

import android.content.Context;

import com.core.corelibrary_v2.ad.CoreInsert;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the ad SDK (not rebuilt): no ad ever loads, and showThenDoSth runs its callback at
 * once.
 */
public class CoreSDK {

    public static void init(Context context, int configRes, String launcherAlias, Class<?> splash, int icon) {
    }

    public static void startCoreService(Context context) {
    }

    public static void showThenDoSth(CoreInsert insert, Function0<Unit> callback) {
        callback.invoke();
    }
}
