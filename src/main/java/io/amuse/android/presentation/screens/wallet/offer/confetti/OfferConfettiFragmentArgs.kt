/*
 * Rebuilds the confetti screen's typed arguments from a Bundle, where the amount is required.
 */
package io.amuse.android.presentation.screens.wallet.offer.confetti

import android.os.Bundle
import androidx.navigation.NavArgs

data class OfferConfettiFragmentArgs(val amount: Float) : NavArgs {
    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): OfferConfettiFragmentArgs {
            // Sets the loader before any value is read from the bundle.
            bundle.classLoader = OfferConfettiFragmentArgs::class.java.classLoader
            val __amount : Float
            if (bundle.containsKey("amount")) {
                __amount = bundle.getFloat("amount")
            } else {
              // A missing key fails here rather than falling back to getFloat's default of 0.
              throw java.lang.IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }
            return OfferConfettiFragmentArgs(__amount)
        }
    }
}
