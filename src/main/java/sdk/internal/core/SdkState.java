package sdk.internal.core;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import localize.core.internal.MenuMetadata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the Sydalio build plugin recorded for the app, read by init from the asset
 * sydalio_sdk_state.json:
 * {"version": "...", "flag": true, "plugins": [{"module": "...", "version": "..."}],
 *  "strings": ["string_name", ...]}.
 * Without that asset (no plugin ran) the state is empty. Menu metadata comes from the app's menu
 * resources, read when first asked for.
 */
public class SdkState {

    static final String ASSET = "sydalio_sdk_state.json";
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private Context context;
    private String version;
    private boolean flag;
    private final Set<PluginInfo> plugins = new LinkedHashSet<PluginInfo>();
    private final List<String> strings = new ArrayList<String>();
    /** Menu entry name -> (item id entry name -> metadata). */
    private final Map<String, Map<String, MenuMetadata>> menus = new HashMap<String, Map<String, MenuMetadata>>();

    public synchronized void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        version = null;
        flag = false;
        plugins.clear();
        strings.clear();
        menus.clear();

        String text;
        try {
            text = readAsset(this.context, ASSET);
        } catch (FileNotFoundException e) {
            AppLog.debug("No %s, the build plugin state is empty.", ASSET);
            return;
        } catch (IOException e) {
            AppLog.error("Could not read %s. %s", ASSET, e.getLocalizedMessage(), e);
            return;
        }
        try {
            JSONObject json = new JSONObject(text);
            version = json.optString("version", null);
            flag = json.optBoolean("flag", false);
            JSONArray pluginArray = json.optJSONArray("plugins");
            for (int i = 0; pluginArray != null && i < pluginArray.length(); i++) {
                JSONObject plugin = pluginArray.getJSONObject(i);
                plugins.add(new PluginInfo(plugin.optString("module", ""), plugin.optString("version", "")));
            }
            JSONArray stringArray = json.optJSONArray("strings");
            for (int i = 0; stringArray != null && i < stringArray.length(); i++) {
                strings.add(stringArray.getString(i));
            }
        } catch (JSONException e) {
            AppLog.error("Could not parse %s. %s", ASSET, e.getLocalizedMessage(), e);
        }
    }

    public synchronized Set<PluginInfo> getPlugins() {
        return Collections.unmodifiableSet(new LinkedHashSet<PluginInfo>(plugins));
    }

    public synchronized String getVersion() {
        return version;
    }

    public synchronized boolean isFlagSet() {
        return flag;
    }

    /**
     * Names of the string resources that the plugin listed.
     */
    public synchronized List<String> getExcludedStrings() {
        return Collections.unmodifiableList(new ArrayList<String>(strings));
    }

    /**
     * @param menuKey - entry name of a menu resource
     * @param itemKey - entry name of the id of one of its items
     * @return the string keys of the item's title and condensed title, or null for an item that
     *         the menu does not hold
     */
    public synchronized MenuMetadata getMenuMetadata(String menuKey, String itemKey) {
        Map<String, MenuMetadata> items = menus.get(menuKey);
        if (items == null) {
            items = readMenu(menuKey);
            menus.put(menuKey, items);
        }
        return items.get(itemKey);
    }

    private Map<String, MenuMetadata> readMenu(String menuKey) {
        Map<String, MenuMetadata> items = new HashMap<String, MenuMetadata>();
        if (context == null || menuKey == null) {
            return items;
        }
        Resources resources = context.getResources();
        int menuId = resources.getIdentifier(menuKey, "menu", context.getPackageName());
        if (menuId == 0) {
            return items;
        }
        XmlResourceParser parser = resources.getXml(menuId);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"item".equals(parser.getName())) {
                    continue;
                }
                int itemId = parser.getAttributeResourceValue(ANDROID_NS, "id", 0);
                if (itemId != 0) {
                    items.put(resources.getResourceEntryName(itemId), new MenuMetadata(
                            stringKey(resources, parser, "title"), stringKey(resources, parser, "titleCondensed")));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            AppLog.error("Could not read menu %s. %s", menuKey, e.getLocalizedMessage(), e);
        } finally {
            parser.close();
        }
        return items;
    }

    /**
     * Entry name of the string resource that the attribute names, or null for literal text.
     */
    private static String stringKey(Resources resources, XmlResourceParser parser, String attribute) {
        int id = parser.getAttributeResourceValue(ANDROID_NS, attribute, 0);
        if (id == 0 || !"string".equals(resources.getResourceTypeName(id))) {
            return null;
        }
        return resources.getResourceEntryName(id);
    }

    private static String readAsset(Context context, String name) throws IOException {
        InputStream in = context.getAssets().open(name);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), Charset.forName("UTF-8"));
        } finally {
            in.close();
        }
    }
}
