/*
 * Replaces FacebookServiceAndroid's four static callbacks in Robolectric tests that load this
 * shadow, so their arguments can be checked as strings in one static list.
 */
package com.renvovex.maubinh;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game's side of FacebookServiceAndroid's native callbacks: records each call, as its name
 * and arguments.
 */
@Implements(FacebookServiceAndroid.class)
public class ShadowFacebookServiceAndroid {
    /**
     * It is static and never cleared in this class, so entries pile up across tests that do not
     * clear it.
     */
    static final List<String> calls = new ArrayList<>();

    private static void record(String name, Object... arguments) {
        // deepToString prints arrays by their elements: onFBFriendInvited(0, {"1","2"}) is kept as
        // onFBFriendInvited[0, [1, 2]].
        calls.add(name + Arrays.deepToString(arguments));
    }

    @Implementation
    protected static void onFBLogin(int code, String userId, String fName, String mEmail, String token) {
        record("onFBLogin", code, userId, fName, mEmail, token);
    }

    @Implementation
    protected static void onFBFriendListReturn(int code, String[] fIds, String[] fNames, String[] fEmails, String cursor) {
        record("onFBFriendListReturn", code, fIds, fNames, fEmails, cursor);
    }

    @Implementation
    protected static void onFBLogout(int code) {
        record("onFBLogout", code);
    }

    @Implementation
    protected static void onFBFriendInvited(int code, String[] fIds) {
        record("onFBFriendInvited", code, fIds);
    }
}
