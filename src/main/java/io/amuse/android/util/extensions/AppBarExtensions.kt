/*
 * Shrinks an AppBarLayout once after layout by swapping in fresh CoordinatorLayout params that
 * keep only its width and a reduced height.
 */
@file:JvmName("AppBarExtensionsKt")

package io.amuse.android.util.extensions

import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import io.amuse.android.util.UtilScreen

/**
 * After the first layout pass, shrinks the [AppBarLayout]'s height by the status bar height.
 */
fun AppBarLayout.setupStatusBarHeight() {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener is removed first so the shrink runs only once; otherwise each later
            // layout would cut the height again.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            val layoutParams = CoordinatorLayout.LayoutParams(
                width,
                height - UtilScreen.getStatusBarHeight(context)
            )
            setLayoutParams(layoutParams)
        }
    })
}
