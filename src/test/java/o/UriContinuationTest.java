/*
 * Feeds UriContinuation a completed promise that holds a page's meta tags as JSON, and checks the
 * AppLink it builds.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import bolts.AppLink;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UriContinuationTest {
    /**
     * Each tag is one object with the meta tag's property and content.
     */
    private static JSONObject tag(String property, String content) throws Exception {
        return new JSONObject().put("property", property).put("content", content);
    }

    @Test
    public void theTagsGiveALinkWithBothAndroidTargetsAndTheWebUrl() throws Exception {
        // The expected link makes each al:android:package start a new Android target, with the
        // class, url and app name after it belonging to that target. og:title is left out, and
        // al:web:url gives the web URL.
        JSONArray tags = new JSONArray()
                .put(tag("al:android:package", "com.a"))
                .put(tag("al:android:class", "com.a.Main"))
                .put(tag("al:android:url", "a://x"))
                .put(tag("al:android:app_name", "A"))
                .put(tag("al:android:package", "com.b"))
                .put(tag("al:android:url", "b://y"))
                .put(tag("og:title", "page"))
                .put(tag("al:web:url", "https://web/x"));
        Uri source = Uri.parse("https://source/x");

        // then is called directly with the promise, as it would be run as a continuation, and its
        // result is cast to AppLink.
        AppLink link = (AppLink) new UriContinuation(new AppLinkParser(), source).then(Promise.forResult(tags));

        assertEquals(source, link.getSourceUrl());
        assertEquals(Uri.parse("https://web/x"), link.getWebUrl());
        List<AppLink.Target> targets = link.getTargets();
        assertEquals(2, targets.size());
        assertEquals("com.a", targets.get(0).getPackageName());
        assertEquals("com.a.Main", targets.get(0).getClassName());
        assertEquals(Uri.parse("a://x"), targets.get(0).getUrl());
        assertEquals("A", targets.get(0).getAppName());
        assertEquals("com.b", targets.get(1).getPackageName());
        // The second target had no class tag, so its class name is expected to be null.
        assertNull(targets.get(1).getClassName());
        assertEquals(Uri.parse("b://y"), targets.get(1).getUrl());
    }
}
