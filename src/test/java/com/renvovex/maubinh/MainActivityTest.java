/*
 * Builds MainActivity through Robolectric's create, start and resume for each test, then checks
 * what its startup leaves behind and its static helpers.
 */
package com.renvovex.maubinh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.WindowManager;

import com.facebook.FacebookSdk;

import o.PreferenceStore;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.go3k.utilities.ZYWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test object for each test, so each test gets a freshly created activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();

    @Test
    public void startRunsOnCreateWholeAndThePackageCheckClosesTheActivity() {
        assertTrue(FacebookSdk.isInitialized());
        assertNotNull(MainActivity.callbackManager);
        assertSame(activity, ZYWebView.activity);
        // The flag is one bit of the window's flags, so it is masked out rather than compared.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        // The activity is expected to finish itself, yet only after the whole of onCreate has run.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void givesTheManifestPackageAndTheStartedActivity() {
        assertEquals("com.renvovex.maubinh", MainActivity.getAppId());
        assertSame(activity, MainActivity.getJavaActivity());
    }

    @Test
    public void storePreferenceKeepsTheValueInPreferenceStore() {
        MainActivity.storePreference("level", "7");
        // A null default tells a missing key apart from a stored one.
        assertEquals("7", PreferenceStore.getString(activity, "level", null));
    }
}
