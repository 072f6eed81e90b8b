/*
 * Stores and reads string values by key in one private preferences file, which every instance
 * opens under the same name.
 */
package com.torreren.criticalpatients.Common_CLasses;

import android.content.Context;
import android.content.SharedPreferences;

public class Shared_Common_Pref {
    private SharedPreferences pref;

    // shared pref file name
    private static final String PREF_NAME = "Shared_Common_Pref";

    public Shared_Common_Pref(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void save(String key, String value) {
        // apply saves in the background, but a getvalue made right after already sees the new
        // value.
        pref.edit().putString(key, value).apply();
    }

    /**
     * Gives "" for a key never saved.
     */
    public String getvalue(String key) {
        return pref.getString(key, "");
    }
}
