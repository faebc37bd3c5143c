/*
 * Rebuilds the offer screen's arguments from a Bundle and insists that all four keys are present.
 * If balance, offer, payeeData or transferMethodExternalId is missing, it throws
 * IllegalArgumentException. offer and payeeData also fail when their key is present but holds
 * null. transferMethodExternalId may be null as long as its key exists.
 */
package io.amuse.android.presentation.screens.wallet.offer

import android.os.Bundle
import androidx.navigation.NavArgs

data class OfferFragmentArgs(
    val balance: Float,
    val offer: String,
    val payeeData: String,
    val transferMethodExternalId: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = OfferFragmentArgs::class.java.classLoader
            val __balance : Float
            if (bundle.containsKey("balance")) {
                // The containsKey check comes first because getFloat would otherwise return 0 for
                // a missing key instead of failing.
                __balance = bundle.getFloat("balance")
            } else {
                throw IllegalArgumentException("Required argument \"balance\" is missing and does not have an android:defaultValue")
            }
            val __offer : String?
            if (bundle.containsKey("offer")) {
                __offer = bundle.getString("offer")
                if (__offer == null) {
                    throw IllegalArgumentException("Argument \"offer\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"offer\" is missing and does not have an android:defaultValue")
            }
            val __payeeData : String?
            if (bundle.containsKey("payeeData")) {
                __payeeData = bundle.getString("payeeData")
                if (__payeeData == null) {
                    throw IllegalArgumentException("Argument \"payeeData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payeeData\" is missing and does not have an android:defaultValue")
            }
            val __transferMethodExternalId : String?
            if (bundle.containsKey("transferMethodExternalId")) {
                // A key present with a null value yields null here, but an absent key still throws
                // below, so callers must put this key even when there is no id.
                __transferMethodExternalId = bundle.getString("transferMethodExternalId")
            } else {
                throw IllegalArgumentException("Required argument \"transferMethodExternalId\" is missing and does not have an android:defaultValue")
            }
            // The values are passed in the constructor's order: balance, offer, payeeData,
            // transferMethodExternalId.
            return OfferFragmentArgs(__balance, __offer, __payeeData, __transferMethodExternalId)
        }
    }
}
