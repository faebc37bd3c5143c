/*
 * Top-level lookups read strings, string arrays, plurals, dimensions, colors and drawables through
 * the shared AmuseApp.appInstance rather than a caller's context; only View.getColor uses the
 * view's own context.
 */
package io.amuse.android.util.extensions

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import io.amuse.android.AmuseApp

fun getResString(@StringRes resId: Int) = AmuseApp.appInstance.getString(resId)

fun getResString(@StringRes resId: Int, vararg formatArgs: Any?) =
    AmuseApp.appInstance.getString(resId, *formatArgs)

fun getResStringArray(@ArrayRes stringArrayId: Int) =
    AmuseApp.appInstance.resources.getStringArray(stringArrayId)

fun getResQuantityString(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any?) =
    AmuseApp.appInstance.resources.getQuantityString(resId, quantity, *formatArgs)

/**
 * getDimensionPixelOffset truncates to whole pixels, so 10.7px becomes 10.
 */
fun getDimen(@DimenRes id: Int) = AmuseApp.appInstance.resources.getDimensionPixelOffset(id)

@ColorInt
fun getResColor(@ColorRes id: Int) = AmuseApp.appInstance.resources.getColor(id)

fun getResDrawable(@DrawableRes id: Int): Drawable =
    AmuseApp.appInstance.resources.getDrawable(id)

/**
 * The result is nullable, unlike getResColor, which returns a plain color int.
 */
fun getColorStateList(@ColorRes id: Int): ColorStateList? =
    ContextCompat.getColorStateList(AmuseApp.appInstance, id)

/**
 * Resolves through the view's context, so that context's theme applies to theme-dependent colors.
 */
fun View.getColor(@ColorRes id: Int): Int {
    return ContextCompat.getColor(context, id)
}
