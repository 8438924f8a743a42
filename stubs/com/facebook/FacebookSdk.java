// Stand-in for the Facebook SDK (sign-in and analytics service): it keeps the app's id and context.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;
    private static String applicationId;

    /**
     * Unlike the SDK, no application id is read from the manifest, so it stays null until it is
     * set.
     */
    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static void setApplicationId(String applicationId) {
        FacebookSdk.applicationId = applicationId;
    }
}
