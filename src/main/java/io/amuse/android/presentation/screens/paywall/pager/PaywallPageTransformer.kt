/*
 * Shrinks each ViewPager2 page around its centre by 10% per page of offset: position 0 keeps full
 * size, and position ±1 draws at 0.9.
 */
package io.amuse.android.presentation.screens.paywall.pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class PaywallPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.apply {
            scaleX = 1.0f - kotlin.math.abs(position) * 0.1f
            scaleY = 1.0f - kotlin.math.abs(position) * 0.1f
            pivotX = width / 2.toFloat()
            pivotY = height / 2.toFloat()
        }
    }
}
