package sdk.internal.core;

import android.content.Context;
import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * Logcat output of the Sydalio code under one tag. Messages below the log level (an
 * android.util.Log priority: 2 verbose .. 6 error; 7 silences all) are dropped. Messages are
 * String.format patterns when arguments follow; a Throwable as the last argument is logged with
 * its stack trace when printing errors is on.
 */
public final class AppLog {

    private static final String TAG = "Sydalio";
    private static final int DEFAULT_LEVEL = Log.INFO;

    private static volatile int logLevel = DEFAULT_LEVEL;
    private static volatile boolean printErrors = false;

    private AppLog() {
    }

    /**
     * Starts each init from the defaults; the manifest settings read after it may change them.
     */
    public static void init(Context context) {
        logLevel = DEFAULT_LEVEL;
        printErrors = false;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    /**
     * Accepts verbose, debug, info, warn, error or none (any case), or a priority number; null
     * keeps the current level.
     */
    public static void setLogLevelName(String name) {
        if (name == null) {
            return;
        }
        switch (name.trim().toLowerCase(Locale.US)) {
            case "verbose":
                logLevel = Log.VERBOSE;
                break;
            case "debug":
                logLevel = Log.DEBUG;
                break;
            case "info":
                logLevel = Log.INFO;
                break;
            case "warn":
                logLevel = Log.WARN;
                break;
            case "error":
                logLevel = Log.ERROR;
                break;
            case "none":
                logLevel = Log.ASSERT;
                break;
            default:
                try {
                    logLevel = Integer.parseInt(name.trim());
                } catch (NumberFormatException e) {
                    warn("Unknown log level '%s', keeping %d.", name, logLevel);
                }
        }
    }

    public static boolean isPrintErrors() {
        return printErrors;
    }

    public static void setPrintErrors(boolean print) {
        printErrors = print;
    }

    public static void verbose(String message, Object... args) {
        log(Log.VERBOSE, message, args);
    }

    public static void debug(String message, Object... args) {
        log(Log.DEBUG, message, args);
    }

    public static void info(String message, Object... args) {
        log(Log.INFO, message, args);
    }

    public static void warn(String message, Object... args) {
        log(Log.WARN, message, args);
    }

    public static void error(String message, Object... args) {
        log(Log.ERROR, message, args);
    }

    private static void log(int priority, String message, Object[] args) {
        if (priority < logLevel) {
            return;
        }
        String text = String.valueOf(message);
        if (args != null && args.length > 0) {
            try {
                text = String.format(Locale.US, text, args);
            } catch (IllegalFormatException e) {
                // a message that is not a valid pattern is logged as it is
            }
            Object last = args[args.length - 1];
            if (printErrors && last instanceof Throwable) {
                text = text + '\n' + Log.getStackTraceString((Throwable) last);
            }
        }
        Log.println(priority, TAG, text);
    }
}
