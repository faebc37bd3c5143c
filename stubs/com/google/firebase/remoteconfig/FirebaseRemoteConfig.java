// A stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// here serves. It talks to no server: the "server" is the set of values that a test puts with
// setServerValuesForTest (none unless a test sets some). fetch() takes those values, activate()
// makes the fetched values the active ones, and reads fall back from the active values to the
// defaults set with setDefaultsAsync (an XML resource of <entry><key/><value/></entry> items),
// then to the static defaults below. Every returned task is already complete and successful.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final Pattern TRUE_REGEX =
            Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX =
            Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static final Map<String, String> serverValues = new HashMap<>();
    private static FirebaseApp instanceApp;
    private static FirebaseRemoteConfig instance;

    private final Context context;
    private Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** One instance for the default FirebaseApp; a new default app gets a new instance. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instanceApp != app) {
            instanceApp = app;
            instance = new FirebaseRemoteConfig(app.getApplicationContext());
        }
        return instance;
    }

    /**
     * For tests: replaces the values that the next fetch() takes (values are kept as their
     * toString()); an empty map leaves the server with none.
     */
    public static void setServerValuesForTest(Map<String, ?> values) {
        synchronized (serverValues) {
            serverValues.clear();
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                serverValues.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    /** Replaces the defaults with the entries of the XML resource. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = parseDefaults(resourceId);
        synchronized (this) {
            defaults = parsed;
        }
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        synchronized (serverValues) {
            Map<String, String> values = new HashMap<>(serverValues);
            synchronized (this) {
                fetched = values;
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return fetch();
    }

    /** True when fetched values were made active, false when nothing new had been fetched. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        active = fetched;
        fetched = null;
        return Tasks.forResult(true);
    }

    public Task<Boolean> fetchAndActivate() {
        fetch();
        return activate();
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        if (value != null) return value;
        value = defaults.get(key);
        if (value != null) return value;
        return DEFAULT_VALUE_FOR_STRING;
    }

    public synchronized long getLong(String key) {
        Long value = toLong(active.get(key));
        if (value != null) return value;
        value = toLong(defaults.get(key));
        if (value != null) return value;
        return DEFAULT_VALUE_FOR_LONG;
    }

    public synchronized boolean getBoolean(String key) {
        Boolean value = toBoolean(active.get(key));
        if (value != null) return value;
        value = toBoolean(defaults.get(key));
        if (value != null) return value;
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    private static Long toLong(String value) {
        if (value == null) return null;
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Boolean toBoolean(String value) {
        if (value == null) return null;
        if (TRUE_REGEX.matcher(value).matches()) return true;
        if (FALSE_REGEX.matcher(value).matches()) return false;
        return null;
    }

    private Map<String, String> parseDefaults(int resourceId) {
        Map<String, String> result = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) result.put(key, value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Could not parse the defaults XML resource", e);
        }
        return result;
    }
}
