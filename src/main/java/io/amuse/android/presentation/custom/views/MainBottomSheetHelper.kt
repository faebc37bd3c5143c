/*
 * Starts a bottom sheet hidden and sized to its content. It forwards each state change to one
 * optional listener and ignores slide events. Callers can collapse or hide the sheet and check its
 * current state. Setting the listener to null stops forwarding.
 */
package io.amuse.android.presentation.custom.views

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MainBottomSheetHelper(bottomSheetBehavior: BottomSheetBehavior<*>) {
    private val bottomSheetBehavior: BottomSheetBehavior<*>

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    init {
        this.bottomSheetBehavior = bottomSheetBehavior

        // The sheet is hidden before the callback is added, so this first state change reaches no
        // listener.
        hide()
        bottomSheetBehavior.isFitToContents = true
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Reads the current listener on each change, so replacing it later takes effect at
                // once.
                listener?.onStateChanged(bottomSheet, newState)
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
    }
    fun collapse() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun hide() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun isCollapsed(): Boolean {
        return bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED
    }

    fun isExpanded(): Boolean {
        return bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
    }
    /**
     * Each check compares against one state only; states such as dragging or settling make all
     * three return false.
     */
    fun isHidden(): Boolean {
        return bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN
    }
    interface Listener {
        /**
         * Called when the state of the bottom sheet changes.
         *
         * @param bottomSheet The bottom sheet view.
         * @param newState    The new state.
         */
        fun onStateChanged(bottomSheet: View, newState: Int)
    }
}
