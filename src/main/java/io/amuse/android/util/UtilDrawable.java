/*
 * Loads a drawable resource and returns it tinted with a color resource, with bounds set to its
 * intrinsic size.
 */
package io.amuse.android.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public final class UtilDrawable {

    /**
     * Both resource IDs are resolved through the given context.
     */
    public static Drawable tintDrawable(Context context, int drawableResId, int tintColorResId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        // mutate() gives the wrapper its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        Drawable tintedDrawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(tintedDrawable, ContextCompat.getColor(context, tintColorResId));
        // Bounds follow the size of the original, unwrapped drawable
        tintedDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        return tintedDrawable;
    }
}
