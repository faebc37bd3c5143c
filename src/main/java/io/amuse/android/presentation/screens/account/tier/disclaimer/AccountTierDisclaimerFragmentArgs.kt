/*
 * Reads the required paywall item out of a navigation arguments bundle into a typed holder.
 * fromBundle sets the class loader, checks that the key is present and that the type can be stored
 * in a Bundle, then casts. Every failure throws, so no holder is ever built without an item.
 */
package io.amuse.android.presentation.screens.account.tier.disclaimer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.amuse.android.presentation.screens.paywall.pager.items.PaywallPagerItem
import java.io.Serializable

data class AccountTierDisclaimerFragmentArgs(val item: PaywallPagerItem) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        @Throws(UnsupportedOperationException::class)
        fun fromBundle(bundle: Bundle): AccountTierDisclaimerFragmentArgs {
            // Setting the class loader before reading lets the bundle unmarshal the item's class;
            // without it, reading can fail to find the class.
            bundle.classLoader = AccountTierDisclaimerFragmentArgs::class.java.classLoader
            val __item: PaywallPagerItem
            if (bundle.containsKey("item")) {
                // Only Parcelable or Serializable types can be stored in a Bundle, so any other
                // item type is rejected.
                if (Parcelable::class.java.isAssignableFrom(PaywallPagerItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(PaywallPagerItem::class.java)
                ) {
                    // A key that is present but holds null throws IllegalArgumentException, and a
                    // value of another type fails the cast.
                    __item = bundle.get("item") as PaywallPagerItem?
                        ?: throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(PaywallPagerItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The key has no default value to fall back on.
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            return AccountTierDisclaimerFragmentArgs(__item)
        }
    }
}
