/*
 * Wraps the context's default SharedPreferences in typed put and get overloads. The argument types
 * pick the overload, and each get returns the stored value or the given default.
 */
package io.amuse.android.core.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

@Deprecated
@SuppressWarnings("unchecked")
public class BasePreferences {

    private SharedPreferences settings;

    public BasePreferences(Context context) {
        settings = PreferenceManager.getDefaultSharedPreferences(context);
    }


    /**
     * Each put opens its own editor and applies it, so every value is a separate asynchronous
     * write.
     */
    public void put(String key, String value) {
        settings.edit().putString(key, value).apply();
    }

    public void put(String key, Boolean value) {
        settings.edit().putBoolean(key, value).apply();
    }

    public void put(String key, Long value) {
        settings.edit().putLong(key, value).apply();
    }

    public String get(String key, String defaultValue) {
        return settings.getString(key, defaultValue);
    }

    public Boolean get(String key, boolean defaultValue) {
        return settings.getBoolean(key, defaultValue);
    }

    public Long get(String key, long defaultValue) {
        return settings.getLong(key, defaultValue);
    }

    /**
     * Clears every key in the default preferences, not only the keys this class wrote.
     */
    protected void clear() {
        settings.edit().clear().apply();
    }
}
