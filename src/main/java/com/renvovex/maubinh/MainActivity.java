package com.renvovex.maubinh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.WindowManager;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.soomla.cocos2dx.common.NdkGlue;

import o.PhamTruonq762;
import o.PreferenceStore;
import o.XorUtils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.go3k.utilities.ZYWebView;

public class MainActivity extends Cocos2dxActivity {

    private static int stateCode = 1;
    private static int counter = 0;
    private static Context appContext;
    private static AppEventsLogger eventLogger;

    public static CallbackManager callbackManager;
    public static Activity actInstance;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public static Object getJavaActivity() {
        return actInstance;
    }

    public static void callSupporter(String str) throws Throwable {
        Context context = getContext();
        try {
            Class.forName("").getMethod("", new Class[]{Context.class, String.class}).invoke(null, new Object[]{context, str});
        } catch (Throwable e) {
            throw e.getCause();
        }
    }

    public static String getAppId() {
        return getContext().getPackageName();
    }

    public static String getClientId() throws Throwable {
        Context context = getContext();
        try {
            return (String) Class.forName("").getMethod("", new Class[]{Context.class}).invoke(null, new Object[]{context});
        } catch (Throwable e) {
            throw e.getCause();
        }
    }

    public static String getClientInfo(int i, int i2, String str) {
        String clientId;
        try {
            clientId = getClientId();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        try {
            return (String) Class.forName("").getMethod("memberOne", new Class[]{Context.class, Integer.TYPE, String.class, Integer.TYPE, String.class}).invoke(null, new Object[]{appContext, Integer.valueOf(i), clientId, Integer.valueOf(i2), str});
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause());
        }
    }

    public static int getContentProviderId() throws Throwable {
        Context context = getContext();
        try {
            return (Integer) Class.forName("")
                    .getMethod("", new Class[]{Context.class})
                    .invoke(null, new Object[]{context});
        } catch (Throwable e) {
            throw e.getCause();
        }
    }

