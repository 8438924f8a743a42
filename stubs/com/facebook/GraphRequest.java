// Stand-in for the Facebook SDK's Graph API requests. The Graph API is a server that can't be had
// here: requests are answered from an in-memory table of request (path, then the parameters as a
// sorted query) to JSON, which only setResponse fills. A request missing from it, or one made with
// no token, is answered with an error, as an unreachable server would be.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public class GraphRequest {
    private static final Map<String, String> SERVER = new HashMap<>();

    private final AccessToken accessToken;
    private final String graphPath;
    private final Callback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, String graphPath, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static void setResponse(String request, String json) {
        SERVER.put(request, json);
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", response -> callback.onCompleted(response.getJSONObject(), response));
    }

    public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
        return new GraphRequest(accessToken, graphPath, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers on the main looper, as the SDK does. */
    public void executeAsync() {
        StringBuilder request = new StringBuilder(graphPath);
        // Keys are sorted, so parameters {limit: "5", fields: "id"} give the key
        // me?fields=id&limit=5 whatever their order. A non-string value reads as null here, while
        // the SDK also sends numbers and booleans.
        for (String key : new TreeSet<>(parameters.keySet())) {
            request.append(request.indexOf("?") < 0 ? '?' : '&').append(key).append('=').append(parameters.getString(key));
        }
        String json = accessToken == null ? null : SERVER.get(request.toString());
        GraphResponse response;
        try {
            response = json == null
                    ? new GraphResponse(null, new FacebookRequestError("No answer for " + request))
                    : new GraphResponse(new JSONObject(json), null);
        } catch (JSONException e) {
            response = new GraphResponse(null, new FacebookRequestError(e.getMessage()));
        }
        GraphResponse answer = response;
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(answer));
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
