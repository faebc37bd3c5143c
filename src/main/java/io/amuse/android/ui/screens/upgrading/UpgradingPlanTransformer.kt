/*
 * Shrinks each pager page by a tenth per page of distance from the centre, around its midpoint:
 * position 0 gives scale 1.0, position ±1 gives 0.9.
 */
package io.amuse.android.ui.screens.upgrading

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class UpgradingPlanTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.apply {
            val scaleFactor = 0.1f
            scaleX = 1 - abs(position) * scaleFactor
            scaleY = 1 - abs(position) * scaleFactor
            pivotX = width / 2f
            pivotY = height / 2f
        }
    }
}
