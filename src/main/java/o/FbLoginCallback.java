package o;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.renvovex.maubinh.FacebookServiceAndroid;

import org.json.JSONException;
import org.json.JSONObject;

class FbLoginCallback implements GraphRequest.GraphJSONObjectCallback {
    private final AccessToken accessToken;
    final FbLoginResultCallback target;


    FbLoginCallback(FbLoginResultCallback target, AccessToken accessToken) {
        this.target = target;
        this.accessToken = accessToken;
    }

    @Override
    public void onCompleted(JSONObject jsonObject, GraphResponse response) {
        // Code 0 is reported with the user id, name, no e-mail and the token only on success. A
        // response error or a missing id or name field reports 1.
        if (response.getError() == null) {
            try {
                FacebookServiceAndroid.onFBLogin(FacebookServiceAndroid.CD_SUCCESS, jsonObject.getString("id"), jsonObject.getString("name"), null, this.accessToken.getToken());
            } catch (JSONException e) {
                e.printStackTrace();
                FacebookServiceAndroid.onFBLogin(FacebookServiceAndroid.CD_ERROR);
            }
        } else {
            FacebookServiceAndroid.onFBLogin(FacebookServiceAndroid.CD_ERROR);
        }

    }
}
