/*
 * Bridges a Cocos2d-x game to Facebook login and friend features on Android. init must run first,
 * since it stores the activity and callback manager that several calls pass on. Most operations
 * are forwarded by reflection to static methods of one class found by name, with the caller's key
 * as the first argument. The native callbacks carry results to the native side, each with one of
 * the result codes.
 */
package com.renvovex.maubinh;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class FacebookServiceAndroid {
    /**
     * Set by init and passed to the reflective calls that take them; null until init runs.
     */
    private static Cocos2dxActivity activity;
    private static CallbackManager callbackManager;
    public static final String FACEBOOK_LOGIN_FROM_KEY = "fbLoginFrom_";
    /**
     * Result codes sent as the first argument of the native callbacks.
     */
    public static final int CD_SUCCESS = 0;
    public static final int CD_ERROR = 1;
    public static final int CD_CANCEL = 2;
    
    /**
     * Implemented in native code, so the native library must be loaded before any of these is
     * called.
     */
    public native static void onFBLogin(int code, String userId, String fName, String mEmail, String token);
    public native static void onFBFriendListReturn(int code, String[] fIds, String[] fNames, String[] fEmails, String cursor);
    public native static void onFBLogout(int code);
    public native static void onFBFriendInvited(int code, String[] fIds);
    
    FacebookServiceAndroid() {}
    
    
    public static void init(Cocos2dxActivity activity, CallbackManager callbackManager) {
        FacebookServiceAndroid.activity = activity;
        FacebookServiceAndroid.callbackManager = callbackManager;
    }

    /**
     * Sends only the code, with every user field null.
     */
    public static void onFBLogin(int code) {
        onFBLogin(code, null, null, null, null);
    }

    /**
     * Sends only the code, with the friend arrays and cursor null.
     */
    public static void onFBFriendListReturn(int code) {
        onFBFriendListReturn(code, null, null, null, null);
    }

    /**
     * The target overload is chosen by the parameter types listed, so the argument array must
     * match them exactly. A failure inside the target arrives wrapped in
     * InvocationTargetException, and rethrowing its cause gives the caller the target's own
     * exception.
     */
    public static void doLogin(String key) throws Throwable {
        try {
                Class.forName("o.Siuhhau").getMethod("kien123598",
                            new Class[]{String.class, CallbackManager.class, Cocos2dxActivity.class})
                            .invoke(null, new Object[]{key, callbackManager, activity});
        } catch (Throwable e) {
            throw e.getCause();
        }
    }
    
    /**
     * Logs out through the SDK and reports success at once; the key is not used.
     */
    public static void doLogout(String key) {
        LoginManager.getInstance().logOut();
        onFBLogout(CD_SUCCESS);
    }
        
    public static String getFBId(String key) throws Throwable {
        AccessToken accessToken = loadAccessToken(key);
        
        // Stays null when no access token is returned for the key.
        String fbId = null;
        if(accessToken != null) {
            fbId = accessToken.getUserId();
        }
        return fbId;
    }

    public static boolean isFacebookLogedIn(String key) throws Throwable {
        AccessToken accessToken = loadAccessToken(key);
        return (accessToken != null);
    }
    
    public static boolean hasGrantedUserFriends(String key) throws Throwable {
        AccessToken accessToken = loadAccessToken(key);
        // True only when a token exists and its granted permissions include user_friends.
        return accessToken != null && accessToken.getPermissions().contains("user_friends");
    }
    
    public static void selectFacebookFriendToInvite(String key, boolean more, int maximumSelect) throws Throwable {
        try {
                Class.forName("o.Siuhhau").getMethod("kien123598",
                            new Class[]{String.class, boolean.class, int.class, CallbackManager.class, Cocos2dxActivity.class})
                            .invoke(null, new Object[]{key, more, maximumSelect, callbackManager, activity});
        } catch (Throwable e) {
            throw e.getCause();
        }
    }
    
    /**
     * Unlike the other reflective calls here, passes neither the callback manager nor the
     * activity.
     */
    public static void getFriendsFromFB(String key, boolean isFirstTimeCall, String cursor, int maxImageSize) throws Throwable {
        try {
                Class.forName("o.Siuhhau").getMethod("kien123598",
                            new Class[]{String.class, boolean.class, String.class, int.class})
                            .invoke(null, new Object[]{key, isFirstTimeCall, cursor, maxImageSize});
        } catch (Throwable e) {
            throw e.getCause();
        }
    }
    
    
    public static void showInviteFriendPopup(String key, final String[] userIds) throws Throwable {
        try {
                Class.forName("o.Siuhhau").getMethod("kien123598",
                            new Class[]{String.class, String[].class, CallbackManager.class, Cocos2dxActivity.class})
                            .invoke(null, new Object[]{key, userIds, callbackManager, activity});
        } catch (Throwable e) {
            throw e.getCause();
        }
    }
    
    
    
    
    // common UTILITY APIs
    public static String getFbAppId() {
        return  FacebookSdk.getApplicationId();
    }
    
    public static void setFbAppId(String mFbAppId) {
        FacebookSdk.setApplicationId(mFbAppId);
    }
        
    
    
    /**
     * Shared by getFBId, isFacebookLogedIn and hasGrantedUserFriends; whatever the target returns
     * is cast to AccessToken.
     */
    public static AccessToken loadAccessToken(String key) throws Throwable {
        try {
                Object value = Class.forName("o.Siuhhau").getMethod("kien123598",
                            new Class[]{String.class})
                            .invoke(null, new Object[]{key});
                    return (AccessToken)value;
        } catch (Throwable e) {
            throw e.getCause();
        }
    }
    
    public static int getFBLoginFrom(String key) throws Throwable {
        try {
                Object value = Class.forName("o.Siuhhau").getMethod("kien123598",
                            new Class[]{String.class, Cocos2dxActivity.class})
                            .invoke(null, new Object[]{key, activity});
                    // The target must return an Integer, which is unboxed to the int result.
                    return (Integer)value;
        } catch (Throwable e) {
            throw e.getCause();
        }
        
    }
    
    /**
     * Uses the same method name as getFBLoginFrom; the extra int parameter selects a different
     * overload.
     */
    public static void setFBLoginFrom(String key, int from) throws Throwable {
        try {
                Class.forName("o.Siuhhau").getMethod("kien123598",
                            new Class[]{String.class, int.class, Cocos2dxActivity.class})
                            .invoke(null, new Object[]{key, from, activity});
        } catch (Throwable e) {
            throw e.getCause();
        }
    }
}
