package com.sydalio.android;

import sdk.internal.core.AppLog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Static facade. Most calls forward to ALInternal only when isCallAllowed(); otherwise they fall
 * back to standard Android behaviour.
 */
public final class Sydalio {

    /**
     * Sydalio PluralRule
     */
    public enum PluralRule {
        Zero, One, Two, Few, Many, Other;
    }

    /**
     * must be call on startup.
     *
     * @param context for initializing variables like preferences, device
     *                related information etc.
     */
    public static void init(Context context) {
        ALInternal.getInstance().init(context);
    }

    /**
     * call to localize string id
     *
     * @param stringReference id of the string
     * @return localized string or if not found given reference
     */
    public static String getString(String stringReference, String localizationText) {
        if (isCallAllowed()) {
            return ALInternal.getInstance().getString2(stringReference, localizationText);
        }
        // Content comparison, so this matches any String equal to the literal.
        if ("mealSwap.error.chatText".equals(stringReference)) {
            AppLog.verbose("SydalioHF test key detected, Call is not allowed");
            ALInternal.getInstance().logState("Sydalio.getString", "702");
        }
        return stringReference;
    }

    /**
     * call to get a string array from id.
     *
     * @param context context object
     * @param id      id of the string array
     * @return localized string array
     */
    public static String[] getStringArray(Object context, int id) {
        String[] result = null;
        if (isCallAllowed()) {
            result = ALInternal.getInstance().getStringArrayById(id);
        } else {
            result = ALInternal.getInstance().getStringArrayFrom(context, id);
        }
        return result;
    }

    /**
     * Can be used in place of getString(id)
     * or as method for the string ressource id inside setText(View,
     * id);
     *
     * @param id to use for the text
     */
    public static void setText(Object view, int id) {
        if (view instanceof TextView) {
            if (isCallAllowed()) {
                ALInternal.getInstance().localizeText((TextView)view, id);
            } else {
                ((TextView)view).setText(id);
            }
        } else {
            AppLog.error("Sydalio: SetText error (1). Contact support and/or use @NoSydalio for your class");
        }
    }

    /**
     * Can be used in place of getString or as method for setting a text on a
     * TextView.
     *
     * @param view optional TextView
     * @param text a CharSequence object containing the text used for the
     *             TextView
     */
    public static void setText(Object view, CharSequence text) {
        if (view instanceof TextView) {
            ((TextView)view).setText(text);
        } else {
            AppLog.error("Sydalio: SetText error (2). Contact support and/or use @NoSydalio for your class");
        }
    }

    /**
     * @param view Can be used in place of getString or as method for setting
     *             with a text and a <i>type</i> on a TextView.
     * @param text a CharSequence object containing the text used for the
     *             TextView
     */
    public static void setText(Object view, CharSequence text,
                               TextView.BufferType type) {
        if (view instanceof TextView) {
            ((TextView)view).setText(text, type);
        } else {
            AppLog.error("Sydalio: SetText error (4). Contact support and/or use @NoSydalio for your class");
        }
    }

    /**
     * call to set hint where id is string id reference of hint
     *
     * @param view view on which to set hint
     * @param id   id of the hint string
     */
    public static void setHint(Object view, int id) {
        if (view instanceof View) {
            if (isCallAllowed())
                ALInternal.getInstance().localizeHint((View)view, id);
            else {
                if (view instanceof TextView)
                    ((TextView)view).setHint(id);
            }
        } else {
            AppLog.error("Sydalio: SetHint error (2). Contact support and/or use @NoSydalio for your class");
        }
    }

    /**
     * method for setting a hint text on a view.
     *
     * @param view view whose hint is set
     * @param hint a CharSequence object containing the hint text
     */
    public static void setHint(Object view, CharSequence hint) {
        if (view instanceof View) {
            ALInternal.setHint((View)view, hint);
        } else {
            AppLog.error("Sydalio: SetHint error (1). Contact support and/or use @NoSydalio for your class");
        }
    }

    // AlertDialog Builder
    /**
     * call to set a localized title with id
     *
     * @param builder AlertDialog
     * @param id      id of string
     * @return the builder with the localized title
     */
    public static AlertDialog.Builder setTitle(AlertDialog.Builder builder, int id) {
        if (isCallAllowed()) {
            ALInternal.getInstance().setTitleFromId(builder, id);
        } else {
            builder.setTitle(id);
        }
        return builder;
    }

    /**
     * Call to get a context builder with a set text for title
     *
     * @param builder AlertDialog
     * @param title   a CharSequence object containing the text used for title in
     *                the dialog
     * @return the builder with the provided title
     */
    public static AlertDialog.Builder setTitle(AlertDialog.Builder builder, CharSequence title) {
        builder.setTitle(title);
        return builder;
    }

    /**
     * call to set a localized message with id
     *
     * @param builder AlertDialog
     * @param id      of message string
     * @return the builder with the localized message
     */
    public static AlertDialog.Builder setMessage(AlertDialog.Builder builder, int id) {
        if (isCallAllowed()) {
            ALInternal.getInstance().setMessageFromId(builder, id);
        } else {
            builder.setMessage(id);
        }
        return builder;
    }

    /**
     * Call to get a context builder with a set text for message
     *
     * @param builder AlertDialog
     * @param message a CharSequence object containing the text used for the
     *                message in the dialog.
     * @return the builder with the provided message
     */
    public static AlertDialog.Builder setMessage(AlertDialog.Builder builder, CharSequence message) {
        builder.setMessage(message);
        return builder;
    }

