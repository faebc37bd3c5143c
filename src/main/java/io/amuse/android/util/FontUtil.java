package io.amuse.android.util;

import android.content.Context;
import android.graphics.Typeface;

/** The typefaces that views set on text they draw themselves (charts, snackbars, letter avatars). */
public class FontUtil {
    public static Typeface getBold(Context context) {
        return Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
    }

    public static Typeface getNormal(Context context) {
        return Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
    }
}
