package io.amuse.android.util;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.lang.reflect.Field;

public final class SnackMyBar {

    /**
     * A null view returns null instead of throwing, so callers must check the result before
     * calling show().
     */
    public static Snackbar make(View view, int message, int duration) {
        if (view == null) {
            return null;
        }

        Snackbar bar = Snackbar.make(view, message, duration);

        // Applied before returning, so the caller gets the bar already modified.
        applyAccessibilityFix(bar);

        return bar;
    }

    public static Snackbar make(View view, String message, int duration) {
        if (view == null) {
            return null;
        }

        Snackbar bar = Snackbar.make(view, message, duration);

        applyAccessibilityFix(bar);

        return bar;
    }

    /**
     * Uses reflection to reach the bar's accessibility manager and set its flag mIsEnabled to
     * false. The manager is the one the whole app shares, so an enabled manager is left as it is
     * and only a disabled one is written, which changes nothing. If either
     * field name is absent on the running platform or library, every exception is swallowed and
     * the bar is left unchanged.
     */
    private static void applyAccessibilityFix(Snackbar bar) {
        // Marks the snackbar's accessibility manager as disabled through reflection, unless enabled
        try {
            Field accessibilityManagerField = BaseTransientBottomBar.class.getDeclaredField("mAccessibilityManager");
            accessibilityManagerField.setAccessible(true);
            AccessibilityManager aManager = (AccessibilityManager) accessibilityManagerField.get(bar);
            // Turning the process-wide manager off would stop accessibility across the whole app.
            if (aManager.isEnabled()) return;
            Field accessibilityField = AccessibilityManager.class.getDeclaredField("mIsEnabled");
            accessibilityField.setAccessible(true);
            accessibilityField.setBoolean(aManager, false);
            // Writes the same manager object back into the bar field.
            accessibilityManagerField.set(bar, aManager);
        } catch (Exception exception) {
            //no op
        }
    }
}
