/*
 * Collects device, app and locale facts into static fields when an instance is constructed. It
 * also offers static helpers for locales, HMAC hashing, framework detection and reflective
 * lookups. The constructor fills most fields in order: Build values, the app's private
 * preferences, the persisted device ID, screen size, the framework-detection caches, the shared
 * sdkState, and finally language info. Nearly all state is static, so each new instance overwrites
 * what earlier ones stored, and the fields stay null or zero until the constructor has run once.
 * The version-check helpers and isExcludedString read plugin and exclusion data from sdkState, so
 * they depend on sdkState.init having run.
 */
package com.sydalio.android;

import sdk.internal.core.AppLog;
import sdk.internal.core.PluginInfo;
import sdk.internal.core.SdkState;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Debug;
import android.os.LocaleList;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class ALDeviceUtil {

    /**
     * Version name of the host app from PackageManager; it stays the empty string when the package
     * lookup in the constructor fails.
     */
    public static String bundleVersion;

    /**
     * A single shared SDK state for every instance; the plugin, version, flag and exclusion
     * getters below all read from it.
     */
    public static final SdkState sdkState = new SdkState();

    /**
     * Context given to the constructor; hasFlutterAssets reads the APK assets through it.
     */
    public final Context context;
    /**
     * Stable per-install ID, read from preferences under "device_id" or generated once and saved
     * there; under Robolectric it is the device model string instead.
     */
    public static String deviceId;

    public static String deviceModel;
    public static String packageName;
    public static String osVersion;
    public static String platform;
    public static int screenWidth;
    public static int screenHeight;
    public static String localeTag;
    public static String languageCode;
    public static String currentLanguage;
    public static SharedPreferences preferences;

    public static String rootStatus;

    /**
     * Tri-state caches for the detection methods below: null means not yet checked, and once set,
     * the stored result is returned on every later call without checking again.
     */
    public static Boolean flutterAssetsPresent = null;
    public static Boolean reactNativeSoLoaderPresent = null;
    public static Boolean flutterPluginPresent = null;
    public static Boolean reactNativeModulePresent = null;
    public static Boolean robolectricActive = null;

    public ALDeviceUtil(Context context) {

        this.context = context;
        deviceModel = Build.DEVICE + "/" + Build.MODEL;
        osVersion = "Android " + Build.VERSION.RELEASE + " " + Build.VERSION.INCREMENTAL;
        platform = "android";
        rootStatus = "YES";
        packageName = context.getPackageName();
        bundleVersion = "";

        AppLog.debug("DeviceModel : %s, OperatingSystem : %s, Platform : %s, bundleIdentifier : %s", deviceModel, osVersion, platform, packageName);

        // The preferences file is named after the package, e.g.
        // "com.example.app.SydalioPreferences", and is private to the app.
        preferences = context.getSharedPreferences(context.getPackageName() + ".SydalioPreferences", Context.MODE_PRIVATE);

        // On lookup failure bundleVersion keeps the empty string assigned above.
        try {
            bundleVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.error("Error 158 - Could not read packageInfo. %s", e.getLocalizedMessage(), e);
        }
        AppLog.debug("BundleVersion: %s", bundleVersion);
        AppLog.debug("SdkVersion: %s", Sydalio.sdkVersion());

        String currentDeviceId;
        // Locks on the class so two instances built at the same time cannot both miss the stored
        // ID and write different ones.
        synchronized (ALDeviceUtil.class) {
            String robolectric = "robolectric";

            // With the Robolectric fingerprint the model string becomes the ID and preferences are
            // skipped, so nothing is persisted in tests.
            if (robolectric.equals(Build.FINGERPRINT)) {
                currentDeviceId = deviceModel;
            } else {
                currentDeviceId = preferences.getString("device_id", null);
                // First run: derive an ID and persist it so later runs reuse the same value.
                if (currentDeviceId == null) {
                    String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    try {
                        String androidId9774 = "9774d56d682e549c";
                        UUID uuid;
                        // A null ANDROID_ID or the listed fixed value gets a random UUID; any
                        // other value gives a name-based UUID, so the same ANDROID_ID always maps
                        // to the same ID.
                        if (androidId9774.equals(androidId) || (androidId == null)) {
                            uuid = UUID.randomUUID();
                        } else {
                            uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                        }
                        currentDeviceId = uuid.toString();
                    } catch (Exception e) {
                        Random rng = new Random();
                        byte[] randomBytes = new byte[7];
                        rng.nextBytes(randomBytes);
                        currentDeviceId = new String(randomBytes, Charset.forName("UTF-8"));
                    }
                    // commit() writes synchronously, so the ID is stored before the lock is
                    // released.
                    preferences.edit().putString("device_id", currentDeviceId).commit();
                }
            }
        }
        // store deviceId
        deviceId = currentDeviceId;
        AppLog.verbose("did: %s", deviceId);

        rootStatus = isRooted() ? "NO" : "YES";

        getBluetoothName(context);

        // getMetrics gives the first estimate of the screen size; the block below may replace it.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        DisplayMetrics metrics = new DisplayMetrics();

        try {
            int realWidth;
            int realHeight;

            // The real size can include areas that getMetrics leaves out; the values replace the
            // earlier ones only if both width and height are read without error.
            if (Build.VERSION.SDK_INT >= 17) {
                //new pleasant way to get real metrics
                display.getRealMetrics(metrics);
                realWidth = metrics.widthPixels;
                realHeight = metrics.heightPixels;
            } else {
                // older API levels only expose the raw size through hidden methods
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                realWidth = (Integer) mGetRawW.invoke(display);
                realHeight = (Integer) mGetRawH.invoke(display);
            }
            screenWidth = realWidth;
            screenHeight = realHeight;

        } catch (Exception e) {
            // Any failure here, such as a missing hidden method, is only logged, and screenWidth
            // and screenHeight keep the getMetrics values.
            AppLog.debug("error getting displaymetrics %s",e);
        }
        StringBuilder screenSize = new StringBuilder().append(screenWidth).append("x").append(screenHeight);


        // check and cache which frameworks are in use
        hasFlutterAssets();
        hasReactNativeSoLoader();
        isFlutterInUse();
        isReactNativeInUse();
        isRobolectric();

        // sdkState must be initialised before the version and exclusion helpers are used; language
        // info is computed last, from the current default Locale.
        sdkState.init(context);
        updateLanguageInfo();
    }

    /**
     * True when Build.TAGS contains "test-keys"; a null TAGS counts as false.
     */
    public boolean hasTestKeys() {
        String testKeys = "test-keys";
        // check for test-keys
        String tags = Build.TAGS;
        return (tags != null) && tags.contains(testKeys);
    }

    /**
     * Returns the adapter name only if the BLUETOOTH permission is granted, an adapter exists and
     * its name is non-null; every other case gives "unknown".
     */
    public String getBluetoothName(Context context) {
        if (context.getPackageManager().checkPermission(android.Manifest.permission.BLUETOOTH, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            BluetoothAdapter bta = BluetoothAdapter.getDefaultAdapter();
            if (bta == null) {
                return "unknown";
            } else if (bta.getName() != null) {
                return bta.getName();
            }
        }
        return  "unknown";
    }

    /**
     * Exceptions from the existence check are reported as false.
     */
    public boolean hasSuperuserApk() {
        try {
            return new File("/system/app/Superuser.apk").exists();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True if either signal is present: test-keys build tags or the Superuser.apk file.
     */
    public boolean isRooted() {
        return hasTestKeys() || hasSuperuserApk();
    }

    /**
     * Looks for a top-level "flutter_assets" entry among the APK assets; an IOException while
     * listing caches false.
     */
    public boolean hasFlutterAssets() {
        if (flutterAssetsPresent != null) return flutterAssetsPresent;
        try {
            flutterAssetsPresent = Arrays.asList(context.getAssets().list("")).contains("flutter_assets");
        } catch (IOException e) {
            flutterAssetsPresent = false;
            e.printStackTrace();
        }
        if (flutterAssetsPresent) AppLog.info("Flutter in use.");
        return flutterAssetsPresent;
    }


    /**
     * Detects the SoLoader class on the classpath; the result is cached in the static field, so
     * later calls skip Class.forName.
     */
    public boolean hasReactNativeSoLoader() {
        if (reactNativeSoLoaderPresent != null) return reactNativeSoLoaderPresent;
        try {
            Class.forName("com.facebook.soloader.SoLoader");
            reactNativeSoLoaderPresent = true;
        } catch (ClassNotFoundException e) {
            reactNativeSoLoaderPresent = false;
        }
        if (reactNativeSoLoaderPresent) AppLog.info("React-Native in use.");
        return reactNativeSoLoaderPresent;
    }

    /**
     * The same cached class-presence check, here for the Flutter plugin class; it is static, so it
     * can be called before any instance exists.
     */
    public static boolean isFlutterInUse() {
        if (flutterPluginPresent != null) return flutterPluginPresent;
        try {
            Class.forName("com.sydalio.sydalio_flutter.SydalioFlutterPlugin");
            flutterPluginPresent = true;
        } catch (ClassNotFoundException e) {
            flutterPluginPresent = false;
        }
        if (flutterPluginPresent) AppLog.info("Sydalio Flutter SDK in use.");
        return flutterPluginPresent;
    }

    /**
     * Cached check for the React-Native module class; the info log appears only on the call that
     * first finds it, because later calls return early.
     */
    public static boolean isReactNativeInUse() {
        if (reactNativeModulePresent != null) return reactNativeModulePresent;
        try {
            Class.forName("com.sydalio.android.react.SydalioModule");
            reactNativeModulePresent = true;
        } catch (ClassNotFoundException e) {
            reactNativeModulePresent = false;
        }
        if (reactNativeModulePresent) AppLog.info("Sydalio React-Native SDK in use.");
        return reactNativeModulePresent;
    }

    /**
     * Cached comparison of Build.FINGERPRINT with "robolectric", the same test the constructor
     * uses for the device ID.
     */
    public static boolean isRobolectric() {
        if (robolectricActive != null) return robolectricActive;
        robolectricActive = "robolectric".equals(Build.FINGERPRINT);
        if (robolectricActive) {
            AppLog.info("Robolectric in use.");
        }

        return robolectricActive;
    }

    public static Set<PluginInfo> getSdkEntries(){
        return sdkState.getPlugins();
    }

    public static String getSdkVersion(){
        return sdkState.getVersion();
    }

    /**
     * True only if at least one plugin entry exists and every entry's version equals sdkVersion();
     * a null or empty set gives false. For example, versions 3.0.147 and 3.0.146 together give
     * false.
     */
    public static boolean isSdkVersionCurrent() {
        if (getSdkEntries() != null) {
            if (getSdkEntries().size() >= 1) {
                boolean isSameVersion = true;
                for (PluginInfo entry : getSdkEntries()) {
                    if (!entry.version.equals(Sydalio.sdkVersion())) {
                        isSameVersion = false;
                    }
                }
                return  isSameVersion;
            }
        }
        return false;
    }

    /**
     * Takes the first entry's version as the reference and compares every entry with it; an empty
     * set gives true and a null set gives false.
     */
    public static boolean allEntriesEqual() {
        if (getSdkEntries() == null) return false;
        String firstVal = "";
        for (PluginInfo entry : getSdkEntries()) {
            if(firstVal.equals("")) firstVal = entry.version;
            if (!entry.version.equals(firstVal)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isSdkFlagSet() {
        return sdkState.isFlagSet();
    }

    public static boolean isDebuggerAttached() {
        return Debug.isDebuggerConnected();
    }

    /**
     * Rebuilds currentLanguage, languageCode and localeTag from the default Locale; these fields
     * change only when this method runs.
     */
    public static void updateLanguageInfo() {
        Locale language = Locale.getDefault();
        currentLanguage = "" + language;
        // Legacy codes are mapped here, so a language of "iw" becomes "he".
        languageCode = "" + normalizeLanguageCode(language.getLanguage());
        String country = language.getCountry();

        // Country values longer than two characters are title-cased, e.g. "HANT" becomes "Hant";
        // two-letter codes are kept as they are.
        if (country.length() > 2) {
            country = country.substring(0, 1).toUpperCase() +
                    country.substring(1).toLowerCase();
        }
        // Example: en_US gives "en-US", while a locale with an empty country gives just "en".
        localeTag = languageCode + (!country.isEmpty() ? ("-" + country) : "");

        // Serbian in Latin script replaces the country part with the script, e.g. sr with script
        // Latn and country RS gives "sr-Latn" instead of "sr-RS".
        if (Build.VERSION.SDK_INT >= 21) {
            String script = language.getScript();
            String serbianScript = "Latn";
            String serbian = "sr";
            if (languageCode.equals(serbian) && script.equals(serbianScript)) {
                localeTag = languageCode + "-" + script;
            }
        }

        AppLog.debug("updateCurrentLanguage called with locale: %s ; short: %s ; long:%s", currentLanguage, languageCode, localeTag);
        AppLog.debug("updateCurrentLanguage locale toString %s", language.toString());
        if(Build.VERSION.SDK_INT >= 21) {
            AppLog.debug("updateCurrentLanguage locale toLanguageTag %s", language.toLanguageTag());
        }
    }

    /**
     * Returns null instead of throwing when the reflective lookup fails for any reason.
     */
    public static Activity getCurrentActivity(){

        Activity currentActivity;
        try {
            currentActivity = findActivityViaReflection();
        } catch (Exception e) {
            AppLog.debug("Error in getCurrentActivity %s",e);
            currentActivity = null;
        }

        return currentActivity;
    }

    /**
     * On API 24 and later this uses the first locale of the configuration's list; older levels
     * read the single deprecated locale field.
     */
    public static Locale getLocale(Resources resources) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = resources.getConfiguration().getLocales();
            Locale locale = localeList.get(0);
            return locale;
        } else {
            //noinspection deprecation
            return getLocaleLegacy(resources);
        }
    }

    /**
     * Shorthand for applyConfiguration with null resources, so the context's own resources are
     * used on older API levels.
     */
    public static Context createLocalizedContext(Context context, Configuration configuration){
        context = applyConfiguration(context, null, configuration);
        return context;
    }

    /**
     * On API 17 and later this returns a new context built from the configuration and leaves the
     * given one unchanged. Below that it updates the resources in place and returns the same
     * context, so callers must use the returned value.
     */
    public static Context applyConfiguration(Context context, Resources resources, Configuration configuration) {
        if(resources == null) {
            resources = context.getResources();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            context = context.createConfigurationContext(configuration);
        } else {
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return context;
    }

    @SuppressWarnings("deprecation")
    public static Locale getLocaleLegacy(Resources resources) {
        return resources.getConfiguration().locale;
    }

    /**
     * Below API 17 the deprecated public locale field is written directly.
     */
    public static void setLocale(Configuration configuration, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            //noinspection deprecation
            setLocaleLegacy(configuration, locale);
        }
    }

    @SuppressWarnings("deprecation")
    public static void setLocaleLegacy(Configuration configuration, Locale locale) {
        configuration.locale = locale;
    }

    /**
     * Splits on '-' or '_' and uses at most the first two parts, e.g. "de_AT" and "de-AT-x" both
     * give language de and country AT; null gives null.
     */
    public static Locale parseLocale(String localeStr) {
        if(localeStr == null) return null;
        String[] tokens = localeStr.split("-|_");
        if(tokens.length > 1) {
            return new Locale(tokens[0], tokens[1]);
        } else {
            return new Locale(tokens[0]);
        }
    }

    /**
     * Compares simple names only, so a class with the same simple name in another package also
     * matches; the walk ends when getSuperclass() returns null.
     */
    public static boolean hasSuperclassNamed(Class<?> c, String name) {
        if(c.getSimpleName().equals(name)) {
            return true;
        } else if(c.getSuperclass() != null) {
            if(c.getSuperclass().getSimpleName().equals(name)) {
                return true;
            } else {
                return hasSuperclassNamed(c.getSuperclass(), name);
            }
        } else {
            return false;
        }
    }

    /**
     * Walks up the package hierarchy until a package containing an R class is found.
     */
    public static String findResourcePackage(String packageName) {
        String resourcePackage = null;
        if (packageName == null) return null;

        // Each miss drops the last dotted segment and retries, e.g. com.example.app.ui tries
        // com.example.app.ui.R and then com.example.app.R. A name with no dot left and no R class
        // logs a warning and returns null.
        boolean searching = true;
        while (searching) {
            try {
                Class.forName(packageName + ".R");
                resourcePackage = packageName;
            } catch (ClassNotFoundException e) {
                if (packageName.length() <= 0) {
                    continue;
                }
                int lastDot = packageName.lastIndexOf(".");
                if (lastDot != -1) {
                    packageName = packageName.substring(0, lastDot);
                    continue;
                }
                AppLog.warn("Could not determine package name for android resource class! Please check proguard settings regarding to the Sydalio documentation.");
            }
            searching = false;
        }
        return resourcePackage;
    }

    /**
     * Returns {language only, normalized tag, country or null}; e.g. "zh_hant" gives {"zh",
     * "zh-Hant", "Hant"}, "en-us" gives {"en", "en-US", "US"} and "in" gives {"id", "id", null}.
     */
    public static String[] splitLocale(String localeTag) {
        if(localeTag == null) return null;

        String language = null;
        String country = null;

        // Only the first two parts are used; anything after the country is dropped.
        String[] languageTokens = localeTag.split("-|_");
        String languageOnly = languageTokens[0].toLowerCase();
        languageOnly = normalizeLanguageCode(languageOnly);

        if(languageTokens.length > 1) {
            country = languageTokens[1].toUpperCase();
            if(country.length() > 2) {
                country = country.substring(0, 1).toUpperCase() +
                        country.substring(1).toLowerCase();
            }
            language = languageOnly + "-" + country;
        } else {
            language = languageOnly;
        }

        return new String[]{languageOnly, language, country};
    }

    /**
     * Returns the normalized tag from splitLocale, e.g. "iw_il" becomes "he-IL".
     */
    public static String getLocaleTag(String localeTag){
        if(localeTag == null) return null;
        String[] tags = splitLocale(localeTag);
        localeTag = tags[1];
        return localeTag;
    }

    /**
     * Only exact lower-case matches are mapped; any other input, including upper-case "IN", is
     * returned unchanged.
     */
    public static String normalizeLanguageCode(String localeTag){
        if(localeTag == null) return null;

        // maps the legacy codes for Indonesian, Hebrew and Yiddish to their current codes
        switch (localeTag) {
            case "in":
                localeTag = "id";
                break;
            case "iw":
                localeTag = "he";
                break;
            case "ji":
                localeTag = "yi";
                break;
            default:
                break;
        }
        return localeTag;
    }

    /**
     * Hex HMAC-SHA256 of value under key: the 32-byte digest becomes 64 hex characters, and a
     * failure yields "" instead of null.
     */
    public static String hmacSha256Hex(String value, String key) {
        String result = hmacHex(value, key, "HmacSHA256");
        return result != null ? result : "";
    }

    /**
     * Returns null when the encoding, key or algorithm errors are caught; hmacSha256Hex turns that
     * null into "".
     */
    public static String hmacHex(String value, String key, String algorithm) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), algorithm);
            Mac mac = Mac.getInstance(algorithm);
            mac.init(secretKeySpec);
            byte[] bytes = mac.doFinal(value.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff makes the byte unsigned, so -1 becomes "ff" rather than
                // "ffffffff"; single digits are zero-padded, so 10 gives "0a".
                java.lang.String hex = java.lang.Integer.toHexString(b & 0xff);
                if (hex.length() == 1) sb.append('0');
                sb.append(hex);
            }
            return sb.toString();
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Reads the hidden ActivityThread activity map by reflection and returns an activity whose
     * record is not paused. If several records are unpaused, the last one iterated wins, and if
     * none are, the result is null. A missing class, method or field throws.
     */
    public static Activity findActivityViaReflection() throws ClassNotFoundException, NoSuchMethodException,
            InvocationTargetException, IllegalAccessException, NoSuchFieldException {

        Class activityThreadClass = Class.forName("android.app.ActivityThread");
        Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
        Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
        activitiesField.setAccessible(true);
        activitiesField.get(activityThread);
        Map activities = (Map) activitiesField.get(activityThread);

        Activity currentActivity = null;
        for (Object activityRecord : activities.values()) {
            Class activityRecordClass = activityRecord.getClass();
            Field activityField = activityRecordClass.getDeclaredField("activity");
            activityField.setAccessible(true);
            Activity activity = (Activity) activityField.get(activityRecord);
            Field pausedField = activityRecordClass.getDeclaredField("paused");
            pausedField.setAccessible(true);
            if (!pausedField.getBoolean(activityRecord)) {
                currentActivity = activity;
            }
        }

        return currentActivity;
    }

    /**
     * Matches only exact whole values against each trimmed exclusion entry; blank entries never
     * match, and a null exclusion list means nothing is excluded.
     */
    public static boolean isExcludedString(String value) {

        if(sdkState.getExcludedStrings() != null) {
            for(String exStr: sdkState.getExcludedStrings()) {
                String excludeString  = exStr.trim();
                if(excludeString.length() > 0 && value.contentEquals(excludeString)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Heuristic check of the Build fingerprint, model and manufacturer against known emulator
     * markers; any single hit returns true.
     */
    public static boolean isEmulator() {

        String fingerprint = Build.FINGERPRINT;
        if(
            fingerprint.startsWith("generic") ||
            fingerprint.startsWith("unknown") ||
            Build.MODEL.contains("google_sdk") ||
            Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for x86") ||
            Build.MANUFACTURER.contains("Genymotion") ||
            fingerprint.contains("sdk_google_atv") ||
            fingerprint.contains("sdk_gphone_x86_arm")
        ) return true;

        // Also treated as an emulator: a brand and a device that both start with "generic", or a
        // product equal to "google_sdk".
        if(
            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) || "google_sdk".equals(Build.PRODUCT)
        ) return true;

        return false;
    }
}
