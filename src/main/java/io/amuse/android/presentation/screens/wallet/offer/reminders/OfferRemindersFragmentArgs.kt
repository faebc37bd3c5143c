/*
 * Rebuilds this screen's three navigation arguments from a Bundle. It throws
 * IllegalArgumentException when any key is missing, because none of them has a default value.
 * Presence and nullness are checked separately: offer must be present and non-null, while
 * transferMethodExternalId must be present but may hold null.
 */
package io.amuse.android.presentation.screens.wallet.offer.reminders

import android.os.Bundle
import androidx.navigation.NavArgs

data class OfferRemindersFragmentArgs(
    val balance: Float,
    val offer: String,
    val transferMethodExternalId: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferRemindersFragmentArgs {
            bundle.setClassLoader(OfferRemindersFragmentArgs::class.java.classLoader)
            val __balance : Float
            // containsKey is checked first because getFloat returns 0 for an absent key, which
            // would hide a missing balance.
            if (bundle.containsKey("balance")) {
                __balance = bundle.getFloat("balance")
            } else {
                throw IllegalArgumentException("Required argument \"balance\" is missing and does not have an android:defaultValue")
            }
            val __offer : String?
            if (bundle.containsKey("offer")) {
                __offer = bundle.getString("offer")
                // A key that exists but maps to null is rejected here, which matches the non-null
                // offer property.
                if (__offer == null) {
                    throw IllegalArgumentException("Argument \"offer\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"offer\" is missing and does not have an android:defaultValue")
            }
            val __transferMethodExternalId : String?
            if (bundle.containsKey("transferMethodExternalId")) {
                // There is no null check here, so a stored null becomes a null
                // transferMethodExternalId.
                __transferMethodExternalId = bundle.getString("transferMethodExternalId")
            } else {
                throw IllegalArgumentException("Required argument \"transferMethodExternalId\" is missing and does not have an android:defaultValue")
            }
            return OfferRemindersFragmentArgs(__balance, __offer, __transferMethodExternalId)
        }
    }
}
