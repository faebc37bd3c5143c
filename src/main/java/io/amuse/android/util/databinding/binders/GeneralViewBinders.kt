package io.amuse.android.util.databinding.binders

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import io.amuse.android.util.SafeClickListener

@BindingAdapter("shrinkToZero")
fun ViewGroup.shrinkToZero(doShrink: Boolean) {
    if (doShrink) {
        // Replaces rather than edits the layout params, so parent-specific params such as margins
        // are dropped; false leaves the size untouched.
        layoutParams = ViewGroup.LayoutParams(0, 0)
    }
}

/**
 * Clicks within 800 ms of the last accepted one are dropped, so a double tap acts once.
 */
fun View.setSafeClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener(800) { onSafeClick(it) })
}

@JvmName("setSafeClickListenerOf")
fun setSafeClickListener(view: View, onSafeClick: (View) -> Unit) = view.setSafeClickListener(onSafeClick)
