/*
 * Moves the given web view back one page when run.
 */
package o;

import org.go3k.utilities.ZYWebView;

public class WebViewGoBack implements Runnable {

    final ZYWebView webView;

    public WebViewGoBack(ZYWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        // If the inner view is not there, nothing happens and no error is raised.
        if (webView.kui00 == null) {
            return;
        }
        webView.kui00.goBack();
    }

}
