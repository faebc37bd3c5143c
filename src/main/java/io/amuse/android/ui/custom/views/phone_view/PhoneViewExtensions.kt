/*
 * Connects PhoneView to data binding so a layout can bind phoneState two-way, with an optional
 * onState callback. A state change reaches both the callback and the binding through one wrapping
 * PhoneStateListener.
 */
@file:JvmName("PhoneViewKt")

package io.amuse.android.ui.custom.views.phone_view

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil
import io.amuse.android.R

@InverseBindingAdapter(attribute = "phoneState")
fun getPhoneViewState(view: PhoneView): PhoneViewState {
    return view.state
}

@BindingAdapter("phoneState")
fun setPhoneState(view: PhoneView, state: PhoneViewState?) {
    // A null state is ignored, and a state equal to the current one by data-class comparison of
    // all four fields is not reassigned.
    if (state != null && view.state != state) {
        view.state = state
    }
}

@BindingAdapter(value = ["onState", "phoneStateAttrChanged"], requireAll = false)
fun setPhoneStateChangedListener(view: PhoneView, listener: PhoneView.PhoneStateListener?, inverseBindingListener: InverseBindingListener?) {
    val newListener: PhoneView.PhoneStateListener? = if (listener == null && inverseBindingListener == null) {
        null
    } else {
        object : PhoneView.PhoneStateListener {
            override fun onStateChanged(state: PhoneViewState) {
                // Both the onState listener and the inverse listener are notified.
                listener?.onStateChanged(state)
                inverseBindingListener?.onChange()
            }
        }
    }

    // trackListener returns the listener stored earlier under this id, so rebinding replaces it
    // rather than adding a second one.
    val oldListener: PhoneView.PhoneStateListener? = ListenerUtil.trackListener(view, newListener, R.id.onStateAttrChanged)
    oldListener?.let {
        view.removeStateListener(it)
    }
    newListener?.let {
        view.addStateListener(it)
    }
}
