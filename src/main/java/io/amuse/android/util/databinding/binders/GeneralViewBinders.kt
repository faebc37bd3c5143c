package io.amuse.android.util.databinding.binders

import android.view.ViewGroup
import androidx.databinding.BindingAdapter

@BindingAdapter("shrinkToZero")
fun ViewGroup.shrinkToZero(doShrink: Boolean) {
    if (doShrink) {
        // Replaces rather than edits the layout params, so parent-specific params such as margins
        // are dropped; false leaves the size untouched.
        layoutParams = ViewGroup.LayoutParams(0, 0)
    }
}
