/*
 * Launches MainActivity through create, start and resume under Robolectric and prints what startup
 * produced. main runs the one @Test through JUnitCore, so the Robolectric runner prepares the
 * Android environment first.
 */
package com.renvovex.maubinh;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: launches MainActivity in Robolectric through create, start and resume,
 * as Android launches it, and prints what the start did. README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exits with 0 only when the start ran without a failure, so a script can check the status
        // code.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        // Each lifecycle step runs in the order Android uses before get returns the activity.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        System.out.println("package: " + MainActivity.getAppId());
        // This throws when the content view has no child, which fails the run.
        System.out.println("content view: " + content.getChildAt(0).getClass().getName());
        System.out.println("Facebook app id: \"" + FacebookServiceAndroid.getFbAppId() + "\"");
        System.out.println("CallbackManager set: " + (MainActivity.callbackManager != null));
        System.out.println("finishing: " + activity.isFinishing());
    }
}
