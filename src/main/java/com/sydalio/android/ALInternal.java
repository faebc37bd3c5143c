/*
 * Acts as the process-wide core of a localization SDK. initSdk reads manifest metadata and
 * preferences, opens an ALDatabase and registers ViewPump interceptors, and init blocks the caller
 * until that has run on a worker HandlerThread. Lookups such as getString2, getPluralString and
 * getStringArrayByKey resolve a key against the database in device, short-language and
 * base-language order, then fall back to Android resources and the default text. Keys with no
 * database entry collect in missingEntries, which the first update response also fills from the
 * app's R classes, and a timer sends them through update. update and updateLocalization build a
 * JSON request from stored versions and device fields, sign it with an HMAC and pass the response
 * to the database; draft mode, toggled by a PIN dialog and kept in SharedPreferences, switches
 * lookups to draft values.
 */
package com.sydalio.android;

import sdk.internal.core.AppLog;
import localize.core.internal.LocalizingInterceptor;
import localize.core.internal.LocalizingMenuInflater;
import localize.core.internal.MenuMetadata;
import localize.core.internal.PluralRules;
import sdk.internal.core.PluginInfo;
import localize.core.internal.SdkErrorState;
import localize.core.internal.TextInterceptor;
import localize.core.internal.ViewHintInterceptor;
import localize.core.internal.ViewInterceptor;
import localize.core.internal.stream.ResponseReader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog.Builder;
import androidx.fragment.app.Fragment;

import io.github.inflationx.viewpump.Interceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton for handling the application.
 */
public class ALInternal {

	/**
	 * When false, init and updateLocalization run their work on the calling thread instead of the
	 * worker HandlerThread; init turns it off when ALDeviceUtil.isRobolectric() reports true.
	 */
	public boolean backgroundThreads = true;
	/**
	 * Bound to the main looper; postDelayed uses it to run UI work such as the error dialog and
	 * the WebView debugging switch on the main thread.
	 */
	public final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Default server base URL; initSdk resets it to this value before reading the SydalioHost
	 * metadata, and updateLocalization appends the request path to it.
	 */
	public String host = "https://sdkapicdn.sydalio.com";
	/**
	 * Optional first host for update; when set, update tries it first and retries against host
	 * only if that request fails.
	 */
	public String proxyHost = null;

	/**
	 * Read by lookups and requests through isDraftMode; change it through setDraftMode so that the
	 * overlay is removed when the mode is turned off.
	 */
	public boolean draftMode = false;
	public boolean translateWebViews = false;

	/**
	 * Host suffixes; isAllowedHost matches the end of the request host against each entry, and a
	 * match stops a due monthly report from forcing a POST.
	 */
	public List<String> allowedHosts;

	/**
	 * Groups requested when update gets no groups; initSdk puts main first and then appends the
	 * manifest groups without duplicates.
	 */
	public List<String> updateGroups;
	public List<String> updateLanguages;

	/**
	 * Missing strings keyed by language tag, then by string key, mapped to the base text. Every
	 * read and write holds this map's own monitor, because lookups, the timer callback and the
	 * worker thread touch it from different threads.
	 */
	public final HashMap<String, HashMap<String, String>> missingEntries = new HashMap<String, HashMap<String, String>>();

	public static ALInternal instance;

	public Context context;
	public String rPackage;

	public boolean sendQueued = false;

	/**
	 * Built without a context until initSdk replaces it with a database opened on the application
	 * context; most methods check database.valid before using it.
	 */
	public ALDatabase database = new ALDatabase(null);

	/**
	 * Created lazily by postOnWorker; background init and update work runs on this one thread in
	 * posting order.
	 */
	public HandlerThread workerThread = null;
	public Handler workerHandler = null;
	/**
	 * Resources of the first context passed to setContext; later contexts never replace it.
	 */
	public Resources resources;

	public MissingStringsTimer missingTimer;

	public boolean listenOnLayoutChange = false;
	public boolean skipAllowStrings = false;
	public boolean logGetString = false;

	/**
	 * Volatile because init polls it on the calling thread while initSdk sets it on the worker
	 * thread.
	 */
	public volatile boolean initialized = false;
	public boolean enabled = true;

	/**
	 * Process-wide one-shot flags: the first makes the first finished update log the
	 * initialization result, the second makes the first OK update response trigger one scan of
	 * local resources for missing strings.
	 */
	public static boolean initialLogPending = true;
	public static boolean missingStringsPending = true;

	public PinTimer pinTimer;

	public boolean draftModeEnabled = true;

	/**
	 * Upper bound in UTF-8 bytes for a key accepted by storeMissingEntry; recommendedKeyLength is
	 * the byte length above which a key equal to its own text draws a warning.
	 */
	public static int maxIdLength = 997;
	public static int recommendedKeyLength = 20;

	/**
	 * Window overlay view; removeOverlay detaches it from the WindowManager and clears this field.
	 */
	public ViewGroup overlay = null;

	/**
	 * Returns the one and only instance of the Sydalio class.
	 *
	 * @return the Sydalio instance that is used for initializing and
	 *         localization.
	 */
	public synchronized static ALInternal getInstance() {
        // Created lazily under the class lock, so concurrent first calls still share one instance.
        if (instance == null) {
            instance = new ALInternal();
        }
        return instance;
    }

