package io.amuse.android.presentation.screens.account.tier.view.adapter

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

// Shrinks pages slightly as they move away from the centre position
class AccountTierPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Position 0 is the centred page, which keeps full size. A neighbour at 1 or -1 scales to
        // 0.9, and at 0.5 it scales to 0.95.
        page.scaleX = 1 - abs(position) * 0.1f
        page.scaleY = 1 - abs(position) * 0.1f
        // Scaling about the centre keeps a shrunk page centred in its slot instead of pulling
        // toward the top-left corner.
        page.pivotX = page.width.toFloat() / 2f
        page.pivotY = page.height.toFloat() / 2f
    }
}