    /**
     * call to get builder with localized OK-button text for id
     *
     * @param builder AlertDialog
     * @param id      id of string
     * @param listener DialogInterface.OnClickListener
     * @return the builder with OK-button text with id
     */
    public static AlertDialog.Builder setPositiveButton(AlertDialog.Builder builder, int id,
                                                 DialogInterface.OnClickListener listener) {
        if (isCallAllowed()) {
            return ALInternal.getInstance().setPositiveButtonFromId(builder, id, listener);
        }
        builder.setPositiveButton(id, listener);
        return builder;
    }

    /**
     * call to get a builder with a set text for the positive button
     *
     * @param builder AlertDialog
     * @param text text for the positive button
     * @param listener  DialogInterface.OnClickListener
     * @return the builder with the provided text for the positive button
     */
    public static AlertDialog.Builder setPositiveButton(AlertDialog.Builder builder, CharSequence text,
                                                 DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return builder;
    }

    /**
     * call to get context builder with localized Cancel-button text with id
     *
     * @param builder AlertDialog
     * @param id  id of string
     * @param listener DialogInterface.OnClickListener
     * @return the builder with Cancel-button text set
     */
    public static AlertDialog.Builder setNegativeButton(AlertDialog.Builder builder, int id,
                                                 DialogInterface.OnClickListener listener) {
        if (isCallAllowed()) {
            return ALInternal.getInstance().setNegativeButtonFromId(builder, id, listener);
        }

        builder.setNegativeButton(id, listener);
        return builder;
    }

    /**
     * call to get a builder with a set text for the negative button
     *
     * @param builder AlertDialog
     * @param text text for the negative button
     * @param listener  DialogInterface.OnClickListener
     * @return the builder with the provided text for the negative button
     */
    public static AlertDialog.Builder setNegativeButton(AlertDialog.Builder builder, CharSequence text,
                                                 DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return builder;
    }

    @SuppressWarnings("unused")
    public static void localizeBottomNavigationMenu(int id, Menu menu) {
        if (isCallAllowed()) {
            ALInternal.getInstance().localizeBottomNavigationMenu(id, menu);
        }
    }

    /**
     * Call to get context to localize MenuItems
     *
     * @param context    Context
     * @param id         id of the menu
     * @param menu       the menu which items get localized
     */
    public static void localizeMenu(Object context, int id, Menu menu) {
        if (isCallAllowed()) {
            ALInternal.getInstance().localizeMenuIfNeeded(context, id, menu);
        }
    }

    /**
     * Call to get a localizing MenuInflater for the provided parameters
     *
     * @param context Context
     * @param inflater MenuInflater
     * @return the localizing menu inflater
     */
    public static MenuInflater getMenuInflater(Context context, MenuInflater inflater) {
        isCallAllowed();
        return ALInternal.getInstance().getMenuInflater(context, inflater);
    }

    /**
     * call to get quantity string where:
     *
     * @param context context object
     * @param id      id of the plurals resource
     * @param _count  quantity used to select the plural form
     * @param args    variable number of arguments. Arguments are
     *                String.valueOf(), and used in the String.format()
     *                method
     * @return string representing plural for quantity "count"
     */
    public static String getQuantityStringNoDefaultValue(Object context, int id, int _count,
                                                         Object... args) {
        if (isCallAllowed()) {
            return ALInternal.getInstance().getLocalizedQuantityString(id, null, _count, args);
        }
        return ALInternal.getInstance().getQuantityStringFrom(context, id, _count, args);
    }

    /**
     * call to get localize string for id
     *
     * @param context context
     * @param id      id of string
     * @return localized string
     */
    public static String getStringNoDefaultValue(final Object context, int id) {
        if (isCallAllowed()) {
            return ALInternal.getInstance().getLocalizedString(id, (String)null);
        }
        return ALInternal.getInstance().getStringFrom(context, id);
    }

    /**
     * call to get a localized formatted string for id
     *
     * @param context    context
     * @param contextId  id of string
     * @param formatArgs format arguments
     * @return localized formatted string
     */
    public static String getStringNoDefaultValue(final Object context, int contextId,
                                          Object... formatArgs) {
        if (isCallAllowed()) {
            return ALInternal.getInstance().getLocalizedStringWithArgs(contextId, (String)null, formatArgs);
        }
        return ALInternal.getInstance().getStringFromWithArgs(context, contextId, formatArgs);
    }

    /**
     * When not allowed, the callback is told the update failed with false, and a null callback is
     * skipped.
     */
    public static void update(SydalioCallback callback) {
        if (isCallAllowed()) {
            ALInternal.getInstance().update(null, null, callback);
        } else {
            if (callback != null) {
                callback.onLocalizeFinished(false);
            }
        }

    }

    /**
     * Returns a ViewPump-backed wrapper for use in attachBaseContext.
     */
    public static ALContextWrapper wrap(Context context) {
        return new ALContextWrapper(context);
    }

    // SHARED HELPER
    /**
     *
     * @return version of Sydalio
     */
    public static String sdkVersion() {
        return "3.0.147";
    }

    /**
     *
     * @return true if Sydalio is enabled
     */
    public static boolean isEnabled() {
        return ALInternal.getInstance().isEnabled();
    }

    /**
     *
     * @return true if init() called
     */
    public static boolean isInitialized() {
        return ALInternal.getInstance().isInitialized();
    }

    /**
     * checks if initialized and enabled
     */
    public static boolean isCallAllowed() {
        if (isInitialized() && isEnabled()) {
            return true;
        } else {
            // Stack index 3 is meant to name the public method that called isCallAllowed; calling
            // this from a different depth logs another frame's name.
            AppLog.warn("Call to method %s before Sydalio has been initialized!", Thread.currentThread().getStackTrace()[3].getMethodName());
            return false;
        }
    }
}
