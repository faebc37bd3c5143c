/*
 * Static helpers for showing and hiding the soft keyboard, reading the status bar height and
 * copying text to the clipboard. Each helper takes the activity or context it acts on, and the
 * keyboard helpers do nothing when given a null activity.
 */
package io.amuse.android.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class UtilScreen {
    /** Hides the keyboard from whatever view of the activity holds the focus, else its window. */
    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view still supplies the window token that the hide
            // call needs.
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        // Focus is requested first so that the keyboard opens for this view. SHOW_IMPLICIT makes
        // this a request rather than a forced show.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The platform's status bar height in pixels, 0 where the platform defines none. */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own dimen resource by name. getIdentifier returns 0 when no such
        // resource exists, which selects the 0 branch.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static void copyToClipBoard(Context context, String label, String text) {
        StringUtils.copyToClipBoard(context, label, text);
    }
}
