/*
 * Stores a value of any static type as an Intent extra by matching its runtime class to the typed
 * putExtra overload. Branches are tried in order, so a String is caught before CharSequence and a
 * Bundle before Parcelable; any other type throws NotImplementedError.
 */
package io.amuse.android.util

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

fun Intent.putAnyExtra(key: String, value: Any) {
    // Each branch smart-casts value so the typed overload is chosen at compile time; an object
    // that is both Parcelable and Serializable is stored as Parcelable.
    when (value) {
        is Boolean -> this.putExtra(key, value)
        is BooleanArray -> this.putExtra(key, value)
        is Float -> this.putExtra(key, value)
        is FloatArray -> this.putExtra(key, value)
        is Int -> this.putExtra(key, value)
        is IntArray -> this.putExtra(key, value)
        is Long -> this.putExtra(key, value)
        is LongArray -> this.putExtra(key, value)
        is String -> this.putExtra(key, value)
        is Short -> this.putExtra(key, value)
        is ShortArray -> this.putExtra(key, value)
        is Double -> this.putExtra(key, value)
        is DoubleArray -> this.putExtra(key, value)
        is CharSequence -> this.putExtra(key, value)
        is CharArray -> this.putExtra(key, value)
        is Byte -> this.putExtra(key, value)
        is ByteArray -> this.putExtra(key, value)
        is Bundle -> this.putExtra(key, value)
        is Parcelable -> this.putExtra(key, value)
        is Serializable -> this.putExtra(key, value)
        else -> throw NotImplementedError("Type ${value::class.java} not implemented")
    }
}
