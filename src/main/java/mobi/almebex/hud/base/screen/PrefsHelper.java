/*
 * Reads and writes int and boolean settings in the app's default SharedPreferences, keyed by the
 * PrefKey constant. A missing entry returns that constant's default.
 */
package mobi.almebex.hud.base.screen;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {
    public static void setInt(Context context, PrefKey key, int value) {
        // commit writes synchronously on the calling thread, and its result is not checked.
        getEditor(context)
                .putInt(keyOf(key), value)
                .commit();
    }

    public static void setBoolean(Context context, PrefKey key, boolean value) {
        getEditor(context)
                .putBoolean(keyOf(key), value)
                .commit();
    }

    public static int getInt(Context context, PrefKey key) {
        // Reading a key that was stored with the other type throws ClassCastException.
        return getPrefs(context).getInt(keyOf(key), key.defaultInt);
    }

    public static boolean getBoolean(Context context, PrefKey key) {
        return getPrefs(context).getBoolean(keyOf(key), key.defaultBool);
    }

    private static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        return getPrefs(context).edit();
    }

    private static String keyOf(PrefKey key) {
        // Enum toString gives the constant's name, since PrefKey doesn't override it.
        return key.toString();
    }
}
