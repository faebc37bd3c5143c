package io.amuse.android.core.data.utils

import androidx.fragment.app.FragmentActivity
import io.amuse.android.presentation.screens.WebActivity

/**
 * Opens the pricing web page inside the app's own WebActivity.
 */
fun FragmentActivity.showWebPricingPage() {
    WebActivity.start(this, "https://pricing.example/#/")
}
