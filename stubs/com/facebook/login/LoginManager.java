// Stand-in for the Facebook SDK's login: it opens no screen of its own. Login starts an activity
// for result (action com.facebook.LOGIN, the permissions asked for in "permissions"); its result
// comes back through the activity's onActivityResult and the CallbackManager. OK with "user_id",
// "access_token" and the granted "permissions" is a success, OK with "error" an error, anything
// else a cancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

public class LoginManager {
    private static final int REQUEST_CODE = 0xFB01;
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE, callback, data -> {
            AccessToken accessToken = new AccessToken(data.getStringExtra("access_token"), data.getStringExtra("user_id"),
                    new HashSet<>(Arrays.asList(data.getStringArrayExtra("permissions"))));
            AccessToken.setCurrentAccessToken(accessToken);
            return new LoginResult(accessToken);
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent("com.facebook.LOGIN")
                .putExtra("permissions", permissions.toArray(new String[0])), REQUEST_CODE);
    }

    public void logOut() {
        // Only the token is cleared here; the SDK's logOut also clears the current Profile.
        AccessToken.setCurrentAccessToken(null);
    }
}
