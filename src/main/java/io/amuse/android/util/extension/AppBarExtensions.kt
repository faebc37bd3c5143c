/*
 * Shrinks an AppBarLayout by the status bar height after its first layout pass, using a one-shot
 * listener that replaces its layout params with CoordinatorLayout params of the reduced size.
 */
package io.amuse.android.util.extension

import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import io.amuse.android.util.UtilScreen

fun AppBarLayout.setupStatusBarHeight() {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed first so this runs once, because the new layout params cause another layout
            // pass that would shrink it again.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            val width = this@setupStatusBarHeight.width
            // Shrink the app bar by the status bar height once it has been laid out
            val layoutHeight = this@setupStatusBarHeight.height - UtilScreen.getStatusBarHeight(context)

            layoutParams = CoordinatorLayout.LayoutParams(
                width,
                layoutHeight
            )
        }
    })
}
