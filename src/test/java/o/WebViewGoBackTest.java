/*
 * Checks that WebViewGoBack moves a ZYWebView's web view back one page, and does nothing when
 * there is no web view.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.go3k.utilities.ZYWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewGoBackTest {
    @Test
    public void goesBackToThePreviousPage() {
        ZYWebView zyWebView = new ZYWebView();
        zyWebView.kui00 = new WebView(RuntimeEnvironment.getApplication());
        // Robolectric's web view keeps no history of its own loads: the two pages are put in it.
        shadowOf(zyWebView.kui00).pushEntryToHistory("https://first/");
        shadowOf(zyWebView.kui00).pushEntryToHistory("https://second/");

        // run is called directly on the test thread instead of being posted.
        new WebViewGoBack(zyWebView).run();

        assertEquals("https://first/", zyWebView.kui00.getUrl());
    }

    @Test
    public void doesNothingWithoutAWebView() {
        // kui00 is left null; the test passes only if run returns without throwing.
        new WebViewGoBack(new ZYWebView()).run();
    }
}
