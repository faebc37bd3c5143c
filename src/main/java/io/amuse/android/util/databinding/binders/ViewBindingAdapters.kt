package io.amuse.android.util.databinding.binders

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("bindVisibility")
fun bindVisibility(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Clicks go through the throttled safe click listener, so a quick double tap runs [onSafeClick]
 * once.
 */
@BindingAdapter("onSafeClick")
fun setSafeClickListener(view: View, onSafeClick: () -> Unit) {
    view.setSafeClickListener { onSafeClick() }
}
