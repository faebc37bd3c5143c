package io.amuse.android.misc

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class DialogLifecycleObserver(
    private val fragment: DialogFragment,
    private val dismissHandler: (() -> Unit)? = null
) : LifecycleEventObserver {
    /**
     * Only ON_STOP is handled; other events are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) {
            // When ON STOP event has been processed ->
            // Check for the dialog's existence and dismiss it
            // if it's currently shown.
            val dialog = fragment.dialog
            // dismissHandler runs only when this observer actually dismissed a visible dialog, not
            // when it was already closed.
            if (dialog != null && dialog.isShowing) {
                fragment.dismiss()
                dismissHandler?.let { it() }
            }
        }
    }
}
