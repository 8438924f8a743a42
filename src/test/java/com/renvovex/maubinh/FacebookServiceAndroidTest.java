/*
 * Drives FacebookServiceAndroid's static entry points against a running MainActivity under
 * Robolectric. Graph answers are set per request key, and the screens the SDK opens are answered
 * by hand through the activity's shadow. ShadowFacebookServiceAndroid.calls holds each callback to
 * the game as its name and arguments, so each test compares that list. Every test starts logged
 * out, with an empty call list, "me" answering id 42 and name Ann, and the friend pages answering
 * null. Codes: 0 success, 1 error, 2 cancel.
 */
package com.renvovex.maubinh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFacebookServiceAndroid.class)
public class FacebookServiceAndroidTest {
    /**
     * Request keys must equal the paths and fields built by FbLoginResultCallback and Siuhhau,
     * with picture size 50 as the calls below pass.
     */
    private static final String ME = "me?fields=id,name";
    private static final String FRIENDS = "me/friends?fields=id,name,picture.width(50).height(50)";
    private static final String FRIENDS_AFTER_C2 = "me/friends?after=c2&fields=id,name,picture.width(50).height(50)";

    private MainActivity activity;

    @Before
    public void startTheGame() {
        // calls is static and would otherwise keep entries from earlier tests.
        ShadowFacebookServiceAndroid.calls.clear();
        // Drops any token a previous test left, so each test starts logged out.
        LoginManager.getInstance().logOut();
        GraphRequest.setResponse(ME, "{\"id\":\"42\",\"name\":\"Ann\"}");
        GraphRequest.setResponse(FRIENDS, null);
        GraphRequest.setResponse(FRIENDS_AFTER_C2, null);
        activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
    }

    // Answers the activity started last, as the screen it opened would, and returns its intent.
    private Intent answer(int resultCode, Intent data) {
        // Takes the intent the SDK started for a result and feeds the given result back as the
        // opened screen would.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, resultCode, data);
        // Runs the callbacks that the result posts to the main looper, so calls is filled before
        // the method returns.
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }

    private Intent logIn() throws Throwable {
        FacebookServiceAndroid.doLogin("k");
        // The extras make up a successful login answer: token "tok" for user 42 with both
        // permissions granted.
        return answer(Activity.RESULT_OK, new Intent().putExtra("user_id", "42").putExtra("access_token", "tok")
                .putExtra("permissions", new String[]{"public_profile", "user_friends"}));
    }

    @Test
    public void loginReportsTheGraphUserAndKeepsTheToken() throws Throwable {
        // Before login there is no token, so every query reads as absent.
        assertFalse(FacebookServiceAndroid.isFacebookLogedIn("k"));
        assertNull(FacebookServiceAndroid.getFBId("k"));
        assertFalse(FacebookServiceAndroid.hasGrantedUserFriends("k"));

        Intent request = logIn();

        assertArrayEquals(new String[]{"public_profile", "user_friends"}, request.getStringArrayExtra("permissions"));
        // Id and name come from the "me" answer and the token from the login answer; the fourth
        // argument is null.
        assertEquals(Arrays.asList("onFBLogin[0, 42, Ann, null, tok]"), ShadowFacebookServiceAndroid.calls);
        assertTrue(FacebookServiceAndroid.isFacebookLogedIn("k"));
        assertEquals("42", FacebookServiceAndroid.getFBId("k"));
        assertTrue(FacebookServiceAndroid.hasGrantedUserFriends("k"));
        assertEquals("tok", FacebookServiceAndroid.loadAccessToken("k").getToken());
    }

    @Test
    public void loginFailuresReportTheirCodes() throws Throwable {
        // A null "me" answer gives code 1, and so does an answer without a name.
        GraphRequest.setResponse(ME, null);
        logIn();
        GraphRequest.setResponse(ME, "{\"id\":\"42\"}");
        logIn();
        FacebookServiceAndroid.doLogin("k");
        // A cancelled screen gives 2, while an "error" extra with RESULT_OK gives 1.
        answer(Activity.RESULT_CANCELED, null);
        FacebookServiceAndroid.doLogin("k");
        answer(Activity.RESULT_OK, new Intent().putExtra("error", "denied"));

        assertEquals(Arrays.asList("onFBLogin[1, null, null, null, null]", "onFBLogin[1, null, null, null, null]",
                "onFBLogin[2, null, null, null, null]", "onFBLogin[1, null, null, null, null]"), ShadowFacebookServiceAndroid.calls);
    }

