/*
 * Scales each page down around its centre as it moves away from the selected slot.
 */
package io.amuse.android.presentation.screens.upsell.signup

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class UpsellSignupPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Shrinks by 10% per page of offset; for example, position 0 gives 1.0, ±0.5 gives 0.95,
        // and ±1 gives 0.9.
        page.scaleX = 1 - (SCALE_FACTOR * abs(position))
        page.scaleY = 1 - (SCALE_FACTOR * abs(position))
        page.pivotX = page.width / 2f
        page.pivotY = page.height / 2f
    }

    companion object {
        private const val SCALE_FACTOR = 0.1f
    }
}
