/*
 * Holds the settings read from a raw JSON resource, three server flags kept in shared preferences,
 * and the server's translations in two SQLite tables, entries keyed by language and key and
 * versions keyed by language and group, mirrored in in-memory maps. The constructor reads the
 * settings, then the preferences, then opens the database and fills the maps. applyResponse writes
 * a response in one transaction, reloads the maps from the tables, then updates and saves the
 * flags. Public readers are synchronized on the instance, so none sees the maps halfway through a
 * reload. SdkErrorState.current is a static shared with other code: set here on failures and
 * cleared on a successful open.
 */
package com.sydalio.android;

import sdk.internal.core.AppLog;
import localize.core.internal.SdkErrorState;
import localize.core.internal.stream.ResponseReader;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's Sydalio settings and the translations that the server sent, which a SQLite database
 * keeps across starts (read into memory, so look-ups don't touch the disk).
 *
 * The settings are the raw resource sydalio_settings, JSON:
 * {"appId": "...", "secret": "...", "baseLanguage": "en", "languages": ["en", "de"]}.
 * A server response is JSON:
 * {"lastVersion": 12, "draftModeAllowed": false, "collectMissing": true,
 *  "data": {"de": {"main": {"version": 12, "entries": {"key": {"v": "value", "d": "draft"}}}}}}.
 *
 * valid stays false without a context, without usable settings or when the database cannot be
 * opened; SdkErrorState.current tells why.
 */
public class ALDatabase {

    static final String SETTINGS_RESOURCE = "sydalio_settings";

    /**
     * Set only after the first load succeeds; applyResponse does nothing while it is false, which
     * also keeps it from using helper or preferences before they exist.
     */
    public boolean valid = false;
    public String appId;
    public String secret;
    public String baseLanguage;
    public boolean collectMissing = false;
    public boolean draftModeAllowed = false;
    /**
     * Restored from preferences in the constructor and replaced by each accepted response that
     * carries it.
     */
    public int lastVersion = 0;

    /**
     * One translation: the published value and, for draft mode, the draft value (either may be
     * null).
     */
    public static class Entry {
        public final String value;
        public final String draftValue;

        public Entry(String value, String draftValue) {
            this.value = value;
            this.draftValue = draftValue;
        }
    }

    /**
     * The base language and any listed in the settings, each passed through getLocaleTag.
     */
    private final Set<String> settingsLanguages = new HashSet<String>();
    /**
     * Language tag -> key -> Entry; cleared and rebuilt by each load.
     */
    private final Map<String, Map<String, Entry>> entries = new HashMap<String, Map<String, Entry>>();
    /**
     * Language tag -> group -> version; cleared and rebuilt by each load.
     */
    private final Map<String, Map<String, Integer>> versions = new HashMap<String, Map<String, Integer>>();
    /**
     * Both stay null unless the settings were read; valid guards their use.
     */
    private Helper helper;
    private SharedPreferences preferences;

    public ALDatabase(Context context) {
        // Without a context everything keeps its default, valid stays false and SdkErrorState is
        // not touched.
        if (context == null) {
            return;
        }
        if (!readSettings(context)) {
            SdkErrorState.current = SdkErrorState.ErrorType.SETTINGS_FILE_OUTDATED;
            return;
        }
        preferences = context.getSharedPreferences(context.getPackageName() + ".SydalioPreferences", Context.MODE_PRIVATE);
        // The flags of the last accepted response, or false and 0 when none was saved.
        lastVersion = preferences.getInt("SydalioLastVersion", 0);
        draftModeAllowed = preferences.getBoolean("SydalioDraftModeAllowed", false);
        collectMissing = preferences.getBoolean("SydalioCollectMissing", false);
        helper = new Helper(context);
        try {
            // On the first run getWritableDatabase creates both tables through Helper.onCreate, so
            // load then finds them empty.
            load(helper.getWritableDatabase());
            valid = true;
            // Clears an error that an earlier failure may have left.
            SdkErrorState.current = null;
        } catch (SQLiteFullException e) {
            AppLog.error("Error 172 - No space left for the database. %s", e.getLocalizedMessage(), e);
            SdkErrorState.current = SdkErrorState.ErrorType.NO_MEMORY_LEFT;
        } catch (SQLiteException e) {
            AppLog.error("Error 173 - Could not open the database. %s", e.getLocalizedMessage(), e);
            SdkErrorState.current = SdkErrorState.ErrorType.SETTINGS_FILE_OUTDATED;
        }
    }

    private boolean readSettings(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the package has no such raw resource.
        int id = resources.getIdentifier(SETTINGS_RESOURCE, "raw", context.getPackageName());
        if (id == 0) {
            AppLog.error("Error 174 - No settings file (res/raw/%s).", SETTINGS_RESOURCE);
            return false;
        }
        try {
            JSONObject settings = new JSONObject(readFully(resources.openRawResource(id)));
            appId = string(settings, "appId");
            secret = string(settings, "secret");
            baseLanguage = ALDeviceUtil.getLocaleTag(string(settings, "baseLanguage"));
            // Checked after normalization, so a baseLanguage that getLocaleTag maps to null also
            // fails; languages is optional.
            if (appId == null || secret == null || baseLanguage == null) {
                AppLog.error("Error 175 - The settings file lacks appId, secret or baseLanguage.");
                return false;
            }
            settingsLanguages.add(baseLanguage);
            JSONArray languages = settings.optJSONArray("languages");
            // The null check in the condition makes a missing languages array add nothing.
            for (int i = 0; languages != null && i < languages.length(); i++) {
                settingsLanguages.add(ALDeviceUtil.getLocaleTag(languages.getString(i)));
            }
            return true;
        } catch (IOException | JSONException e) {
            AppLog.error("Error 176 - Could not read the settings file. %s", e.getLocalizedMessage(), e);
            return false;
        }
    }

    public synchronized boolean hasLanguage(String languageTag) {
        // A null tag is false; a language counts when the settings name it or the server sent
        // versions for it.
        return languageTag != null && (settingsLanguages.contains(languageTag) || versions.containsKey(languageTag));
    }

    /**
     * @return the version of the group's data in the language, 0 when none was received
     */
    public synchronized Integer getVersion(String group, String languageTag) {
        Map<String, Integer> groups = versions.get(languageTag);
        Integer version = groups != null ? groups.get(group) : null;
        // Example: no data received for group main in fr gives 0, not null.
        return version != null ? version : 0;
    }

    public synchronized Entry getEntry(String key, String languageTag) {
        Map<String, Entry> language = entries.get(languageTag);
        return language != null ? language.get(key) : null;
    }

    /**
     * @return the published value, or null when there is none
     */
    public String getString(String key, String languageTag) {
        // Example: a key that has only a draft value gives null here.
        Entry entry = getEntry(key, languageTag);
        return entry != null ? entry.value : null;
    }

    /**
     * Stores a server response; nothing of it is kept when it cannot be read or stored.
     */
    public synchronized boolean applyResponse(ResponseReader reader) {
        if (!valid) {
            return false;
        }
        JSONObject response;
        try {
            // The response is parsed in full before the database is touched, so unreadable input
            // changes nothing.
            response = new JSONObject(reader.readFully());
        } catch (IOException | JSONException e) {
            AppLog.error("Error 177 - Could not read the response. %s", e.getLocalizedMessage(), e);
            return false;
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // All groups of all languages are stored together: if any step throws, endTransaction
            // rolls back because setTransactionSuccessful was not reached.
            db.beginTransaction();
            try {
                JSONObject data = response.optJSONObject("data");
                // A response without data stores no rows but still commits, reloads and updates
                // the flags.
                for (Iterator<String> languages = data != null ? data.keys() : null; languages != null && languages.hasNext(); ) {
                    String language = languages.next();
                    // A language or group value that is not an object throws JSONException, which
                    // rolls back the transaction and is handled below.
                    JSONObject groups = data.getJSONObject(language);
                    for (Iterator<String> groupNames = groups.keys(); groupNames.hasNext(); ) {
                        String group = groupNames.next();
                        storeGroup(db, language, group, groups.getJSONObject(group));
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            // Reloads from the tables after the commit, so the maps hold rows of earlier responses
            // too, not only this one.
            load(db);
        } catch (JSONException e) {
            AppLog.error("Error 178 - Unexpected response. %s", e.getLocalizedMessage(), e);
            return false;
        } catch (SQLiteFullException e) {
            AppLog.error("Error 172 - No space left for the database. %s", e.getLocalizedMessage(), e);
            SdkErrorState.current = SdkErrorState.ErrorType.NO_MEMORY_LEFT;
            return false;
        } catch (SQLiteException e) {
            AppLog.error("Error 179 - Could not store the response. %s", e.getLocalizedMessage(), e);
            return false;
        }
        // A missing field keeps the current value: a response without collectMissing leaves it as
        // it was.
        lastVersion = response.optInt("lastVersion", lastVersion);
        draftModeAllowed = response.optBoolean("draftModeAllowed", draftModeAllowed);
        collectMissing = response.optBoolean("collectMissing", collectMissing);
        // apply saves in the background; the fields above already hold the new values.
        preferences.edit()
                .putInt("SydalioLastVersion", lastVersion)
                .putBoolean("SydalioDraftModeAllowed", draftModeAllowed)
                .putBoolean("SydalioCollectMissing", collectMissing)
                .apply();
        return true;
    }

    private static void storeGroup(SQLiteDatabase db, String language, String group, JSONObject data) throws JSONException {
        // A group without entries stores only its version.
        JSONObject list = data.optJSONObject("entries");
        for (Iterator<String> keys = list != null ? list.keys() : null; keys != null && keys.hasNext(); ) {
            String key = keys.next();
            JSONObject entry = list.getJSONObject(key);
            ContentValues values = new ContentValues();
            values.put("language", language);
            values.put("key", key);
            // A missing or JSON null v or d is stored as SQL NULL.
            values.put("value", string(entry, "v"));
            values.put("draft", string(entry, "d"));
            // Rows are keyed by language and key only, so a key sent again replaces its row
            // whatever its group; keys absent from the response stay.
            db.insertWithOnConflict("entries", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        ContentValues version = new ContentValues();
        version.put("language", language);
        version.put("grp", group);
        // A missing version is stored as 0, the same value getVersion gives when nothing was
        // received.
        version.put("version", data.optInt("version", 0));
        db.insertWithOnConflict("versions", null, version, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Also runs from applyResponse, which already holds the same lock; Java locks are reentrant.
     */
    private synchronized void load(SQLiteDatabase db) {
        entries.clear();
        versions.clear();
        Cursor cursor = db.query("entries", new String[]{"language", "key", "value", "draft"}, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                // Column 0 is the language; its map is made on the first row of that language.
                Map<String, Entry> language = entries.get(cursor.getString(0));
                if (language == null) {
                    language = new HashMap<String, Entry>();
                    entries.put(cursor.getString(0), language);
                }
                language.put(cursor.getString(1), new Entry(cursor.getString(2), cursor.getString(3)));
            }
        } finally {
            cursor.close();
        }
        cursor = db.query("versions", new String[]{"language", "grp", "version"}, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                Map<String, Integer> groups = versions.get(cursor.getString(0));
                if (groups == null) {
                    groups = new HashMap<String, Integer>();
                    versions.put(cursor.getString(0), groups);
                }
                groups.put(cursor.getString(1), cursor.getInt(2));
            }
        } finally {
            cursor.close();
        }
    }

    public synchronized void dumpState() {
        int count = 0;
        for (Map<String, Entry> language : entries.values()) {
            count += language.size();
        }
        // The languages shown are those with versions, not the settings languages.
        AppLog.verbose("Database valid: %s, appId: %s, base language: %s, languages: %s, entries: %d, lastVersion: %d, draftModeAllowed: %s, collectMissing: %s, error: %s",
                valid, appId, baseLanguage, versions.keySet(), count, lastVersion, draftModeAllowed, collectMissing, SdkErrorState.current);
    }

    /**
     * The value of the name, or null when it is missing or JSON null.
     */
    private static String string(JSONObject object, String name) {
        // isNull is true for a missing name and for JSON null, so neither becomes a string through
        // optString.
        return object.isNull(name) ? null : object.optString(name);
    }

    /**
     * Decodes the stream as UTF-8 and closes it whether reading succeeds or throws.
     */
    private static String readFully(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream; each chunk of n bytes is appended as read.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), Charset.forName("UTF-8"));
        } finally {
            in.close();
        }
    }

    private static final class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            // Schema version 1 of file sydalio.db; a higher number here makes SQLiteOpenHelper run
            // onUpgrade.
            super(context, "sydalio.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The primary keys are what make the CONFLICT_REPLACE inserts overwrite one row per
            // language and key, or per language and group.
            db.execSQL("CREATE TABLE entries (language TEXT NOT NULL, key TEXT NOT NULL, value TEXT, draft TEXT, PRIMARY KEY (language, key))");
            db.execSQL("CREATE TABLE versions (language TEXT NOT NULL, grp TEXT NOT NULL, version INTEGER NOT NULL, PRIMARY KEY (language, grp))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Both tables are dropped and made again empty, so stored translations are gone until
            // the server sends them again.
            db.execSQL("DROP TABLE IF EXISTS entries");
            db.execSQL("DROP TABLE IF EXISTS versions");
            onCreate(db);
        }
    }
}
