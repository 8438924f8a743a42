/*
 * Receives the outcome of the login that Siuhhau starts. On success it sends an asynchronous Graph
 * "me" request with the new token, and FbLoginCallback gets both the answer and the token. A
 * cancel or an error is reported straight to onFBLogin with its code.
 */
package o;

import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.renvovex.maubinh.FacebookServiceAndroid;

/**
 * The login callback: on success it asks the Graph API for the user and hands the answer to
 * FbLoginCallback.
 */
class FbLoginResultCallback implements FacebookCallback<LoginResult> {
    @Override
    public void onSuccess(LoginResult loginResult) {
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new FbLoginCallback(this, loginResult.getAccessToken()));
        Bundle parameters = new Bundle();
        // Only id and name are asked for, so the request path is "me?fields=id,name", as the tests
        // expect.
        parameters.putString("fields", "id,name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onCancel() {
        // Unlike FriendListCallback, these codes are reported without runOnGLThread.
        FacebookServiceAndroid.onFBLogin(FacebookServiceAndroid.CD_CANCEL);
    }

    @Override
    public void onError(FacebookException error) {
        FacebookServiceAndroid.onFBLogin(FacebookServiceAndroid.CD_ERROR);
    }
}