    @Test
    public void logoutDropsTheToken() throws Throwable {
        logIn();
        // Cleared so that only the logout callback is compared.
        ShadowFacebookServiceAndroid.calls.clear();

        FacebookServiceAndroid.doLogout("k");

        assertFalse(FacebookServiceAndroid.isFacebookLogedIn("k"));
        assertEquals(Arrays.asList("onFBLogout[0]"), ShadowFacebookServiceAndroid.calls);
    }

    @Test
    public void friendsComePageByPageOnTheGameThreadAndAGraphErrorGivesCode1() throws Throwable {
        logIn();
        ShadowFacebookServiceAndroid.calls.clear();
        GraphRequest.setResponse(FRIENDS, "{\"data\":[{\"id\":\"1\",\"name\":\"Bo\",\"picture\":{\"data\":{\"url\":\"http://p/1\"}}}],"
                + "\"paging\":{\"cursors\":{\"after\":\"c2\"},\"next\":\"http://next\"}}");
        GraphRequest.setResponse(FRIENDS_AFTER_C2, "{\"data\":[{\"id\":\"2\",\"name\":\"Cy\",\"picture\":{\"data\":{\"url\":\"http://p/2\"}}}],"
                + "\"paging\":{\"cursors\":{\"after\":\"c3\"}}}");

        // The first call sends no cursor, so "ignored" never reaches the request.
        FacebookServiceAndroid.getFriendsFromFB("k", true, "ignored", 50);
        FacebookServiceAndroid.getFriendsFromFB("k", false, "c2", 50);
        // No answer is set for cursor c9, and that request reports code 1.
        FacebookServiceAndroid.getFriendsFromFB("k", false, "c9", 50);
        // Nothing is recorded yet, because FriendListCallback reports through runOnGLThread, which
        // here waits for the main looper to idle.
        assertTrue(ShadowFacebookServiceAndroid.calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        // The first page has "next", so its cursor is c2. The second has none, so its cursor is
        // null even though after is c3.
        assertEquals(Arrays.asList("onFBFriendListReturn[0, [1], [Bo], [http://p/1], c2]",
                "onFBFriendListReturn[0, [2], [Cy], [http://p/2], null]",
                "onFBFriendListReturn[1, null, null, null, null]"), ShadowFacebookServiceAndroid.calls);
    }

    @Test
    public void theRequestDialogReportsThePickedFriendsACancelAndAnError() throws Throwable {
        FacebookServiceAndroid.selectFacebookFriendToInvite("k", true, 5);
        // The "to" extra carries the ids the player picked, which come back with code 0.
        Intent request = answer(Activity.RESULT_OK, new Intent().putExtra("to", new String[]{"1", "2"}));
        FacebookServiceAndroid.selectFacebookFriendToInvite("k", true, 5);
        answer(Activity.RESULT_CANCELED, null);
        FacebookServiceAndroid.showInviteFriendPopup("k", new String[]{"7", "8"});
        answer(Activity.RESULT_OK, new Intent().putExtra("error", "failed"));

        // Both dialog calls open the game request screen.
        assertEquals("com.facebook.GAME_REQUEST", request.getAction());
        assertEquals(Arrays.asList("onFBFriendInvited[0, [1, 2]]", "onFBFriendInvited[2, null]", "onFBFriendInvited[1, null]"),
                ShadowFacebookServiceAndroid.calls);
    }

    @Test
    public void showInviteFriendPopupAddressesTheDialogToTheUsers() throws Throwable {
        FacebookServiceAndroid.showInviteFriendPopup("k", new String[]{"7", "8"});
        Intent request = answer(Activity.RESULT_OK, new Intent().putExtra("to", new String[]{"7", "8"}));

        // The ids passed to showInviteFriendPopup become the request's recipients.
        assertArrayEquals(new String[]{"7", "8"}, request.getStringArrayExtra("to"));
        assertEquals(Arrays.asList("onFBFriendInvited[0, [7, 8]]"), ShadowFacebookServiceAndroid.calls);
    }

    @Test
    public void keepsTheAppIdAndTheLoginFromPerKey() throws Throwable {
        FacebookServiceAndroid.setFbAppId("123");
        assertEquals("123", FacebookServiceAndroid.getFbAppId());

        // A key that was never set reads 0, and setting "a" leaves "b" at 0.
        assertEquals(0, FacebookServiceAndroid.getFBLoginFrom("a"));
        FacebookServiceAndroid.setFBLoginFrom("a", 3);
        assertEquals(3, FacebookServiceAndroid.getFBLoginFrom("a"));
        assertEquals(0, FacebookServiceAndroid.getFBLoginFrom("b"));
    }
}
