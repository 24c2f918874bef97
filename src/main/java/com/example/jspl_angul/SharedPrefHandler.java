package com.example.jspl_angul;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored values, all strings; a key never set reads as "NF". */
public class SharedPrefHandler {
    private final SharedPreferences preferences;

    public SharedPrefHandler(Context context) {
        // Every instance opens the same private file, so a value written through one instance is
        // read by all.
        preferences = context.getSharedPreferences("jspl_angul", Context.MODE_PRIVATE);
    }

    public String getSharedPreferences(String key) {
        // "NF" marks a key that was never set. A stored "NF" reads exactly the same.
        return preferences.getString(key, "NF");
    }

    public void setSharedPreferences(String key, String value) {
        // apply() writes to disk in the background, while the new value can be read at once.
        preferences.edit().putString(key, value).apply();
    }
}
