// Stand-in for the Facebook SDK's analytics logger: no analytics service is reached, nothing is sent.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
    public static void activateApp(Context context) {
    }

    /**
     * The context is ignored here.
     */
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }
}
