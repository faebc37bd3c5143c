/*
 * Resolves colors, drawables, strings and string arrays by resource id through AmuseApp's
 * application instance, so callers need no Context.
 */
package io.amuse.android.util

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import io.amuse.android.AmuseApp

fun getResColor(id: Int): Int {
    return ContextCompat.getColor(AmuseApp.appInstance.applicationContext, id)
}

fun getResDrawable(id: Int): Drawable {
    // A null drawable throws here.
    return ContextCompat.getDrawable(AmuseApp.appInstance.applicationContext, id)!!
}

fun getResString(id: Int): String {
    return AmuseApp.appInstance.getString(id)
}

/**
 * Renamed for the JVM, where it would clash with getResString(Int).
 */
@JvmName("getResStringOf")
fun Int.getResString(): String = getResString(this)

fun getResString(id: Int, vararg formatArgs: Any): String {
    return AmuseApp.appInstance.getString(id, *formatArgs)
}

fun getResStringArray(id: Int): Array<String> {
    return AmuseApp.appInstance.resources.getStringArray(id)
}
