package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one SharedPreferences file that SessionPrefs reads and writes, private to the app.
 */
public class PreferenceStore {

    private static final String PREFERENCES_NAME = "BusConnect";

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
