package com.kochava.base;

import android.content.Context;

/**
 * Stand-in for the attribution tracker (not rebuilt): it records and sends nothing.
 */
public class Tracker {

    public static void configure(Configuration configuration) {
    }

    public static class Configuration {

        public Configuration(Context context) {
        }

        public Configuration setAppGuid(String appGuid) {
            return this;
        }
    }
}
