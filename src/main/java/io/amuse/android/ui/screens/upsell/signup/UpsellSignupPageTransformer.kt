/*
 * Shrinks each page about its centre by 10% per page of offset: position 0 is full size, ±1 is 0.9
 * scale.
 */
package io.amuse.android.ui.screens.upsell.signup

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class UpsellSignupPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.scaleX = 1 - (0.1f * abs(position))
        page.scaleY = 1 - (0.1f * abs(position))
        page.pivotX = page.width / 2f
        page.pivotY = page.height / 2f
    }
}