	/**
	 * Maps each plural rule to the suffix used in keys such as name[few]; filled in initSdk, so
	 * plural lookups need init to have run.
	 */
	public HashMap<Sydalio.PluralRule, String> pluralNames = null;
	/**
	 * Initializes the SDK using the given parameters. It is necessary to do
	 * this before being able to update and localize other objects such as
	 * views.
	 *
	 * @param context
	 *            - the UIContext to be used for accessing the bundles.
	 */
	@SuppressLint("CommitPrefEdits")
	private void initSdk(Context context) {

		new ALDeviceUtil(context);

		final List<Interceptor> interceptors = ViewPump.get().interceptors();
		final ViewPump.Builder builder = ViewPump.builder();
		// These four are added before any earlier interceptors, so they come first in the chain
		// that ViewPump.init installs below.
		builder.addInterceptor(new TextInterceptor());
		builder.addInterceptor(new ViewInterceptor());
		builder.addInterceptor(new LocalizingInterceptor());
		builder.addInterceptor(new ViewHintInterceptor());
		// The interceptors that were registered before, except earlier copies of the SDK's own
		// four, are added after the SDK's own four, so none of them are dropped when ViewPump is
		// initialized again.
		for (int i = 0; i < interceptors.size(); i++) {
			Interceptor ic = interceptors.get(i);
			if (!(ic instanceof TextInterceptor) && !(ic instanceof ViewInterceptor)
					&& !(ic instanceof LocalizingInterceptor) && !(ic instanceof ViewHintInterceptor)) {
				builder.addInterceptor(ic);
			}
		}
		ViewPump.init(builder.build());

		// Synced before the double-init check: setEnabled also clears initialized, so a stored
		// enabled flag that differs from the field lets initialization run again.
		if (enabled != isEnabledPref()) {
			setEnabled(!enabled);
		}

		// A repeated call returns here without touching the database; when isRobolectric reports
		// true the check is skipped and setup runs again.
		if (initialized && !ALDeviceUtil.isRobolectric()) {
			AppLog.warn("Sydalio.init called twice.");
			return;
		}
		AppLog.info("Version: %s", Sydalio.sdkVersion());
		allowedHosts = new ArrayList<String>();
		allowedHosts.add("partner-cloud.example");
		allowedHosts.add("partner-dev.example");

		// Created on the thread running initSdk: missingTimer waits 10000 ms with 1000 ms ticks
		// before sending, pinTimer fires once after 5000 ms.
		missingTimer = new MissingStringsTimer(10000, this);
		pinTimer = new PinTimer(5000, this);

		pluralNames = new HashMap<Sydalio.PluralRule, String>();
		pluralNames.put(Sydalio.PluralRule.Zero, "zero");
		pluralNames.put(Sydalio.PluralRule.One, "one");
		pluralNames.put(Sydalio.PluralRule.Two, "two");
		pluralNames.put(Sydalio.PluralRule.Few, "few");
		pluralNames.put(Sydalio.PluralRule.Many, "many");
		pluralNames.put(Sydalio.PluralRule.Other, "other");

		// Only on API 19 and newer and only in debuggable builds; the WebView call is posted to
		// the main handler so it runs on the UI thread.
		if (Build.VERSION.SDK_INT >= 19) {
			Context appContext = context;
			if (appContext != null && (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
				Runnable switchOnWebViewRemoteDebugging = new Runnable() {
					@Override
					public void run() {
						WebView.setWebContentsDebuggingEnabled(true);
					}
				};
				postDelayed(switchOnWebViewRemoteDebugging, 0);
			}
		}

		// Must precede the metadata reads below, which go through this.context rather than the
		// argument.
		setContext(context);

		try {
			// An absent SydalioLogLevel still reaches setLogLevelName as null; any failure while
			// reading only logs and leaves the level alone.
			Bundle metaData = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			if (metaData != null) {
				String logLevel = metaData.getString("SydalioLogLevel");
				if (logLevel != null) {
					AppLog.info("Sydalio Setting found: %s value: %s", "SydalioLogLevel", logLevel);
				}
				AppLog.setLogLevelName(logLevel);
			}
		} catch (Exception e1) {
			AppLog.debug("Error getting loglevel. %s", e1.getMessage());
		}
		AppLog.debug("LogLevel: %d", AppLog.getLogLevel());

		// Opened on the application context, then probed with one lookup; with a null default the
		// text is empty, so getString2 cannot record the probe key as missing.
		database = new ALDatabase(this.context);
		getString2("Sydalio_DBTest_1337", null);

		if (ALDeviceUtil.getSdkEntries() != null) {
			for (PluginInfo p : ALDeviceUtil.getSdkEntries()) {
				AppLog.info("Plugin version: %s Module: '%s'", p.version, p.module);
			}
		}
		// Warns when modules report different plugin versions or the SDK version is not current;
		// the module warning only appears when plugin entries exist.
		if (!ALDeviceUtil.allEntriesEqual() || !ALDeviceUtil.isSdkVersionCurrent()) {
			if (ALDeviceUtil.getSdkEntries() != null) {
				AppLog.warn("All Modules should use the same Sydalio plugin version!");
			}
			AppLog.warn("Sydalio SDK version and Sydalio plugin version should be equal!");
		}

		// Everything up to the cache setup needs a valid database and the enabled flag; an invalid
		// database instead schedules the error dialog, and a disabled SDK skips both branches.
		boolean databaseValid = database.valid;
		if (databaseValid && enabled) {

			// Restores the persisted draft mode before any request or lookup reads it.
			setDraftMode(isInDraftModePref());
			updateGroups = new ArrayList<String>();
			updateGroups.add("main");
			updateLanguages = new ArrayList<String>();

			// The R package is searched first with ALDeviceUtil.getSdkVersion() as argument, then
			// with the application package name; fillMissingStringsFromLocal needs it to load the
			// R classes.
			rPackage = ALDeviceUtil.findResourcePackage(ALDeviceUtil.getSdkVersion());
			if (rPackage == null) {
				rPackage = ALDeviceUtil.findResourcePackage(context.getApplicationContext().getPackageName());
			}

			if (!isDraftMode() && !ALDeviceUtil.isDebuggerAttached()) {
				AppLog.info("Strings will NOT be uploaded. Neither the debugger is connected nor the app is in draft mode!");
			}
			AppLog.verbose("App is in debug mode: %s", ALDeviceUtil.isDebuggerAttached());

			try {
				Bundle metaData = this.context
						.getPackageManager()
						.getApplicationInfo(this.context.getPackageName(),
								PackageManager.GET_META_DATA).metaData;
				if (metaData != null) {
					String groups = metaData.getString("SydalioUpdateGroups");
					if (groups != null && groups.length() > 0) {
						// The list is split on commas and trimmed, so "news, shop" adds news and
						// shop; names already present, including main, are skipped.
						for (String g : groups.split(",")) {
							g = g.trim();
							if (!updateGroups.contains(g)) {
								updateGroups.add(g);
							}
						}

						AppLog.info("Sydalio Setting found: %s value: %s",
								"SydalioUpdateGroups", groups);
					}
				}
			} catch (Exception e) {
				AppLog.debug("Error trying to read SydalioUpdateGroups. %s",
						e.getMessage());
			}

			try {
				Bundle metaData = this.context
						.getPackageManager()
						.getApplicationInfo(this.context.getPackageName(),
								PackageManager.GET_META_DATA).metaData;
				if (metaData != null) {
					String languages = metaData.getString("SydalioUpdateLanguages");
					if (languages != null && languages.length() > 0) {
						// Trimmed and deduplicated the same way; buildLanguageList later turns
						// these entries into locale tags.
						for (String l : languages.split(",")) {
							l = l.trim();
							if (!updateLanguages.contains(l)) {
								updateLanguages.add(l);
							}
						}

						AppLog.info("Sydalio Setting found: %s value: %s", "SydalioUpdateLanguages", languages);
					}
				}
			} catch (Exception e) {
				AppLog.debug("Error trying to read SydalioUpdateLanguages. %s", e.getMessage());
			}

			// Runs after the database is open because it checks database.hasLanguage before
			// changing the locale.
			loadLanguagePreference();

			// Reset first so an earlier SydalioHost value is not kept; a failure while reading
			// metadata also falls back to this default.
			host = "https://sdkapicdn.sydalio.com";
			try {
				Bundle metaData = this.context.getPackageManager()
						.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
				if (metaData != null) {
					String value = metaData.getString("SydalioHost");
					if (value != null) {
						AppLog.info("Sydalio Setting found: %s value: %s", "SydalioHost", value);
						host = value;
					}
				}
			} catch (Exception e1) {
				host = "https://sdkapicdn.sydalio.com";
			}

			try {
				Bundle metaData = this.context.getPackageManager()
						.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
				if (metaData != null) {
					String value = metaData.getString("SydalioProxyHost");
					if (value != null) {
						AppLog.info("Sydalio Setting found: %s value: %s", "SydalioProxyHost", value);
						proxyHost = value;
					}
				}
			} catch (Exception e1) {
				proxyHost = null;
			}

			try {
				Bundle metaData = this.context.getPackageManager()
						.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
				if (metaData != null) {
					// Bundle.getBoolean yields false for an absent key, so this flag and the ones
					// below only change when the manifest holds a value that differs from the
					// current field.
					Boolean t2 = metaData.getBoolean("SydalioTranslateWebViews");
					if (t2 != translateWebViews) {
						translateWebViews = t2;
						AppLog.info("Sydalio Setting found: %s value: %s", "SydalioTranslateWebViews", translateWebViews);
					}
				}
			} catch (PackageManager.NameNotFoundException e) {
			}

			try {
				Bundle metaData = this.context.getPackageManager()
						.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
				if (metaData != null) {
					Boolean value = metaData.getBoolean("SydalioListenOnLayoutChange");
					if (value != listenOnLayoutChange) {
						listenOnLayoutChange = value;
						AppLog.info("Sydalio Setting found: %s value: %s", "SydalioListenOnLayoutChange", listenOnLayoutChange);
					}
				}
			} catch (Exception e1) {
			}

			try {
				Bundle metaData = this.context.getPackageManager()
						.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
				if (metaData != null) {
					Boolean value = metaData.getBoolean("SydalioLogGetString");
					if (value != logGetString) {
						logGetString = value;
						AppLog.info("Sydalio Setting found: %s value: %s", "SydalioLogGetString", logGetString);
					}
				}
			} catch (Exception e1) {
			}

			try {
				Bundle metaData = this.context.getPackageManager()
						.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
				if (metaData != null) {
					Boolean val = metaData.getBoolean("SydalioLogPrintError");
					if (val != AppLog.isPrintErrors()) {
						AppLog.info("Sydalio Setting found: %s value: %s", "SydalioLogPrintError", val);
						AppLog.setPrintErrors(val);
					}
				}
			} catch (Exception e1) {
			}

			// Only logged; the value is not stored anywhere.
			try {
				ApplicationInfo ai = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
				if (ai.metaData != null && ai.metaData.containsKey("SydalioInitialUpdate")) {
					Boolean val = ai.metaData.getBoolean("SydalioInitialUpdate");
					AppLog.info("Sydalio Setting found: %s value: %s", "SydalioInitialUpdate", val);
				}
			} catch (Exception e) {
			}

			// containsKey is checked first, so an absent entry keeps draftModeEnabled true instead
			// of reading false.
			try {
				ApplicationInfo ai = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
				if (ai.metaData != null && ai.metaData.containsKey("SydalioDraftModeEnabled")) {
					Boolean val = ai.metaData.getBoolean("SydalioDraftModeEnabled");
					AppLog.info("Sydalio Setting found: %s value: %s", "SydalioDraftModeEnabled", val);
					draftModeEnabled = val;
				}
			} catch (Exception e) {
			}

			// React Native or Flutter apps without the SDK flag always skip the allow-string
			// filter and the manifest setting is not read; storeMissingEntry then accepts keys
			// without the isExcludedString check.
			if (!ALDeviceUtil.isSdkFlagSet() && (ALDeviceUtil.isReactNativeInUse() || ALDeviceUtil.isFlutterInUse())) {
				skipAllowStrings = true;
				AppLog.info("Skipping allow strings because vanilla React Native or Flutter app");
			} else {
				try {
					Bundle metaData = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
					if (metaData != null) {
						Boolean sas = metaData.getBoolean("SydalioSkipAllowStrings");
						if (sas != skipAllowStrings) {
							skipAllowStrings = sas;
							AppLog.info("Sydalio Setting found: %s value: %s", "SydalioSkipAllowStrings", sas);
						}
					}
				} catch (Exception e1) {
				}
			}

			AppLog.verbose("Current Language: %s", ALDeviceUtil.localeTag);
		} else if (!databaseValid) {
			// Posted to the main thread with the current activity, which may be null;
			// showNotInitializedError retries in that case.
			postNotInitializedError(ALDeviceUtil.getCurrentActivity());
		}

		// The LocalCache argument is 2 on real devices and 1 on emulators.
		if (!ALDeviceUtil.isEmulator()) {
			localCaches.add(new LocalCache(2));
		} else {
			localCaches.add(new LocalCache(1));
		}

		observers.add(
			new Object() {

			}
		);

		AppLog.verbose("Local cache initialised");

		// Set last, so init's wait loop only ends after all of the above, on the disabled and
		// invalid-database paths as well.
		initialized = true;
	}

	/**
	 * Shows an error dialog telling that the settings file could not be used.
	 * Retries a few times while no context is available.
	 */
	private void showNotInitializedError(final Context context, final int count) {
		AppLog.debug("showNotInitializedError called, count: " + count);
		// Retry trace: counts 1, 2 and 3 each repost with a 2 ms delay and a fresh
		// getCurrentActivity; at count 4 a null context only logs, so there are at most four
		// attempts.
		if (context == null) {
			AppLog.error("Failed to show error dialog! count: " + count);
			if (count <= 3) {
				postDelayed(new Runnable() {
					@Override
					public void run() {
						showNotInitializedError(ALDeviceUtil.getCurrentActivity(), count + 1);
					}
				}, 2);
			}
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// NO_MEMORY_LEFT gives a cancelable dialog with an OK button; any other state gives a
		// dialog that cannot be cancelled and has no button.
		if (SdkErrorState.current == SdkErrorState.ErrorType.NO_MEMORY_LEFT) {
			builder.setCancelable(true);
			builder.setMessage(resources.getString(R.string.ID_SYDALIO_SETTINGS_FILE_MEMORY_ERROR));
			builder.setTitle(resources.getString(R.string.ID_SYDALIO_TITLE_NOT_ENOUGH_SPACE));
			builder.setPositiveButton("OK", null);
		} else {
			builder.setCancelable(false);
			builder.setMessage(resources.getString(R.string.ID_SYDALIO_SETTINGS_FILE_OUTDATED));
			builder.setTitle(resources.getString(R.string.ID_SYDALIO_TITLE_ERROR));
		}
		builder.show();
	}

	private void postNotInitializedError(final Context context) {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				showNotInitializedError(context, 1);
			}
		}, 0);
	}

	/**
	 * Sets the hint of the given view, directly for a TextView or via
	 * reflection otherwise.
	 */
	public static void setHint(View view, CharSequence hint) {
		// Other views need a public setHint(CharSequence) found by reflection; without one the
		// error is logged and the hint stays unchanged.
		if (view instanceof TextView) {
			((TextView) view).setHint(hint);
		} else {
			try {
				view.getClass().getMethod("setHint", CharSequence.class).invoke(view, hint);
			} catch (Exception e) {
				AppLog.error("Sydalio: SetHint error (1). Contact support and/or use @NoSydalio for your class");
			}
		}
	}

	/**
	 * Sends the collected missing translations when it finishes.
	 */
	public class MissingStringsTimer extends CountDownTimer {

		public ALInternal internal = null;

		/**
		 * Ticks every 1000 ms but onTick does nothing, so only onFinish acts.
		 * queueMissingTranslations starts it for the first missing entry after a send; while
		 * sendQueued is set, later entries do not restart it and go out with the same send.
		 */
		public MissingStringsTimer(long millisInFuture, ALInternal internal) {
			super(millisInFuture, 1000);
			this.internal = internal;
		}

		@Override
		public void onTick(long millisUntilFinished) {
		}

		@Override
		public void onFinish() {
			// Only the size is read under the lock; updateLocalization builds the payload from
			// missingEntries itself, later, on the worker thread.
			int send = 0;
			synchronized (internal.missingEntries) {
				send = internal.missingEntries.size();
			}
			if (send > 0) {
				AppLog.verbose("Send missing Translations.");
				// Null groups and languages make update use the configured lists; the missing
				// entries join the request inside updateLocalization.
				internal.update(null, null, new SydalioCallback() {
					@Override
					public void onLocalizeFinished(boolean success) {
						if (success) {
							synchronized (internal.missingEntries) {
								AppLog.info("Updated missing Translations.");
								// Cleared only after a successful update, so a failed send keeps
								// the entries for the next queued send.
								internal.missingEntries.clear();
							}
						}
					}
				});
			}

			// Reset as soon as update is called rather than when it finishes, so new entries can
			// queue another send while this one is running.
			internal.sendQueued = false;
		}
	}

	/**
	 * Handles entering the PIN for enabling drafts.
	 */
	public class PinTimer extends CountDownTimer {

		public ALInternal internal = null;
		public WeakReference<Activity> activity;

		/**
		 * Tick interval equals the duration, so it fires once. The activity field must be assigned
		 * before the timer finishes, because onFinish dereferences it.
		 */
		public PinTimer(long millisInFuture, ALInternal internal) {
			super(millisInFuture, millisInFuture);
			this.internal = internal;
		}

		public void stopTimer() {
			this.cancel();
		}

		@Override
		public void onTick(long l) {
		}

		@Override
		public void onFinish() {
			// A collected activity ends the timer without a dialog.
			if (activity.get() == null) {
				return;
			}
			final Activity activity = this.activity.get();
			// Dialog creation is posted to the activity's UI thread, because onFinish may run on
			// another thread.
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {

					final Dialog dialog = new Dialog(activity);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.sydalio_login);

					TextView pin = (TextView) dialog.findViewById(R.id.sydalio_pin_title);
					// The title shows the action the PIN will perform, since a correct PIN flips
					// the current mode.
					pin.setText(isDraftMode() ? "Disable Draft Mode" : "Enable Draft Mode");

					Button dialogOkButton = (Button) dialog.findViewById(R.id.sydalio_button_ok);
					dialogOkButton.setOnClickListener(new View.OnClickListener() {
						                                  @Override
						                                  public void onClick(View view) {
							                                  String pass = ((EditText) dialog.findViewById(R.id.sydalio_password)).getText().toString();
							                                  checkPin(pass, dialog);
						                                  }
					                                  }
					);

					// if decline button is clicked, close the custom
					// dialog
					Button dialogAbortButton = (Button) dialog.findViewById(R.id.sydalio_button_abort);
					dialogAbortButton.setOnClickListener(new View.OnClickListener() {
						                                     @Override
						                                     public void onClick(View view) {
							                                     dialog.dismiss(); // Close dialog
						                                     }
					                                     }
					);

					// Any overlay is removed before the dialog shows.
					removeOverlay();
					dialog.show();
					// Soft input is forced visible so the PIN field can be typed into at once.
					dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				}
			});
		}

		private void checkPin(String pass, final Dialog dialog) {
			// The PIN is the first four characters of database.secret, compared ignoring case, so
			// secret needs at least four characters.
			if (pass.equalsIgnoreCase(internal.database.secret.substring(0, 4))) {
				internal.setDraftMode(!internal.isDraftMode());
				// saveDraftMode uses commit, which writes synchronously, so the new mode is stored
				// before System.exit below ends the process.
				internal.saveDraftMode();
				dialog.dismiss();
				internal.pinTimer.stopTimer();
				// Restart: the launch intent starts with CLEAR_TOP, the current activity finishes
				// and the process exits, so the next start reads the saved draft mode in initSdk.
				Activity activity = ALDeviceUtil.getCurrentActivity();
				if (activity != null) {
					Intent mStartActivity = activity.getBaseContext().getPackageManager().getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
					mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(mStartActivity);
					activity.finish();
					System.exit(0);
				}
			} else {
				// Wrong PIN: an error text appears and blinks once through a 200 ms alpha fade
				// that repeats once in reverse.
				final EditText password = (EditText) dialog.findViewById(R.id.sydalio_password);
				password.clearAnimation();

				TextView pinText = (TextView) dialog.findViewById(R.id.sydalio_pin_text);
				pinText.setText(context.getString(R.string.ID_SYDALIO_WRONG_PIN));

				Animation animation = new AlphaAnimation(1, 0);
				animation.setDuration(200);
				animation.setInterpolator(new LinearInterpolator());
				animation.setRepeatCount(1);
				animation.setRepeatMode(Animation.REVERSE);

				pinText.startAnimation(animation);
			}
		}
	}

	/**
	 * Initializes the SDK using the given parameters. It is necessary to do
	 * this before being able to update and localize other objects such as
	 * views.
	 *
	 * @param context
	 *            - the UIContext to be used for accessing the bundles.
	 */
	public void init(final Context context) {

		// Logging is set up before anything else, even for a null context.
		AppLog.init(context);

		if (ALDeviceUtil.isRobolectric()) {
			AppLog.info("Robolectric found -> disable background threads!");
			backgroundThreads = false;
		}
		// A null context stops here before any thread starts, so isInitialized stays false.
		if (context == null) {
			AppLog.error("Error 162 - context can not be null");
			return;
		}
		// initSdk runs while holding this Runnable's own monitor and then notifies on it; the
		// caller waits on the same object below.
		final Runnable r = new Runnable() {
			@Override
			public void run() {
				synchronized (this) {
					initSdk(context);
					notifyAll();
				}
			}
		};

		if (backgroundThreads) {
			postOnWorker(r);
		} else {
			r.run();
		}
		synchronized (r) {
			try {
				// isInitialized is checked before each wait, so a worker that finished before this
				// block costs no wait; with backgroundThreads false initSdk has already run and
				// the loop is skipped.
				while (!isInitialized()) {
					r.wait();
				}
			} catch (InterruptedException e) {
				AppLog.info("Init interrupted: " + e.getMessage());
				// If interrupted before the worker finished, initSdk runs on the calling thread
				// instead.
				if (!isInitialized()) {
					initSdk(context);
				}
			}
		}
	}

	/**
	 * Each full initSdk run adds one LocalCache to localCaches and one empty anonymous Object to
	 * observers.
	 */
	public List<Object> localCaches = new ArrayList<Object>();
	public List<Object> observers = new ArrayList<Object>();

	public class LocalCache {

		public LocalCache(int uniqueKeys) {
			new HashMap<String, Object>();
		}
	}

    /**
     * Creates the worker thread at display priority on first use and reuses it afterwards, so
     * posted work runs one item at a time in posting order.
     */
    private void postOnWorker(Runnable r) {
		if (null == this.workerThread || null == this.workerHandler) {
			this.workerThread = new HandlerThread("Sydalio", Process.THREAD_PRIORITY_DISPLAY);
			this.workerThread.start();
			this.workerHandler = new Handler(workerThread.getLooper());
		}
        this.workerHandler.postDelayed(r, 0);
    }

    private void postDelayed(Runnable r, long delay) {
        mainHandler.postDelayed(r, delay);
    }

    /**
     * Synchronized like update, so building and posting requests does not interleave between
     * threads; the request itself runs later on the worker.
     */
    private synchronized void updateLocalization(final List<String> groups, final List<String> languages, final String hostUrl, final SydalioCallback callback) {
        // An invalid database reports failure right away. The callback may be null here, as in
        // the runnable.
        if (!database.valid) {
            if (callback != null) {
                callback.onLocalizeFinished(false);
            }
            return;
        }

		AppLog.verbose("update called with parameters groups: %s and languages: %s", groups, languages);

		// The callback is stored in the Runnable through setCallback and reported in the finally
		// block below.
		final Runnable r = new Runnable() {

			private SydalioCallback callback;

			public Runnable setCallback(SydalioCallback callback) {
				this.callback = callback;
				return this;
			}

			@Override
			public void run() {
				boolean success = false;

				// Null or empty groups use the shared updateGroups list itself; given groups are
				// copied.
				List<String> gr = groups;
				if (gr == null || gr.size() <= 0) {
					gr = updateGroups;
				} else {
					gr = new ArrayList<String>();
					gr.addAll(groups);
				}
				// buildLanguageList always returns a new list, so adding languages below never
				// changes updateLanguages.
				List<String> langs = languages;
				if (langs == null || langs.size() <= 0) {
					langs = buildLanguageList(updateLanguages);
				} else {
					langs = buildLanguageList(languages);
				}
				AppLog.debug("update will execute with groups: %s and languages: %s", gr, langs);

				HashMap<String, Object> vars = new HashMap<String, Object>();

				// If the user has entered missing translations add them
				// too.
				boolean sendPostVariables = false;
				// Each language in missingEntries becomes an object of key to base text, with null
				// texts sent as empty strings; its tag is added to langs so the response covers
				// it, and any missing entries force a POST.
				synchronized (missingEntries) {
					if (missingEntries.size() > 0) {
						JSONObject missingEntriesJson = new JSONObject();
						try {
							for (Map.Entry<String, HashMap<String, String>> entry : missingEntries.entrySet()) {
								HashMap<String, String> data = entry.getValue();

								JSONObject dataContainer = new JSONObject();
								for (Map.Entry<String, String> e : data.entrySet()) {
									dataContainer.put(e.getKey(), e.getValue() != null ? e.getValue() : "");
								}
								missingEntriesJson.put(entry.getKey(), dataContainer);
								if (!langs.contains(entry.getKey())) {
									langs.add(entry.getKey());
									AppLog.debug("Add missing string lang which was not requested = " + entry.getKey());
								}
							}
						} catch (JSONException e) {
							AppLog.error("Error 164 - Error preparing Missing Strings. %s", e.getLocalizedMessage(), e);
						}
						vars.put("missingEntries", missingEntriesJson);
						AppLog.debug("missing json %s", missingEntriesJson);
						sendPostVariables = true;
					}
				}

				// requestedData maps language to group to stored version, and in draft mode every
				// version is 0. Example: languages de and en with group main give {de:{main:vDe},
				// en:{main:vEn}} with each stored version in place.
				HashMap<String, HashMap> temp = new HashMap<String, HashMap>();
				for (String l : langs) {
					HashMap<String, Integer> data = new HashMap<String, Integer>();
					for (String g : gr) {
						Integer v = 0;
						if (!isDraftMode()) {
							v = database.getVersion(g, l);
						}
						data.put(g, v);
					}
					temp.put(l, data);
				}
				vars.put("requestedData", temp);

				// A monthly report is due when none was saved in the current calendar month; it
				// forces a POST unless the host matches allowedHosts.
				if (shouldSendMauNow()) {
					if (!isAllowedHost(hostUrl)) {
						sendPostVariables = true;
					}
				}

				// Draft mode always posts and asks for draft values.
				if (isDraftMode()) {
					vars.put("returnDraft", true);
					sendPostVariables = true;
				}

				// Device fields go into the POST body; a GET carries the same fields as request
				// headers further down.
				if (sendPostVariables) {
					vars.put("deviceModel", ALDeviceUtil.deviceModel);
					vars.put("genuine", ALDeviceUtil.rootStatus);
					vars.put("platform", ALDeviceUtil.platform);
					vars.put("operatingSystem", ALDeviceUtil.osVersion);
					vars.put("bundleIdentifier", ALDeviceUtil.packageName);
					vars.put("bundleVersion", ALDeviceUtil.bundleVersion);
					vars.put("did", ALDeviceUtil.deviceId);
					vars.put("deviceLanguage", ALDeviceUtil.languageCode);
					vars.put("deviceLanguageLong", ALDeviceUtil.localeTag);
					vars.put("deviceLocale", ALDeviceUtil.currentLanguage);
					vars.put("sdkVersion", Sydalio.sdkVersion());
				}

				String appId = database.appId;
				String url = hostUrl + "/v4/mobile-apps/sdk/" + appId;

				JSONObject jsonObj = new JSONObject();

				// Converts vars to JSON: lists keep only String elements, HashMaps keep only
				// String keys with HashMap values and, inside those, only Integer values; other
				// values, such as the missingEntries JSONObject, strings and booleans, go in
				// unchanged.
				for (String key : vars.keySet()) {
					try {
						Object o = vars.get(key);
						if (o instanceof List) {
							JSONArray arr = new JSONArray();
							for (final Object arrayin : (List) o) {
								if (arrayin instanceof String) {
									arr.put(arrayin);
								}
							}
							o = arr;
						} else if (o instanceof HashMap) {
							JSONObject mapObj = new JSONObject();
							final HashMap mapin = (HashMap) o;
							for (final Object mapKeyin : mapin.keySet()) {
								if (mapKeyin instanceof String && mapin.get(mapKeyin) instanceof HashMap) {
									JSONObject mapobj1 = new JSONObject();
									HashMap mapobj2 = (HashMap) mapin.get(mapKeyin);
									for (final Object mapKey2 : mapobj2.keySet()) {
										if (mapKey2 instanceof String && mapobj2.get(mapKey2) instanceof Integer) {
											mapobj1.put((String) mapKey2, (Integer) mapobj2.get(mapKey2));
										}
									}
									mapObj.put((String) mapKeyin, mapobj1);
								}
							}
							o = mapObj;
						}
						jsonObj.put(key, o);
					} catch (JSONException e) {
						AppLog.error("Error 165 - Error creating JSONObject", e.getLocalizedMessage(), e);
					}
				}

				// requestedData is rebuilt with its language keys inserted in sorted order before
				// the content string is produced, and that string is both signed and sent.
				try {
					JSONObject jsonRequestedData = jsonObj.getJSONObject("requestedData");
					ArrayList<String> keys = new ArrayList<String>();
					Iterator<?> it = jsonRequestedData.keys();
					while (it.hasNext()) {
						String keyKey = it.next().toString();
						keys.add(keyKey);
					}
					Collections.sort(keys);
					JSONObject sortedRequestedData = new JSONObject();
					for (String keyKey : keys) {
						sortedRequestedData.put(keyKey, jsonRequestedData.get(keyKey));
					}
					jsonObj.put("requestedData", sortedRequestedData);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// The HMAC covers the timestamp string, the content and the timestamp again, keyed
				// with database.secret; the same timestamp travels in its own header beside the
				// hmac header.
				String content = jsonObj.toString();
				String timestamp = "213374411";
				String hmac = ALDeviceUtil.hmacSha256Hex(timestamp + content + timestamp, database.secret);

				HttpURLConnection con = null;
				int responseCode = -1;
				try {
					// GET sends the URL-encoded JSON as the params query value; POST writes it as
					// the body instead.
					if (!sendPostVariables) {
						url += "?params=" + URLEncoder.encode(content, "UTF-8");
					}
					URL obj = new URL(url);
					AppLog.debug("sydalio host url '%s'", url);
					con = (HttpURLConnection) obj.openConnection();
					con.setRequestMethod(sendPostVariables ? "POST" : "GET");
					con.setRequestProperty("Accept-Encoding", "gzip");
					con.setRequestProperty("Content-Type", "application/json");
					con.setRequestProperty("timestamp", timestamp);
					con.setRequestProperty("hmac", hmac);
					con.setRequestProperty("lastversion", Integer.toString(database.lastVersion));
					if (sendPostVariables) {
						// if data field was defined in the request, set the correct posting settings.
						con.setDoOutput(true);

						// update content length
						con.setFixedLengthStreamingMode(content.getBytes().length);

						OutputStream os = con.getOutputStream();
						os.write(content.getBytes());
						os.flush();
						os.close();
					} else {
						con.setRequestProperty("deviceModel", ALDeviceUtil.deviceModel);
						con.setRequestProperty("genuine", ALDeviceUtil.rootStatus);
						con.setRequestProperty("platform", ALDeviceUtil.platform);
						con.setRequestProperty("operatingSystem", ALDeviceUtil.osVersion);
						con.setRequestProperty("bundleIdentifier", ALDeviceUtil.packageName);
						con.setRequestProperty("bundleVersion", ALDeviceUtil.bundleVersion);
						con.setRequestProperty("did", ALDeviceUtil.deviceId);
						con.setRequestProperty("deviceLanguage", ALDeviceUtil.languageCode);
						con.setRequestProperty("deviceLanguageLong", ALDeviceUtil.localeTag);
						con.setRequestProperty("deviceLocale", ALDeviceUtil.currentLanguage);
                        con.setRequestProperty("sdkVersion", Sydalio.sdkVersion());
					}

					// getResponseCode performs the request; everything before only configures it.
					responseCode = con.getResponseCode();

					if (responseCode == HttpURLConnection.HTTP_OK) { // connection ok
						ResponseReader r = null;
						// gzip bodies are unwrapped before reading as UTF-8, matching the
						// Accept-Encoding header sent above.
						if (con.getContentEncoding() != null && con.getContentEncoding().equals("gzip")) {
							r = new ResponseReader(new InputStreamReader(new GZIPInputStream(con.getInputStream()), "UTF-8"));
						} else {
							r = new ResponseReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
						}
						// The database parses and applies the response and decides the success
						// value.
						success = database.applyResponse(r);
						if (success) {
							AppLog.verbose("Response content length (in Bytes): %d", r.getContentLength());
							// A draft mode that is no longer allowed is switched off and saved.
							if (isDraftMode() && !isDraftModeAllowed()) {
								setDraftMode(false);
								saveDraftMode();
							}
							// The monthly report time is saved only after a successful POST.
							if (sendPostVariables) {
								saveLastMau();
							}
						}
						// The local resource scan runs once per process, after the first OK
						// response and after applyResponse, whether or not applying succeeded.
						if (isMissingStringsPending()) {
							setMissingStringsPending(false);
							fillMissingStringsFromLocal();
						}
					} else {
						// Non-OK codes: the body is read, its message field logged when it parses
						// as JSON, and the run counts as failed.
						StringBuilder response = new StringBuilder();
						// The error stream is null when the server sent no body (and for codes
						// below 400), so the input stream is read then.
						InputStream errorStream = con.getErrorStream();
						BufferedReader input = new BufferedReader(new InputStreamReader(errorStream != null ? errorStream : con.getInputStream()));
						String line;
						while ((line = input.readLine()) != null) {
							response.append(line);
						}
						input.close();
						String responseString = response.toString();
						con.disconnect();
						JSONObject jsonError = null;
						try {
							jsonError = new JSONObject(responseString);
						} catch (Exception e) {
							AppLog.error("Error 166 - Exception while parsing response. (%s, StatusCode = %d)", e.getLocalizedMessage(), responseCode, e);
						}
						if (jsonError == null) {
							AppLog.error("Error 167 - Failed to parse json response. (%s, StatusCode = %d)", responseString, responseCode);
						} else {
							String message = null;
							try {
								message = jsonError.getString("message");
							} catch (JSONException e) {
								AppLog.debug("Error doesn't contain a message. (%s, StatusCode = %d)", responseString, responseCode);
							}
							AppLog.error("Error 168 - Response ErrorMessage: %s - StatusCode: %d", (message == null ? "No message found" : message), responseCode);
						}
						success = false;
					}
					con.disconnect();
				}
				catch(MalformedURLException e){
					AppLog.error("Error 169 - MalformedURLException %s - StatusCode %d", e, responseCode, e);
				}
				catch(IOException e){
					AppLog.error("Error 170 - IOException %s - StatusCode %d", e, responseCode, e);
					e.printStackTrace();
				}
				catch(Exception e){
					AppLog.error("Error 171 - Exception %s - StatusCode %d", e, responseCode, e);
				}
				finally {
					if (con != null) {
						con.disconnect();
					}
					// The initialization result is logged once per process, after the first
					// request of any outcome.
					if (isInitialLogPending()) {
						setInitialLogPending(false);
						AppLog.info("%sinitialized!", success ? "successfully " : "");
					}
					// Reached for every outcome of the request, including exceptions caught above.
					if (callback != null) {
						callback.onLocalizeFinished(success);
					}
				}
			}
		}.setCallback(callback);

		if (backgroundThreads) {
			postOnWorker(r);
		} else {
			r.run();
		}
	}

	/**
	 * Stores the current time in milliseconds; shouldSendMauNow only compares its month and year,
	 * and apply writes in the background.
	 */
	private void saveLastMau() {
		long month = System.currentTimeMillis();
		SharedPreferences.Editor editor = ALDeviceUtil.preferences.edit();
		editor.putLong("SydalioLastMAU", month);
		editor.apply();
	}

	/**
	 * -1 means nothing was saved yet, so the first request reports. Otherwise the result is true
	 * only when month or year differ: a time saved earlier this month gives false, one from the
	 * same month of last year gives true.
	 */
	private boolean shouldSendMauNow() {
		long monthLong = ALDeviceUtil.preferences.getLong("SydalioLastMAU", -1);
		if (monthLong < 0) {
			return true;
		}
		Calendar lastMonthCalendar = Calendar.getInstance();
		lastMonthCalendar.setTimeInMillis(monthLong);

		Calendar currentMonthCalendar = Calendar.getInstance();
		boolean result = lastMonthCalendar.get(Calendar.MONTH) != currentMonthCalendar.get(Calendar.MONTH) ||
				lastMonthCalendar.get(Calendar.YEAR) != currentMonthCalendar.get(Calendar.YEAR);

		AppLog.debug("should send Mau now month: %s last month: %s , result : %s",
				currentMonthCalendar.get(Calendar.MONTH), lastMonthCalendar.get(Calendar.MONTH), result);
		return result;
	}

	/**
	 * Suffix match on the URL's host: an entry matches its own host and any host ending in it. A
	 * malformed URL leaves an empty host, which no non-empty entry matches.
	 */
	private boolean isAllowedHost(String hostUrl) {
		String urlHost;
		try {
			urlHost = new URL(hostUrl).getHost();
		} catch (MalformedURLException e) {
			AppLog.error("Error 163 - Could not build url from host: %s", hostUrl, e);
			urlHost = "";
		}
		for (String allowedHost : allowedHosts) {
			if (urlHost.endsWith(allowedHost)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Updates the localization using the given parameters. It will query the
	 * server and will apply any changes to localizable objects.
	 * 
	 * @param groups
	 *            - a list of String containing the names of groups to be
	 *            updated. Is it equal to null or empty then the configured
	 *            update groups are used.
	 * @param languages
	 *            - a list of String containing the requested languages. Is it
	 *            equal to null or empty then the configured update languages
	 *            are used.
	 * @param callback
	 *            - Is it different from null, then once completed the update
	 *            callback is called with a true or false value indicating
	 *            whether the update succeeded.
	 * @see #init(Context)
	 */
	public synchronized void update(final List<String> groups, final List<String> languages, final SydalioCallback callback) {

		// The proxy is tried first; on failure the same groups and languages go to host, and only
		// that second outcome reaches the caller's callback. On success the caller gets true.
		if (proxyHost != null) {
			final ALInternal self = this;
			updateLocalization(groups, languages, proxyHost, new SydalioCallback() {
				@Override
				public void onLocalizeFinished(boolean success) {
					if (!success) {
						self.updateLocalization(groups, languages, self.host, callback);
					} else if (callback != null) {
						callback.onLocalizeFinished(true);
					}
				}
			});
		} else {
			updateLocalization(groups, languages, host, callback);
		}
	}

	/**
	 * Returns a menu inflater that localizes the inflated menus.
	 */
	public MenuInflater getMenuInflater(Context context, MenuInflater inflater) {
		// Also records the context if none is set yet.
		setContext(context);
		return new LocalizingMenuInflater(context, inflater);
	}

	/**
	 * Localizes the menu unless it was inflated by the localizing inflater.
	 */
	public void localizeMenuIfNeeded(Object inflater, final int menuId, final Menu menu) {
		// Menus inflated by a LocalizingMenuInflater are left as they are.
		if (!(inflater instanceof LocalizingMenuInflater)) {
			localizeMenuItems(menuId, menu);
		}
	}

	public void localizeBottomNavigationMenu(final int menuId, final Menu menu) {
		AppLog.info("localize BottomNavigationMenu!");
		localizeMenu(menuId, menu, false);
	}

	/**
	 * Localizes the given menu and logs it.
	 *
	 * @param menuId
	 * @param menu
	 */
	public void localizeMenuItems(final int menuId, final Menu menu) {
		localizeMenu(menuId, menu, true);
	}

	/**
	 * @param menuId
	 *            - the menu id to localize.
	 * @param menu
	 *            - Android menu to localize.
	 */
	public void localizeMenu(final int menuId, final Menu menu,
			boolean printLog) {
		if (printLog) {
			AppLog.info("localize Menu!");
		}
		// Metadata is looked up by the resource entry names of the menu and of each item.
		String menuKey = resources.getResourceEntryName(menuId);

		final int size = menu.size();
		for (int i = 0; i < size; i++) {
			MenuItem itm = menu.getItem(i);
			// Items without a positive id have no entry name, so they only produce a warning.
			if (itm.getItemId() > 0) {
				String itmKey = resources.getResourceEntryName(itm.getItemId());
				// A null entry name is only logged; the metadata lookup below still runs with it.
				if (null == itmKey) {
					AppLog.error("Could not find menuId!");
				}
				MenuMetadata md = ALDeviceUtil.sdkState.getMenuMetadata(menuKey, itmKey);
				if (null == md) {
					AppLog.error("Could not find menu metadata for: " + menuKey + " with id: " + itmKey);
				} else {
					String t = md.getTitleKey();
					String tc = md.getTitleCondensedKey();

					// With an empty default, a key unknown to the database and to resources makes
					// getString2 return the key itself as the title.
					if (null != t) {
						itm.setTitle(getString2(t, ""));
					}
					if (null != tc) {
						itm.setTitleCondensed(getString2(tc, ""));
					}
				}
				// Sub-menus recurse with the parent menuId, so their items are looked up under the
				// top menu's entry name, without logging.
				if (itm.hasSubMenu()) {
					localizeMenu(menuId, itm.getSubMenu(), false);
				}
			} else {
				AppLog.warn("Menu item with title : '%s' has no id! Sydalio can translate menus only if each item has a different id - rebuild your project and review your gradle logs or Sydalio documentation.", itm.getTitle());
			}
		}
	}

	/**
	 * Returns an (up-to-date) string for the given resource id, falling back
	 * to the given default text.
	 * 
	 * @param resourceId
	 * @param defaultText
	 */
	public String getLocalizedString(final int resourceId, final String defaultText) {
		// Resource id 0 returns null after a warning.
		if (resourceId == 0) {
			AppLog.warn("A null key was used: " + defaultText);
			return null;
		}
		// A disabled SDK or invalid database reads Android resources directly; otherwise lookups
		// go by the resource entry name.
		if (!database.valid || !enabled) {
			return resources.getString(resourceId);
		} else {
			return getString2(resources.getResourceEntryName(resourceId), defaultText);
		}
	}

	/**
	 * @param resourceId
	 * @param defaultText
	 * @param quantity
	 * @param formatArgs
	 */
	public String getLocalizedQuantityString(final int resourceId, final String defaultText, final int quantity, final Object... formatArgs) {
		if (!database.valid || !enabled) {
			return resources.getQuantityString(resourceId, quantity, formatArgs);
		} else {
			// Trace for entry apples and rule One with an empty default: apples[one] is tried,
			// then apples; if neither exists getString2 returns apples, the check below matches
			// and Android's own plural text is used. A non-empty default is returned instead.
			String localizedOrPluralIdentifier = getPluralString(resources.getResourceEntryName(resourceId), defaultText, PluralRules.forQuantity(quantity), formatArgs);

			if (resources.getResourceEntryName(resourceId).equals(localizedOrPluralIdentifier)) {
				return resources.getQuantityString(resourceId, quantity, formatArgs);
			} else {
				return localizedOrPluralIdentifier;
			}
		}
	}

	/**
	 * @param resourceId
	 * @param defaultText
	 * @param formatArgs
	 */
	public String getLocalizedStringWithArgs(final int resourceId, final String defaultText,
			final Object... formatArgs) {
		if (resourceId == 0) {
			AppLog.warn("A null key was used: " + defaultText);
			return null;
		}
		if (!database.valid || !enabled) {
			return resources.getString(resourceId, formatArgs);
		} else {
			return getFormattedString(resources.getResourceEntryName(resourceId), defaultText, formatArgs);
		}
	}

	public String getQuantityStringFrom(Object context, final int res, final int quantity, final Object... formatArgs) {
		// Returned as "id: " plus the number when context is null or the reflective call fails.
		String ret = "id: " + res;
		if (context == null) {
			return ret;
		}
		if (context instanceof Resources) {
			ret = ((Resources) context).getQuantityString(res, quantity, formatArgs);
		} else {
			try {
				// Other objects need a public getQuantityString(int, int, Object[]); any lookup or
				// call failure keeps the id text.
				ret = (String) context.getClass().getMethod("getQuantityString", new Class<?>[] {
								Integer.TYPE, Integer.TYPE, Object[].class
				}).invoke(context, new Object[] { res, quantity, formatArgs });
			} catch (Exception e) {
				// falls back to the id text
			}
		}
		return ret;
	}

	/**
	 * @see android.content.res.Resources#getStringArray(int)
	 */
	public String[] getStringArrayFrom(Object context, final int res) {
		// One-element array with the id text, returned when context is null or reflection fails.
		String[] ret = { "id: = " + res };
		if (context == null) {
			return ret;
		}
		if (context instanceof Resources) {
			ret = ((Resources) context).getStringArray(res);
		} else {
			try {
				ret = (String[]) context.getClass().getMethod("getStringArray", new Class<?>[] { Integer.TYPE }).invoke(context, res);
			} catch (Exception e) {
				// falls back to the id text
			}
		}
		return ret;
	}

	/**
	 * @see android.app.Activity#getString(int, Object...)
	 * @see android.content.res.Resources#getString(int, Object...)
	 */
	public String getStringFromWithArgs(Object context, final int res, final Object... args) {
		String ret = "id: " + res;
		if (context == null) {
			return ret;
		}
		// Checked in this order: Context, Resources, androidx Fragment, then any object with a
		// public getString(int, Object[]).
		if (context instanceof Context) {
			ret = ((Context) context).getString(res, args);
		} else if (context instanceof Resources) {
			ret = ((Resources) context).getString(res, args);
		} else if (Build.VERSION.SDK_INT >= 11 && context instanceof Fragment) {
			ret = ((Fragment) context).getString(res, args);
		} else {
			try {
				ret = (String) context.getClass().getMethod("getString", new Class<?>[] { Integer.TYPE, Object[].class }).invoke(context, res, args);
			} catch (Exception e) {
				// falls back to the id text
			}
		}

		return ret;
	}

	/**
	 * @see android.app.Activity#getString(int)
	 * @see android.content.res.Resources#getString(int)
	 */
	public String getStringFrom(Object context, final int res) {
		String ret = "id: " + res;
		if (context == null) {
			return ret;
		}
		if (context instanceof Context) {
			ret = ((Context) context).getString(res);
		} else if (context instanceof Resources) {
			ret = ((Resources) context).getString(res);
		} else if (context instanceof Fragment && Build.VERSION.SDK_INT >= 11) {
			ret = ((Fragment) context).getString(res);
		} else {
			try {
				ret = (String) context.getClass().getMethod("getString", new Class<?>[] { Integer.TYPE }).invoke(context, res);
			} catch (Exception e) {
				// falls back to the id text
			}
		}
		return ret;
	}

	/**
	 * Scans the app's string, plural and array resources in every asset locale the database knows
	 * and records texts that differ from both the default and the base-language resources as
	 * missing for that language. Returns false when a precondition fails or no R class loads, true
	 * otherwise.
	 */
	private boolean fillMissingStringsFromLocal() {

		AppLog.debug("fillMissingStringsFromLocalStrings");
		AppLog.debug("base language %s", database.baseLanguage);

		// Runs only with an R package, a database that collects missing strings, and draft mode or
		// an attached debugger.
		if (this.rPackage == null || !database.collectMissing || !(isDraftMode() || ALDeviceUtil.isDebuggerAttached())) {
			AppLog.debug("fillMissingStringsFromLocalStrings aborting - debugger connected %s ", ALDeviceUtil.isDebuggerAttached());
			return false;
		}

		synchronized (missingEntries) {
			Class stringClass = null;
			boolean found = false;

			// Each R class is optional; loading any one of them is enough to continue.
			String stringPackage = rPackage + ".R$string";
			try {
				stringClass = Class.forName(stringPackage);
				found = true;
			} catch (ClassNotFoundException e) {
			}

			Class pluralsClass = null;
			String pluralPackage = rPackage + ".R$plurals";
			try {
				pluralsClass = Class.forName(pluralPackage);
				found = true;
			} catch (ClassNotFoundException e) {
			}

			Class arrayClass = null;
			String arrayPackage = rPackage + ".R$array";
			try {
				arrayClass = Class.forName(arrayPackage);
				found = true;
			} catch (ClassNotFoundException e) {
			}

			if (!found) {
				AppLog.warn("Could not find any translatable Resources! You might need to check proguard settings in the Sydalio documentation.");
				return false;
			}
			// Two reference maps are built first, one with the base language as locale and one
			// with an empty locale, which reads the default resources.
			Resources current = resources;
			AssetManager mgr = current.getAssets();
			current.getDisplayMetrics();
			Configuration con = new Configuration(current.getConfiguration());

			ALDeviceUtil.setLocale(con, ALDeviceUtil.parseLocale(database.baseLanguage));

			Context newContext = ALDeviceUtil.createLocalizedContext(context, con);
			Resources newResources = newContext.getResources();
			HashMap<String, String> baseLanguageMap = collectLocalStrings(newResources, stringClass, pluralsClass, arrayClass);

			ALDeviceUtil.setLocale(con, new Locale(""));

			newResources = ALDeviceUtil.createLocalizedContext(context, con).getResources();
			HashMap<String, String> defaultLanguageMap = collectLocalStrings(newResources, stringClass, pluralsClass, arrayClass);

			HashMap<String, HashMap<String, String>> excessLanguages = new HashMap<String, HashMap<String, String>>();

			// Each asset locale splits into language, long tag and country; only tags the database
			// has are scanned.
			String[] assetLangs = mgr.getLocales();
			for (String lang : assetLangs) {
				String[] c = ALDeviceUtil.splitLocale(lang);
				String language = c[0];
				String longLang = c[1];
				String country = c[2];
				if (database.hasLanguage(longLang)) {
					Configuration config = new Configuration(current.getConfiguration());
					// A language-only locale also opens a map in excessLanguages that collects its
					// values, so later regional locales of that language compare against them;
					// this needs the language-only locale to come earlier in getLocales().
					if (country == null) {
						ALDeviceUtil.setLocale(config, new Locale(lang));
						excessLanguages.put(language, new HashMap<String, String>());
					} else {
						ALDeviceUtil.setLocale(config, new Locale(language, country));
					}
					Context localContext = ALDeviceUtil.createLocalizedContext(context, config);
					Resources localResources = localContext.getResources();
					AppLog.debug("going over local strings for locale : " + lang + " lang long: " + longLang);
					HashMap<String, String> missing = new HashMap<String, String>();
					if (stringClass != null) {
						Field[] flds = stringClass.getFields();
						for (Field fld : flds) {
							String name = fld.getName();

							int id = 0;
							try {
								// An "ID_SYDALIO_OVERRIDE_" string in the current locale takes
								// precedence over the R field. Otherwise the field value is used,
								// and if it cannot be read, the id is looked up by name.
								id = localResources.getIdentifier("ID_SYDALIO_OVERRIDE_" + name, "string", context.getPackageName());
								if (id == 0) {
									id = fld.getInt(stringClass);
								}
							} catch (IllegalAccessException iae) {
								id = localResources.getIdentifier(name, "string", context.getPackageName());
							} catch (Exception e) {
								id = 0;
							}

							if (id != 0) {
								// Regional locales skip keys the database already translates for
								// that tag; language-only locales still read them to fill
								// excessLanguages.
								boolean translatedInDb = hasTranslation(name, longLang);
								if (translatedInDb && country != null) {
									continue;
								}

								String value = "";
								try {
									value = localResources.getString(id);
								} catch (Resources.NotFoundException nfe) {
									AppLog.debug(nfe.toString());
									AppLog.debug("Exception trying to get String with key(4) : %s and id : %s for locale : %s - %s", name, id, longLang, nfe.getMessage());
								}

								String defaultValue = defaultLanguageMap.get(name);
								String baseLanguageValue = baseLanguageMap.get(name);
								HashMap<String, String> langer = excessLanguages.get(language);
								String excessLanguageValue = langer != null ? langer.get(name) : null;

								if (excessLanguageValue == null) {
									excessLanguageValue = "";
								}
								if (defaultValue == null) {
									defaultValue = "";
								}
								if (baseLanguageValue == null) {
									baseLanguageValue = "";
								}

								// For the base language both references are blanked, so any
								// non-empty value counts as different.
								if (longLang.contentEquals(database.baseLanguage)) {
									defaultValue = "";
									baseLanguageValue = "";
								}

								// Example: default "Save", base "Save", local de "Speichern"
								// differs from both, so under de it goes into excessLanguages and,
								// if the database has no de text, into missing; under de-AT the
								// same text equals the de value and is skipped.
								if (!value.contentEquals(defaultValue) && !value.contentEquals(baseLanguageValue)) {
									if (country == null) {
										// Only names that ALDeviceUtil.isExcludedString accepts
										// are recorded.
										if (ALDeviceUtil.isExcludedString(name)) {
											langer.put(name, value);
											if (!translatedInDb) {
												missing.put(name, value);
											}
										}
									} else {
										if (!value.contentEquals(excessLanguageValue) && ALDeviceUtil.isExcludedString(name)) {
											missing.put(name, value);
										}
									}
								}
							}
						}
					}

					if (pluralsClass != null) {
						Field[] flds = pluralsClass.getFields();
						for (Field fld : flds) {
							String name = fld.getName();
							int id = 0;

							try {
								id = fld.getInt(pluralsClass);
							} catch (IllegalAccessException iae) {
								id = localResources.getIdentifier(name, "plurals", context.getPackageName());
							} catch (Exception e) {

							}
							if (id != 0) {
								// Quantities are tried in list order and only the first one that
								// maps to each rule is read, so each rule gives at most one key
								// such as name[few].
								int[] quants = { -1, 0, 1, 2, 3, 4, 5, 10, 11, 12, 13, 14, 15, 50, 100, 101, 1000, 1001, 9999 };
								Set<Sydalio.PluralRule> hadRules = new HashSet<Sydalio.PluralRule>();
								for (int q : quants) {
									Sydalio.PluralRule rule = PluralRules.forQuantity(q);
									if (!hadRules.contains(rule)) {
										hadRules.add(rule);
									} else {
										continue;
									}

									String key = name + "[" + pluralNames.get(rule) + "]";

									boolean translatedInDb = hasTranslation(key, longLang);
									if (translatedInDb && country != null) {
										continue;
									}

									String value = "";
									try {
										value = localResources.getQuantityString(id, q);
									} catch (Resources.NotFoundException nfe) {
										AppLog.debug(nfe.toString());
										AppLog.debug("Exception trying to get String with key(5) : %s and id : %s for locale : %s - %s", name, id, longLang, nfe.getMessage());
									}

									String baseLanguageValue = baseLanguageMap.get(key);
									String defaultValue = defaultLanguageMap.get(key);
									HashMap<String, String> langer = excessLanguages.get(language);
									String excessLanguageValue = langer != null ? langer.get(key) : null;

									if (excessLanguageValue == null) {
										excessLanguageValue = "";
									}
									if (baseLanguageValue == null) {
										baseLanguageValue = "";
									}
									if (defaultValue == null) {
										defaultValue = "";
									}

									if (longLang.contentEquals(database.baseLanguage)) {
										baseLanguageValue = "";
										defaultValue = "";
									}

									if (!value.contentEquals(baseLanguageValue) && !value.contentEquals(defaultValue)) {
										if (country == null) {
											if (ALDeviceUtil.isExcludedString(name)) {
												if (langer != null) {
													langer.put(key, value);
												}
												if (!translatedInDb) {
													missing.put(key, value);
												}
											}
										} else {
											if (!value.contentEquals(excessLanguageValue) && ALDeviceUtil.isExcludedString(name)) {
												missing.put(key, value);
											}
										}
									}
								}
							}
						}
					}

					if (arrayClass != null) {
						Field[] flds = arrayClass.getFields();
						for (Field fld : flds) {
							String name = fld.getName();

							// Array names are filtered before reading; element i becomes the key
							// name[i].
							if (ALDeviceUtil.isExcludedString(name)) {
								int id = 0;

								try {
									id = fld.getInt(arrayClass);
								} catch (IllegalAccessException iae) {
									id = localResources.getIdentifier(name, "array", context.getPackageName());
								} catch (Exception e) {
								}

								if (id != 0) {

									String[] value = null;
									try {
										value = localResources.getStringArray(id);
									} catch (Resources.NotFoundException nfe) {
										AppLog.debug(nfe.toString());
										AppLog.debug("Exception trying to get StringArray with key(6) : %s and id : %s for locale : %s - %s", name, id, ALDeviceUtil.getLocale(localResources).getLanguage(), nfe.getMessage());
									}
									if (value != null) {
										for (int i = 0; i < value.length; i++) {
											String key = name + "[" + i + "]";

											boolean translatedInDb = hasTranslation(key, longLang);
											if (translatedInDb && country != null) {
												continue;
											}

											String baseLanguageValue = baseLanguageMap.get(key);
											String defaultValue = defaultLanguageMap.get(key);
											HashMap<String, String> langer = excessLanguages.get(language);
											String excessLanguageValue = langer != null ? langer.get(key) : null;

											if (excessLanguageValue == null) {
												excessLanguageValue = "";
											}
											if (baseLanguageValue == null) {
												baseLanguageValue = "";
											}
											if (defaultValue == null) {
												defaultValue = "";
											}

											if (longLang.contentEquals(database.baseLanguage)) {
												baseLanguageValue = "";
												defaultValue = "";
											}

											String temp = value[i];
											if (temp != null && !(temp.contentEquals(baseLanguageValue) || temp.contentEquals(defaultValue))) {
												if (country == null) {
													if (ALDeviceUtil.isExcludedString(name)) {
														if (langer != null) {
															langer.put(key, temp);
														}
														if (!translatedInDb) {
															missing.put(key, temp);
														}
													}
												} else {
													if (!temp.contentEquals(excessLanguageValue) && ALDeviceUtil.isExcludedString(name)) {
														missing.put(key, temp);
													}
												}
											}
										}
									}
								}
							}
						}
					}

					// Replaces any map already stored for this tag.
					if (!missing.isEmpty()) {
						missingEntries.put(longLang, missing);
					}
				}
			}
		}

		// Queues a send whenever anything is pending, including entries that were there before
		// this scan.
		if (missingEntries.size() > 0) {
			queueMissingTranslations();
		}
		return true;
	}

	/**
	 * Reads every string, plural form and array element from the given Resources into one map
	 * keyed like the scan above: name, name[rule], name[index]. Strings prefer an
	 * ID_SYDALIO_OVERRIDE_ variant, a missing resource leaves an empty value, and only names
	 * accepted by isExcludedString are stored.
	 */
	private HashMap<String, String> collectLocalStrings(Resources context, Class stringClass, Class pluralsClass, Class arrayClass) {
		HashMap<String, String> map = new HashMap<String, String>();
		if (stringClass != null) {
			Field[] flds = stringClass.getFields();
			for (Field fld : flds) {
				String name = fld.getName();

				int id = 0;
				try {
					id = context.getIdentifier("ID_SYDALIO_OVERRIDE_" + name, "string", this.context.getPackageName());
					if (id == 0) {
						id = fld.getInt(stringClass);
					}
				} catch (IllegalAccessException iae) {
					id = context.getIdentifier(name, "string", this.context.getPackageName());
				} catch (Exception e) {
					id = 0;
				}

				if (id != 0) {

					String value = "";
					try {
						value = context.getString(id);
					} catch (Resources.NotFoundException nfe) {
						AppLog.debug(nfe.toString());
						AppLog.debug("Exception trying to get String with key(1) : %s and id : %s for locale : %s - %s", name, id, ALDeviceUtil.getLocale(context).getLanguage(), nfe.getMessage());
					}
					if (ALDeviceUtil.isExcludedString(name)) {
						map.put(name, value);
					}

				}
			}
		}

		if (pluralsClass != null) {
			Field[] flds = pluralsClass.getFields();
			for (Field fld : flds) {
				String name = fld.getName();
				int id = 0;

				try {
					id = fld.getInt(pluralsClass);
				} catch (IllegalAccessException iae) {
					id = context.getIdentifier(name, "plurals", this.context.getPackageName());
				} catch (Exception e) {

				}
				if (id != 0) {
					int[] quants = { -1, 0, 1, 2, 3, 4, 5, 10, 11, 12, 13, 14, 15, 50, 100, 101, 1000, 1001, 9999 };
					Set<Sydalio.PluralRule> hadRules = new HashSet<Sydalio.PluralRule>();
					for (int q : quants) {
						Sydalio.PluralRule rule = PluralRules.forQuantity(q);
						if (!hadRules.contains(rule)) {
							hadRules.add(rule);
						} else {
							continue;
						}
						String key = name + "[" + pluralNames.get(rule) + "]";

						String value = "";
						try {
							value = context.getQuantityString(id, q);
						} catch (Resources.NotFoundException nfe) {
							AppLog.debug(nfe.toString());
							AppLog.debug("Exception trying to get String with key(2) : %s and id : %s for locale : %s - %s", name, id, ALDeviceUtil.getLocale(context).getLanguage(), nfe.getMessage());
						}
						if (ALDeviceUtil.isExcludedString(name)) {
							map.put(key, value);
						}
					}
				}
			}
		}

		if (arrayClass != null) {
			Field[] flds = arrayClass.getFields();
			for (Field fld : flds) {
				String name = fld.getName();

				if (ALDeviceUtil.isExcludedString(name)) {
					int id = 0;

					try {
						id = fld.getInt(arrayClass);
					} catch (IllegalAccessException iae) {
						id = context.getIdentifier(name, "array", this.context.getPackageName());
					} catch (Exception e) {
					}

					if (id != 0) {

						String[] value = null;
						try {
							value = context.getStringArray(id);
						} catch (Resources.NotFoundException nfe) {
							AppLog.debug(nfe.toString());
							AppLog.debug("Exception trying to get StringArray with key(3) : %s and id : %s for locale : %s - %s", name, id, ALDeviceUtil.getLocale(context).getLanguage(), nfe.getMessage());
						}
						if (value != null) {
							for (int i = 0; i < value.length; i++) {
								String key = name + "[" + i + "]";
								String temp = value[i];
								if (temp != null) {
									map.put(key, temp);
								}
							}
						}
					}
				}
			}
		}

		return map;
	}

	/**
	 * Example with base en, device tag fr-FR and an input whose tag is de-AT: the list becomes
	 * de-AT, en, fr-FR, then de and fr are appended; outside draft mode only tags the database has
	 * are kept.
	 */
	private List<String> buildLanguageList(List<String> languages) {
		List<String> result = new ArrayList<String>();
		if (languages != null && languages.size() > 0) {
			for (String l : languages) {
				result.add(ALDeviceUtil.getLocaleTag(l));
			}
		}

		if (!result.contains(database.baseLanguage)) {
			result.add(database.baseLanguage);
		}
		if (!result.contains(ALDeviceUtil.localeTag)) {
			result.add(ALDeviceUtil.localeTag);
		}

		List<String> t = new ArrayList<String>();
		for (String l : result) {
			// A tag with a hyphen after its first character adds the part before the hyphen, once.
			int endOfShortLang = l.indexOf("-");
			if (endOfShortLang > 0) {
				String sl = l.substring(0, endOfShortLang);
				if (!result.contains(sl) && !t.contains(sl)) {
					t.add(sl);
				}
			}
		}
		result.addAll(t);

		if (!isDraftMode()) {
			ArrayList<String> altered = new ArrayList<String>();
			for (String r : result) {
				if (database.hasLanguage(r)) {
					altered.add(r);
				}
			}
			return altered;
		}

		return result;
	}

	/**
	 * Localizes the hint of the given view with the given string resource id
	 * and tags the view with the resource entry name.
	 * 
	 * @param view
	 *            - a TextView or a view that has getHint and setHint.
	 * @param idBook
	 *            - the string resource id used for the localization.
	 */
	public void localizeHint(View view, int idBook) {
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			CharSequence text = textView.getHint();
			textView.setHint(getLocalizedString(idBook, null != text ? text.toString() : ""));
		} else {
			try {
				// A null hint from getHint throws on toString and ends in the same catch, which
				// returns before tagging.
				CharSequence text = (CharSequence) view.getClass().getMethod("getHint").invoke(view);
				view.getClass().getMethod("setHint", new Class<?>[] { CharSequence.class
								}).invoke(view, getLocalizedString(idBook, text.toString()));
			} catch (Exception e) {
				AppLog.warn("Error localizing view (hint) : %s", e.toString());
				e.printStackTrace();
				return;
			}
		}
		// The entry name is stored under SYDALIO_HINT_STRINGID_KEY only after the hint was set.
		view.setTag(R.id.SYDALIO_HINT_STRINGID_KEY, resources.getResourceEntryName(idBook));
	}

	/**
	 * Localizes the given textView with the given id.
	 * 
	 * @param textView
	 *            - a TextView instance.
	 * @param idBook
	 *            - the string resource id used for the localization.
	 */
	public void localizeText(TextView textView, int idBook) {
		CharSequence currentText = textView.getText();
		// The current text serves as the default, and the entry name is tagged under
		// SYDALIO_TEXT_STRINGID_KEY.
		textView.setText(getLocalizedString(idBook, null != currentText ? currentText.toString() : ""));
		textView.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY, resources.getResourceEntryName(idBook));
	}

	/**
	 * Returns an (up-to-date) plural or default value for the given plural
	 * arguments.
	 * 
	 * @param keyString
	 * @param defaultText
	 * @param quantity
	 * @param formatArgs
	 */
	public String getPluralString(final String keyString, final String defaultText, final Sydalio.PluralRule quantity, final Object... formatArgs) {
		if (keyString == null) {
			AppLog.warn("A null key was used: " + defaultText);
			return null;
		}
		// A disabled SDK or invalid database reads the plain local string by key, ignoring rule
		// and format arguments.
		if (!database.valid || !enabled) {
			return getStringLocal(keyString);
		} else {
			// Key apples with rule Few looks up apples[few] first; if that lookup hands back the
			// same identifier, the plain key is tried with the same arguments.
			String pluralStringIdentifierOrText = keyString + "[" + pluralNames.get(quantity) + "]";
			String localizedOrPluralIdentifier = getFormattedString(pluralStringIdentifierOrText, defaultText, formatArgs);

			if (pluralStringIdentifierOrText.equals(localizedOrPluralIdentifier)) {
				return getFormattedString(keyString, defaultText, formatArgs);
			}
			return localizedOrPluralIdentifier;
		}
	}

	private String getStringLocal(final String key) {

		if (key == "mealSwap.error.chatText")
		{
			logState("getStringLocal", "1243");
		}

		// Falls back to the key itself when no string resource of that name exists or the lookup
		// throws.
		String ret = key;
		try {
			int id = resources.getIdentifier(key, "string", context.getPackageName());
			if (id > 0) {
				ret = resources.getString(id);
			}
		} catch (Exception e) {
			// falls back to the string key
		}

		if (key == "mealSwap.error.chatText")
		{
			AppLog.verbose("getStringLocal returning: " + ret);
		}

		return ret;
	}

	/**
	 * Returns an (up-to-date) string for the given key or the given default.
	 * 
	 * @param key
	 * @param defaultText
	 */
	public String getString2(String key, final String defaultText) {

		if (key == "mealSwap.error.chatText") {
			logGetString = true;
			logState("getString", "1277");
		}

		if (key == null) {
			AppLog.warn("A null key was used: " + defaultText);
			return null;
		}

		// line separators are removed from keys
		String lineSeperator = System.getProperty("line.separator");
		if (key.contains(lineSeperator)) {
			key = key.replace(lineSeperator, "");
			AppLog.warn("storeMissingEntry key %s contains a new line, this is not fully supported, please use single line keys", key);
		}

		// Checked after separators are removed, so a key made only of a line separator returns an
		// empty string.
		if (key == null || key.isEmpty()) {
			return "";
		}

		if (database.valid && enabled) {
			// The default, empty when null, is the last fallback and the text recorded as missing.
			String ret = defaultText;
			if (ret == null) {
				ret = "";
			}

			String deviceLang = ALDeviceUtil.localeTag;
			String shortDeviceLang = ALDeviceUtil.languageCode;
			String baseLang = database.baseLanguage;

			// Lookup order: full device tag, then the short language code if it differs, then the
			// base language; a null or empty result moves to the next.
			String trans = getStringWithLanguage(key, deviceLang);
			if (!shortDeviceLang.contentEquals(deviceLang) && (trans == null || trans.isEmpty())) {
				if (key == "mealSwap.error.chatText")
				{
					AppLog.verbose("SydalioHF value null, trying deviceLanguage");
				}
				trans = getStringWithLanguage(key, shortDeviceLang);
			}

			if (trans == null || trans.isEmpty()) {
				if (key == "mealSwap.error.chatText")
				{
					AppLog.verbose("SydalioHF value null, trying baseLanguage");
				}
				trans = getStringWithLanguage(key, baseLang);
			}

			// Null here means no database entry in any of the three languages; an empty entry is a
			// blank translation and is not recorded as missing.
			boolean missingInDb = trans == null;
			boolean foundInLocal = false;

			if (trans == null || trans.isEmpty()) {

				try {
						// Next comes an Android string resource named by the key.
						int id = resources.getIdentifier(key, "string", context.getPackageName());
						if (id > 0) {
							trans = resources.getString(id);
							foundInLocal = true;
						}
				} catch (Exception e) {
					foundInLocal = false;
				}

				if (trans == null || trans.isEmpty()) {
					trans = ret;
				}

				// only keys without any database entry are stored as missing
				if (missingInDb && !ret.isEmpty() && ret.equals(trans)) {
					// Recorded under the base language with the default as text only when a
					// non-empty default is what will be returned, so no local resource supplied a
					// different text.
					storeMissingEntry(baseLang, key, ret);
				}
			}

			String returnString;
			// Nothing found anywhere and no default: the key itself is returned, so
			// getString2("title", null) gives "title".
			if (trans.isEmpty() && !foundInLocal) {
				if (logGetString) {
					AppLog.verbose("SydalioHF getString line 1371, translatedString was not found in DB and it was not found in resources: "+ key);
				}
				returnString = key;
			}
			else
			{
				returnString = trans;
			}

			if (logGetString) {
				AppLog.verbose("getString called - key: '%s' value: '%s'", key, returnString);
			}

			// A value "@string/ok" looks up ok through getString2; if that only returns ok itself,
			// the reference text is kept. A reference to its own key reads the local resource
			// instead.
			if (returnString.startsWith("@string/")) {
				String stringKey = returnString.substring(8);
				if (logGetString) {
					AppLog.verbose("String with reference found: key : %s, value : %s", key, returnString);
				}
				if (!stringKey.equals(key)) {
					String temp = getString2(stringKey, null);
					if (!stringKey.equals(temp)) {
						returnString = temp;
					}
				} else {
					returnString = getStringLocal(key);
				}
			}

			if (key == "mealSwap.error.chatText")
			{
				AppLog.verbose("SydalioHF, getString AlInternal 1391 returning final value: " + returnString);
				logGetString = false;
			}

			return returnString;
		} else {
			return getStringLocal(key);
		}
	}

	/**
	 * Returns an (up-to-date) string for the given key or the given default.
	 * Format arguments allow to pass String.format compatible arguments or a
	 * single map whose entries replace %{name} placeholders.
	 * 
	 * @param key
	 * @param defaultText
	 * @param formatArgs
	 */
	public String getFormattedString(final String key, final String defaultText, final Object... formatArgs) {

		if (key == null) {
			AppLog.warn("A null key was used: " + defaultText);
			return null;
		}

		if (!database.valid || !enabled) {
			return getStringLocal(key);
		} else {

			// Default text, fallbacks and missing-entry recording all come from getString2.
			String ret = getString2(key, defaultText);

			boolean process = true;

			try {
				// A single non-empty Map argument replaces %{name} placeholders, so "Hi %{user}"
				// with {user=Ana} gives "Hi Ana"; if replacing throws, String.format runs instead.
				if (formatArgs.length == 1) {
					Object obj = formatArgs[0];
					if (obj != null && obj instanceof Map) {
						Map<String, String> map = (Map<String, String>) obj;
						if (map.size() > 0) {
							ret = replacePlaceholders(ret, map);
							process = false;
						}
					}
				}
			} catch (Exception e) {
				process = true;
			}

			try {
				if (process && formatArgs.length > 0) {
					// Other arguments go to String.format with the resources' locale; a format
					// error is logged and the unformatted text returned.
					ret = String.format(ALDeviceUtil.getLocale(resources), ret, formatArgs);
				}
			} catch (Exception e) {
				AppLog.error("Error 160 - Error formatting string: %s", e.getLocalizedMessage(), e);
			}

			return ret;
		}
	}

	/**
	 * Starts the send timer once per batch: while sendQueued is true further calls return false,
	 * and MissingStringsTimer.onFinish clears the flag.
	 */
	private synchronized boolean queueMissingTranslations() {
		AppLog.verbose("Queue send missing Translations.");
		if (sendQueued) {
			AppLog.debug("Already queued...");
			return false;
		}
		sendQueued = true;
		missingTimer.cancel();
		missingTimer.start();
		return true;
	}

	/**
	 * Each map entry replaces every %{key} occurrence; placeholders without an entry stay in the
	 * text.
	 */
	private String replacePlaceholders(String call, Map<String, String> map) {
		for (Map.Entry<String, String> entry : map.entrySet()) {
			call = call.replace("%{" + entry.getKey() + "}", entry.getValue());
		}
		return call;
	}

	/**
	 * Returns an alertDialogBuilder with messageTextId.
	 * 
	 */
	public Builder setMessageFromId(Builder builder, int messageTextId) {
		builder.setMessage(getLocalizedString(messageTextId, null));
		return builder;
	}

	/**
	 * Returns an alertDialogBuilder with titleTextId.
	 * 
	 */
	public Builder setTitleFromId(Builder builder, int titleTextId) {
		builder.setTitle(getLocalizedString(titleTextId, null));
		return builder;
	}

	/**
	 * Returns an alertDialogBuilder with a positive button text.
	 * 
	 */
	public Builder setPositiveButtonFromId(Builder builder, int buttonTextId, DialogInterface.OnClickListener listener) {
		// Returns null instead of the builder when setting the button throws.
		try {
			builder.setPositiveButton(getLocalizedString(buttonTextId, null), listener);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return builder;
	}

	/**
	 * Returns an alertDialogBuilder with a negative button text.
	 * 
	 */
	public Builder setNegativeButtonFromId(Builder builder, int buttonTextId, DialogInterface.OnClickListener listener) {
		try {
			builder.setNegativeButton(getLocalizedString(buttonTextId, null), listener);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return builder;
	}

	/**
	 * Keeps the first non-null context, reduced to its application context unless it already is an
	 * Application, and takes Resources from it once; later calls change neither.
	 */
	private void setContext(Context context) {
		if (context == null) {
			AppLog.debug("The given context was null.");
			return;
		}
		if (this.context == null) {
			this.context = context instanceof Application ? context : context.getApplicationContext();
			AppLog.debug("Context set.");
		}
		if (resources == null) {
			resources = this.context.getResources();
			AppLog.debug("Resources set.");
		}
	}

	/**
	 * Returns true if the Sydalio SDK was initialized.
	 * 
	 */
	public boolean isInitialized() {
		return initialized;
	}

	/**
	 * commit writes synchronously, which checkPin relies on before exiting the process.
	 */
	private void saveDraftMode() {
		SharedPreferences.Editor editor = ALDeviceUtil.preferences.edit();
		editor.putBoolean("isInDraftMode", isDraftMode());
		editor.commit();
	}

	private void saveEnabled(boolean enabled) {
		SharedPreferences.Editor editor = ALDeviceUtil.preferences.edit();
		editor.putBoolean("SydalioIsEnabled", enabled);
		editor.commit();
	}

	/**
	 * @return true if draft mode is enabled.
	 */
	public boolean isDraftMode() {
		return draftMode;
	}

	/**
	 * @return true if draft mode is allowed.
	 */
	public boolean isDraftModeAllowed() {
		// Both the database flag and the SydalioDraftModeEnabled manifest setting must allow draft
		// mode.
		return database.draftModeAllowed && draftModeEnabled;
	}

	private boolean isEnabledPref() {
		// Return true even if no value found.
		return ALDeviceUtil.preferences.getBoolean("SydalioIsEnabled", true);
	}

	private boolean isInDraftModePref() {
		// Return false even if no value found.
		return ALDeviceUtil.preferences.getBoolean("isInDraftMode", false);
	}

	/**
	 * Does nothing when unchanged and does not persist; callers save with saveDraftMode. Turning
	 * the mode off also removes the overlay.
	 */
	private void setDraftMode(final boolean enabled) {
		if (draftMode == enabled) {
			return;
		}
		draftMode = enabled;
		if (!enabled) {
			removeOverlay();
		}
	}

	/**
	 * Sets the Sydalio SDK enabled or disabled.
	 * 
	 * @param enabled
	 *            - true if Sydalio should be enabled.
	 */
	public void setEnabled(boolean enabled) {
		// Persists the flag and clears initialized, so init has to run again; each state switches
		// AppLog to its own level.
		if (this.enabled == enabled) {
			AppLog.info("Sydalio is already " + (enabled ? "enabled." : "disabled."));
			return;
		}
		saveEnabled(enabled);
		initialized = false;
		this.enabled = enabled;
		if (enabled) {
			AppLog.setLogLevel(4);
			AppLog.info("Sydalio is now enabled.");
			if (!initialized) {
				AppLog.info("Call Sydalio.init(Context c) to initialize Sydalio.");
			}
		} else {
			AppLog.info("Sydalio is now disabled.");
			AppLog.setLogLevel(7);
		}
	}

	/**
	 * @return true if Sydalio is enabled.
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * A missing WindowManager or a failed removal is only logged; the field is cleared either way
	 * once an overlay existed.
	 */
	private void removeOverlay() {
		if (null == this.overlay) {
			AppLog.debug("Overlay is not active! Can't remove!");
			return;
		}
		try {
			WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			if (null == manager) {
				throw new Exception();
			}
			manager.removeView(overlay);
		} catch (Exception e) {
			AppLog.debug("Error removing overlay : %s", e);
		}
		overlay = null;
		AppLog.debug("Removed Overlay!");
	}

	/**
	 * Logs the init and enabled flags; database.dumpState reports the database's own state.
	 */
	public void logState(String method, String line) {
		String message =
						"Method: " + method +
										"\nLine: " + line +
										"\nLocal init complete: " + (!initialized ? "No" : "Yes") +
										"\nEnabled: " + (!enabled ? "No" : "Yes")
						;
		if (null != database) {
            database.dumpState();
        } else {
			message += "\n this.database is null";
		}
		AppLog.verbose(message);
	}

	/**
	 * True only for a language the database has and a non-empty text from getStringWithLanguage,
	 * which prefers draft values in draft mode.
	 */
	private boolean hasTranslation(String key, String languageTag) {
		// only languages known to the database are checked
		if (database.hasLanguage(languageTag)) {
			String value = getStringWithLanguage(key, languageTag);
			if (value != null && !value.isEmpty()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks run in order: draft mode or debugger, the allow-string filter unless skipped,
	 * collecting enabled, known language, non-null key, byte length. A key of 998 one-byte
	 * characters exceeds maxIdLength 997 and is refused; a key equal to its text and longer than
	 * 20 bytes is stored with a warning.
	 */
	private boolean storeMissingEntry(String languageTag, String key, String baseValue) {

		// only collect if in draft or debugging.
		if (!draftMode && !ALDeviceUtil.isDebuggerAttached()) {
			return false;
		}
		if (!skipAllowStrings && !ALDeviceUtil.isExcludedString(key)) {
			return false;
		}
		if (!this.database.collectMissing) {
			return false;
		}

		// we only place keys which we are sure exist.
		if (!database.hasLanguage(languageTag)) {
			return false;
		}
		if (key == null) {
			return false;
		}

		// check if the key length does not exceed the limit
		try {
			int realKeyLength = key.getBytes("UTF-8").length;
			if (realKeyLength > maxIdLength) {
				AppLog.error("You are using an ID that is to large to be uploaded to Sydalio since the maximum ID length is %d Bytes while yours is %d. Please shorten the ID: %s", maxIdLength, realKeyLength, key);
				return false;
			}

			if (key.equals(baseValue)) {
				if (realKeyLength > recommendedKeyLength) {
					AppLog.warn("Key %s is the same as the source text and contains whitespace or is a longer string than recommended. This can lead to localisation errors. Please consider using a shorter key for this text", key);
				}
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// Line separators are removed after the length check; a key that becomes empty is refused.
		String lineSeperator = System.getProperty("line.separator");
		if (key.contains(lineSeperator)) {
			key = key.replace(lineSeperator, "");
			if (key.isEmpty()) {
				AppLog.warn("storeMissingEntry key %s only consists of a new line, this is not supported", key);
				return false;
			} else {
				AppLog.warn("storeMissingEntry key %s contains a new line, this is not supported, please use single line keys", key);
			}
		}

		// ok we collect a missing entry. lock and queue
		synchronized (missingEntries) {
			// The first text stored for a language and key stays; a repeat returns false without
			// queueing.
			HashMap<String, String> langmap = missingEntries.get(languageTag);
			if (langmap == null) {
				langmap = new HashMap<String, String>();
				missingEntries.put(languageTag, langmap);
			}
			// check for duplicates.
			if (langmap.containsKey(key)) {
				return false;
			}
			AppLog.verbose("storeMissingEntry storing now : language %s, key %s, value %s, collect : %s", languageTag, key, baseValue, database.collectMissing);
			langmap.put(key, baseValue);
		}
		// Queued outside the lock; if a send is already queued this call changes nothing.
		queueMissingTranslations();
		return true;
	}

	private String getStringWithLanguage(String key, String languageTag) {
		if (key == "mealSwap.error.chatText")
		{
			logState("getStringWithLanguage", "1079");
		}
		// An invalid database answers from local resources, which return the key itself when
		// absent.
		if (!database.valid) {
			return getStringLocal(key);
		}
		String ret = null;
		// Returns null when the database has no entry, which callers treat unlike an empty text;
		// in draft mode a non-empty draftValue wins over value.
		if (!isDraftMode()) {
			ret = database.getString(key, languageTag);
		} else {
			ALDatabase.Entry obj = database.getEntry(key, languageTag);
			if (obj != null) {
				if (obj.draftValue != null && obj.draftValue.length() > 0) {
					ret = obj.draftValue;
				} else {
					ret = obj.value;
				}
			}
		}
		if (key == "mealSwap.error.chatText")
		{
			AppLog.verbose("SydalioHF getStringWithLanguage returning: " + ret);
		}
		return ret;
	}

	/**
	 * Loads the language preference which may have been saved previously.
	 */
	public void loadLanguagePreference() {
		// A saved SydalioLanguage is applied only when it differs from the default locale and the
		// database has that language; updateLanguageInfo runs in every case.
		final String storedLanguage = ALDeviceUtil.preferences.getString("SydalioLanguage", null);
		if (null != storedLanguage) {
			String languageTag = ALDeviceUtil.getLocaleTag(storedLanguage);
			Locale storedLocale = ALDeviceUtil.parseLocale(languageTag);
			if (!storedLocale.equals(Locale.getDefault()) && database.hasLanguage(languageTag)) {
				AppLog.debug("Sydalio stored language preference found, setting locale to %s from %s.", storedLocale, Locale.getDefault());
				setLocale(storedLocale);
			}
		}
		ALDeviceUtil.updateLanguageInfo();
	}

	/**
	 * Sets the JVM default locale, builds a localized context for the new configuration and, when
	 * an activity is current, applies its configuration and sets the locale on it.
	 */
	private void setLocale(Locale deviceLocale) {
		Locale.setDefault(deviceLocale);

		context.getApplicationContext().getResources();

		Configuration coneApp = new Configuration(resources.getConfiguration());
		ALDeviceUtil.setLocale(coneApp, deviceLocale);
		Context appContext = ALDeviceUtil.createLocalizedContext(context, coneApp);
		setContext(appContext);

		Resources activityResource = null;
		Activity activity = ALDeviceUtil.getCurrentActivity();

		if (null != activity) {
			activityResource = activity.getBaseContext().getResources();

			Configuration confActivity = activityResource.getConfiguration();
			Context bc = ALDeviceUtil.applyConfiguration(activity, activityResource, confActivity);
			setContext(bc);
			ALDeviceUtil.setLocale(confActivity, deviceLocale);
		}

		AppLog.debug("setDeviceLocale :  defLocale "
						+ Locale.getDefault()
						+ " activity locale "
						+ (null != activityResource ? ALDeviceUtil
										.getLocale(activityResource) : " failed to access ")
						+ " appCxt locale " +
						ALDeviceUtil.getLocale(resources));
	}

	public static boolean isInitialLogPending() {
		return initialLogPending;
	}

	public static boolean setInitialLogPending(boolean initialLogPending) {
		ALInternal.initialLogPending = initialLogPending;
		return initialLogPending;
	}

	public static boolean isMissingStringsPending() {
		return missingStringsPending;
	}

	/**
	 * Sets whether missing strings still have to be collected from the local
	 * resources after the next update.
	 * 
	 * @param pending
	 *            - true if the local strings should be collected.
	 */
	public static boolean setMissingStringsPending(boolean pending) {
		ALInternal.missingStringsPending = pending;
		return pending;
	}

	/**
	 * Returns an array of localized strings. This is equivalent to
	 * {@link android.content.res.Resources#getStringArray(int)} .
	 * 
	 * @param idBook
	 */
	public String[] getStringArrayById(final int idBook) {
		if (!database.valid || !enabled) {
			return resources.getStringArray(idBook);
		} else {
			return getStringArrayByKey(resources.getResourceEntryName(idBook));
		}
	}

	/**
	 * Returns an array of localized strings for the given array key. The
	 * device language, the short device language and the base language are
	 * tried in this order before falling back to the local resources.
	 * 
	 * @param key
	 */
	public String[] getStringArrayByKey(String key) {
		// Returns null at once for a disabled SDK or invalid database.
		String[] bookValue = null;

		if (!database.valid || !enabled) {
			return bookValue;
		}

		List<String> arr = new ArrayList<String>();

		// Languages are tried in order: full device tag, short code, base language.
		String[] myLangs = new String[] { ALDeviceUtil.localeTag, ALDeviceUtil.languageCode, database.baseLanguage };

		for (int i = 0; i < myLangs.length; i++) {
			String ln = myLangs[i];
			String value = null;
			int x = 0;
			boolean allEmpty = true;
			// Elements are read as key[0], key[1] and onward until the first null, resolving
			// @string/ references through getString2; colors[0]=Red, colors[1]=Blue and no
			// colors[2] give {Red, Blue}.
			do {
				value = getStringWithLanguage(key + "[" + x + "]", ln);
				if (value != null && value.startsWith("@string/")) {
					String vKey = value.substring(value.indexOf("/") + 1);
					value = getString2(vKey, null);
				}
				if (null != value) {
					arr.add(value);
					if (!value.isEmpty()) {
						allEmpty = false;
					}
				}
				x++;
			} while (null != value);
			// A language with no elements or only empty ones is dropped and the next language
			// tried.
			if (arr.size() == 0 || allEmpty) {
				arr.clear();
			} else {
				bookValue = arr.toArray(new String[0]);
				break;
			}
		}

		if (null != bookValue) {
			return bookValue;
		}
		// The last fallback is the local array resource with that name; if none exists,
		// NotFoundException is thrown.
		int id = resources.getIdentifier(key, "array", context.getPackageName());
		if (id > 0) {
			return resources.getStringArray(id);
		}
		throw new Resources.NotFoundException("Could not find array for '" + key + "'!");
	}

}
