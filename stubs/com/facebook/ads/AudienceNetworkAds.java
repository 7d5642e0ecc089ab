// Stand-in for Audience Network's SDK init.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private static boolean initialized;

    /**
     * Only sets a flag, where the real SDK starts its initialization.
     */
    public static void initialize(Context context) {
        initialized = true;
    }
}
