/*
 * Navigation helpers for pricing and subscriptions: one shows the fixed pricing URL in
 * WebActivity, the other sends a VIEW intent for Play's subscription page.
 */
package io.amuse.android.core.data.utils

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.amuse.android.presentation.screens.WebActivity

fun FragmentActivity.showWebPricingPage() {
    WebActivity.start(this, "https://pricing.example/#/")
}

/**
 * Opens the Play subscription management page for this product and this app's package.
 */
fun showGooglePlayStoreSubscription(fragment: Fragment, sku: String) {
    // requireContext throws if the fragment is not attached; the context's package name fills the
    // package query parameter.
    val context = fragment.requireContext()
    fragment.startActivity(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/account/subscriptions?sku=$sku&package=${context.packageName}")
        )
    )
}
