/*
 * Wraps a BottomSheetBehavior. It starts the sheet hidden and sized to its content, and forwards
 * each state change to an optional listener. It offers calls to collapse or hide the sheet and to
 * check its current state.
 */
package io.amuse.android.ui.custom.views

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MainBottomSheetHelper(
    private val bottomSheetBehavior: BottomSheetBehavior<View>
) {

    /**
     * Read inside the callback on each event, so state changes before it is set are not delivered.
     */
    var listener: Listener? = null

    interface Listener {
        fun onStateChanged(bottomSheet: View, newState: Int)
    }

    init {
        with(bottomSheetBehavior) {
            state = BottomSheetBehavior.STATE_HIDDEN
            setFitToContents(true)
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    listener?.onStateChanged(bottomSheet, newState)
                }

                // Slide offsets are dropped, and only settled state changes reach the listener.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    fun collapse() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun hide() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * These checks compare only the current state. During dragging or settling, all three return
     * false.
     */
    fun isHidden(): Boolean = bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN

    fun isExpanded(): Boolean = bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED

    fun isCollapsed(): Boolean = bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED

}
