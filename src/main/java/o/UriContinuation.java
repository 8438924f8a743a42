/*
 * Turns the JSON array that a promise produced into an app link for the URI given at construction.
 */
package o;

import android.net.Uri;

import bolts.AppLink;

import org.json.JSONArray;

class UriContinuation implements Continuation {
    final Uri uri;
    final AppLinkParser owner;


    UriContinuation(AppLinkParser owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public Object then(Promise promise) {
        return this.process(promise);
    }

    public AppLink process(Promise<JSONArray> promise) {
        // The promise's result is parsed into tags, and the app link is built from these tags and
        // the stored URI.
        return AppLinkParser.buildAppLink(AppLinkParser.parseTags(promise.getResult()), this.uri);
    }
}
