/*
 * Base for SharedPreferences wrappers: a subclass names its file through getPrefsName, and
 * getPrefs opens that file in private mode on first use and reuses the handle afterwards.
 */
package app.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base Prefs
 */
public abstract class BasePrefs {
    private SharedPreferences prefs = null;

    /**
     * Context
     */
    private Context getContext() {
        return AppConfig.getInstance().getContext();
    }

    /**
     * Prefs Name
     */
    public abstract String getPrefsName();

    /**
     * Clear
     */
    public void clear() {
        getPrefs().edit().clear().apply();
    }

    /**
     * Prefs
     */
    public SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = getContext().getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        }
        return prefs;
    }
}
