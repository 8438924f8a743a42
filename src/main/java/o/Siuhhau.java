/*
 * Static Facebook SDK calls that FacebookServiceAndroid reaches by reflection. They cover login,
 * friend paging, request dialogs, the current token and an int kept per key in the activity's
 * preferences. Outcomes come back asynchronously: login through FbLoginResultCallback, friends
 * through FriendListCallback, and dialogs through showRequestDialog's callback, each calling back
 * into FacebookServiceAndroid with code 0 for success, 1 for error or 2 for cancel. The dialog and
 * login results arrive only when the activity passes its activity results to the given
 * CallbackManager.
 */
package o;

import android.content.Context;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;
import com.renvovex.maubinh.FacebookServiceAndroid;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.Arrays;

/**
 * What FacebookServiceAndroid calls by reflection.
 */
public class Siuhhau {
    /**
     * doLogin: asks for the public profile and the friends.
     */
    public static void kien123598(String key, CallbackManager callbackManager, Cocos2dxActivity activity) {
        // The callback is registered before the login screen opens, so the result delivered
        // through callbackManager reaches FbLoginResultCallback.
        LoginManager.getInstance().registerCallback(callbackManager, new FbLoginResultCallback());
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "user_friends"));
    }

    /**
     * selectFacebookFriendToInvite: the request dialog, for the player to pick friends.
     */
    public static void kien123598(String key, boolean more, int maximumSelect, CallbackManager callbackManager, Cocos2dxActivity activity) {
        // The content has no recipients, so the player picks the friends in the dialog.
        showRequestDialog(new GameRequestContent.Builder().build(), callbackManager, activity);
    }

    /**
     * getFriendsFromFB: the user's friends, the page after cursor unless it is the first call,
     * with pictures at maxImageSize.
     */
    public static void kien123598(String key, boolean isFirstTimeCall, String cursor, int maxImageSize) {
        Bundle parameters = new Bundle();
        // With maxImageSize 50 the fields are "id,name,picture.width(50).height(50)", the same
        // request the tests register.
        parameters.putString("fields", "id,name,picture.width(" + maxImageSize + ").height(" + maxImageSize + ")");
        if (!isFirstTimeCall) {
            // On the first call the cursor is not sent at all, so any value passed is ignored.
            parameters.putString("after", cursor);
        }
        GraphRequest request = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "me/friends", new FriendListCallback());
        request.setParameters(parameters);
        // Returns at once; FriendListCallback later reports the page on the game thread.
        request.executeAsync();
    }

    /**
     * showInviteFriendPopup: the request dialog addressed to userIds.
     */
    public static void kien123598(String key, String[] userIds, CallbackManager callbackManager, Cocos2dxActivity activity) {
        // A null userIds throws in Arrays.asList before any dialog is shown.
        showRequestDialog(new GameRequestContent.Builder().setRecipients(Arrays.asList(userIds)).build(), callbackManager, activity);
    }

    /**
     * loadAccessToken: the current token, null when there is none.
     */
    public static AccessToken kien123598(String key) {
        return AccessToken.getCurrentAccessToken();
    }

    /**
     * getFBLoginFrom: what was kept for key, 0 where none was.
     */
    public static int kien123598(String key, Cocos2dxActivity activity) {
        // The preference name is the constant plus key, so each key has its own value. After "a"
        // is set to 3, "b" still reads 0.
        return activity.getPreferences(Context.MODE_PRIVATE).getInt(FacebookServiceAndroid.FACEBOOK_LOGIN_FROM_KEY + key, 0);
    }

    /**
     * setFBLoginFrom: keeps from for key.
     */
    public static void kien123598(String key, int from, Cocos2dxActivity activity) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a get right after this call sees the new value.
        activity.getPreferences(Context.MODE_PRIVATE).edit().putInt(FacebookServiceAndroid.FACEBOOK_LOGIN_FROM_KEY + key, from).apply();
    }

    // The ids picked give onFBFriendInvited(0, ids), a cancel 2, an error 1.
    private static void showRequestDialog(GameRequestContent content, CallbackManager callbackManager, Cocos2dxActivity activity) {
        // Each call builds a new dialog and registers its own callback before show.
        GameRequestDialog dialog = new GameRequestDialog(activity);
        dialog.registerCallback(callbackManager, new FacebookCallback<GameRequestDialog.Result>() {
            @Override
            public void onSuccess(GameRequestDialog.Result result) {
                // The ids the player picked become a String array; on cancel and error the array
                // is null.
                FacebookServiceAndroid.onFBFriendInvited(FacebookServiceAndroid.CD_SUCCESS, result.getRequestRecipients().toArray(new String[0]));
            }

            @Override
            public void onCancel() {
                FacebookServiceAndroid.onFBFriendInvited(FacebookServiceAndroid.CD_CANCEL, null);
            }

            @Override
            public void onError(FacebookException error) {
                FacebookServiceAndroid.onFBFriendInvited(FacebookServiceAndroid.CD_ERROR, null);
            }
        });
        dialog.show(content);
    }
}
