/*
 * Keeps a first-launch flag in the "metro-welcome" preferences file, with one editor created in
 * the constructor and reused by every write.
 */
package com.torreren.criticalpatients;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    private Context _context;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;

    // shared pref mode
    private int PRIVATE_MODE = 0;
    // shared pref file name
    private static final String PREF_NAME = "metro-welcome";

    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit writes to disk before returning, so the flag is saved even if the app closes
        // right after.
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Reads true until setFirstTimeLaunch has stored a value.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }
}
