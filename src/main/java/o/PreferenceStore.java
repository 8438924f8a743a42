/*
 * Reads and writes a few app settings in one private preferences file, which all methods here
 * share. Each setter uses commit, which writes synchronously and returns whether the write
 * succeeded. The generic string methods reach the same keys as the named ones.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public static boolean setFsip(Context context, String ip) {
        SharedPreferences prefs = context.getSharedPreferences("ArcherPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("fsip", ip);
        return editor.commit();
    }

    public static String getFsip(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ArcherPrefsFile", Context.MODE_PRIVATE);
        // When no value was stored, this returns a fixed built-in default instead of null.
        return prefs.getString("fsip", "203.0.113.10");
    }

    public static boolean setSubcp(Context context, String subcp) {
        SharedPreferences prefs = context.getSharedPreferences("ArcherPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("subcp", subcp);
        return editor.commit();
    }

    public static String getSubcp(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ArcherPrefsFile", Context.MODE_PRIVATE);
        // Returns null until a value has been stored.
        return prefs.getString("subcp", null);
    }

    public static boolean setRecommender(Context context, String recommender) {
        SharedPreferences prefs = context.getSharedPreferences("ArcherPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("recommender", recommender);
        return editor.commit();
    }

    public static String getRecommender(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ArcherPrefsFile", Context.MODE_PRIVATE);
        return prefs.getString("recommender", null);
    }

    public static boolean setCpid(Context context, int id) {
        SharedPreferences prefs = context.getSharedPreferences("ArcherPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("cpid", id);
        return editor.commit();
    }

    /**
     * Only sets the flag to true; nothing here ever clears it.
     */
    public static boolean markLoginSuccess(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ArcherPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isLoginedSuccess", true);
        return editor.commit();
    }

    public static int getCpid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ArcherPrefsFile", Context.MODE_PRIVATE);
        // Returns -1 when no id was ever stored.
        return prefs.getInt("cpid", -1);
    }

    public static boolean setString(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences("ArcherPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * The third parameter is the default returned when the key is absent.
     */
    public static String getString(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences("ArcherPrefsFile", Context.MODE_PRIVATE);
        return prefs.getString(key, value);
    }
}
