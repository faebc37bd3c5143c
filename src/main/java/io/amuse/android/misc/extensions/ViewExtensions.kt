/*
 * Inflates a layout using this ViewGroup for layout params, by default without attaching.
 */
package io.amuse.android.misc.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