    public static String getEmailAddress() {
        try {
            return (String) Class.forName("").getMethod("memberFour", new Class[]{Context.class}).invoke(null, new Object[]{appContext});
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause());
        }
    }

    public static String getMacAddress() throws Throwable {
        Context context = getContext();
        try {
            return (String) Class.forName("").getMethod("memberTwo", new Class[]{Context.class}).invoke(null, new Object[]{context});
        } catch (Throwable e) {
            throw e.getCause();
        }
    }

    public static String getSubContentProvider() throws Throwable {
        Context context = getContext();
        try {
            return (String) Class.forName("").getMethod("memberThree", new Class[]{Context.class}).invoke(null, new Object[]{context});
        } catch (Throwable e) {
            throw e.getCause();
        }
    }

    public static String getTelcoIsoMCC() {
        Context context = getContext();
        try {
            return (String) Class.forName("").getMethod(
                    "memberFive",
                    new Class[]{Context.class}).invoke(null, new Object[]{context});
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause());
        }
    }

    public static String getTelcoMCC() throws Throwable {
        Context context = getContext();
        try {
            return (String) Class.forName("").getMethod("",
                    new Class[]{Context.class}).invoke(null, new Object[]{context});
        } catch (Throwable e) {
            throw e.getCause();
        }
    }

    public static String getTelcoMCCMNC() {
        Context context = getContext();
        try {
            return (String) Class.forName("").getMethod(
                    "memberSix",
                    new Class[]{Context.class}).invoke(null, new Object[]{context});
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause());
        }
    }

    public static String getTelcoMNC() throws Throwable {
        Context context = getContext();
        try {
            return (String) Class.forName("").getMethod(
                    "memberSeven",
                    new Class[]{Context.class}).invoke(null, new Object[]{context});
        } catch (Throwable e) {
            throw e.getCause();
        }
    }

    public static String getTelcoName() {
        Context context = getContext();
        try {
            return (String) Class.forName("").getMethod(
                    "memberEight",
                    new Class[]{Context.class}).invoke(null, new Object[]{context});
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause());
        }
    }

    public static int isInstalled(String packageName) {
        Context context = getContext();
        try {
            return (Integer) Class.forName("").getMethod(
                    "memberOne",
                    new Class[]{Context.class,
                            String.class}).invoke(null, new Object[]{context,
                    packageName});
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause());
        }
    }

    public static int isInternetAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(unscramble(new char[]{}).intern());
        if (connectivityManager.getActiveNetworkInfo() == null) {
            return 0;
        }
        stateCode = (counter + 73) % 128;
        return connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting() ? 1 : 0;
    }

    public static int isReviewByHuman(int i, String str) {
        try {
            return ((Boolean) Class.forName("")
                            .getMethod("memberOne",
                                    new Class[]{Context.class, Integer.TYPE,
                                            String.class}).invoke(null,
                                    new Object[]{appContext, Integer.valueOf(i), str})).booleanValue() ? 1 : 0;
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause());
        }
    }

    private static String unscramble(char[] cArr) {
        return new String(XorUtils.xor(cArr, 74));
    }

    public static void logEvent(String str) throws Throwable {
        try {
            Class.forName("")
                    .getMethod("memberOne",
                            new Class[]{AppEventsLogger.class, String.class}).invoke(null, new Object[]{eventLogger, str});
        } catch (Throwable e) {
            throw e.getCause();
        }
    }

    public static void logEventWithPara(String str, String str2, String str3) throws Throwable {
        try {
            Class.forName("").getMethod("memberOne", new Class[]{AppEventsLogger.class, String.class, String.class, String.class}).invoke(null, new Object[]{eventLogger, str, str2, str3});
        } catch (Throwable e) {
            throw e.getCause();
        }
    }

    public static void logPurchase(double d, String str) {
        try {
            Class.forName("").getMethod("memberOne", new Class[]{AppEventsLogger.class, Double.TYPE, String.class}).invoke(null, new Object[]{eventLogger, Double.valueOf(d), str});
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause());
        }
    }

    public static void navigateToGoogleMarket(String str) throws Throwable {
        Context context = getContext();
        try {
            Class.forName("").getMethod("memberThree", new Class[]{Context.class, String.class}).invoke(null, new Object[]{context, str});
        } catch (Throwable th) {
            throw th.getCause();
        }
    }

    public static boolean networkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getContext().getSystemService(unscramble(new char[]{}).intern())).getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return false;
        }
        stateCode = (counter + 119) % 128;
        return activeNetworkInfo.isConnectedOrConnecting();
    }

    public static void openToGoogleMarket(String str) throws Throwable {
        Context context = getContext();
        try {
            Class.forName("")
                    .getMethod("memberTwo",
                            new Class[]{Context.class, String.class}).invoke(null, new Object[]{context, str});
        } catch (Throwable e) {
            throw e.getCause();
        }
    }

    public static void openUrl(String url) {
        try {
            Class.forName("").getMethod("memberOne", new Class[]{Activity.class, String.class}).invoke(null, new Object[]{actInstance, url});
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause());
        }
    }

    public static String readFromStorageDir() throws Throwable {
        Context context = getContext();
        String intern = unscramble(new char[]{}).intern();
        try {
            return (String) Class.forName("")
                    .getMethod("", new Class[]{Context.class, String.class})
                    .invoke(null, new Object[]{context, intern});
        } catch (Throwable e) {
            throw e.getCause();
        }
    }

    public static void sendMail(String str) {
        Context context = getContext();
        try {
            Class.forName("")
                    .getMethod("",
                            new Class[]{Context.class, String.class}).invoke(null, new Object[]{context, str});
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause());
        }
    }

    public static void sendSMS(String str, String str2) {
        Context context = getContext();
        try {
            Class.forName("").getMethod("memberOne",
                    new Class[]{Context.class, String.class, String.class}).invoke(null, new Object[]{context, str, str2});
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause());
        }
    }

    public static void storePreference(String key, String value) {
        Log.d(unscramble(new char[]{}).intern(), unscramble(new char[]{}).intern() + key + unscramble(new char[]{}).intern() + value + unscramble(new char[]{}).intern());
        PreferenceStore.setString(appContext, key, value);
    }

    public static String systemFormatDate(double d, String str) throws Throwable {
        try {
            return (String) Class.forName("").getMethod("memberOne",
                    new Class[]{Long.TYPE, String.class}).invoke(null, new Object[]{Long.valueOf((long) d), str});
        } catch (Throwable e) {
            throw e.getCause();
        }
    }

    public static void vibrate() {
        ((Vibrator) appContext.getSystemService(unscramble(new char[]{}).intern())).vibrate(500L);
    }

    public static void writeToStorageDir(String str) throws Throwable {
        Context context = getContext();
        String str2 = unscramble(new char[]{}).intern();
        try {
            Class.forName("").getMethod("memberTwo", new Class[]{Context.class, String.class, String.class}).invoke(null, new Object[]{context, str2, str});
        } catch (Throwable e) {
            throw e.getCause();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actInstance = this;
        appContext = getApplicationContext();

        NdkGlue.getInstance();
        FacebookSdk.sdkInitialize(appContext);
        FacebookSdk.setApplicationId(unscramble(new char[]{}).intern());
        AppEventsLogger.activateApp(this);
        callbackManager = CallbackManager.Factory.create();
        FacebookServiceAndroid.init(this, callbackManager);
        eventLogger = AppEventsLogger.newLogger(appContext);
        PhamTruonq762.kien123598(this);
        ZYWebView.setActivity(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Close the activity when running under an unexpected package name
        if (!unscramble(new char[]{}).intern().equals(getApplicationContext().getPackageName())) {
            stateCode = (counter + 1) % 128;
            finish();
        }
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView cocos2dxGLSurfaceView = new Cocos2dxGLSurfaceView(this);
        cocos2dxGLSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return cocos2dxGLSurfaceView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
