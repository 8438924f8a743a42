// Stand-in for the outside web-view helper: it holds the activity and its web view.
package org.go3k.utilities;

import android.app.Activity;
import android.webkit.WebView;

public class ZYWebView {
    public static Activity activity;
    public WebView kui00;

    public static void setActivity(Activity activity) {
        ZYWebView.activity = activity;
    }
}
