/*
 * Builds navigation directions from the offer screen to the offer-hint reminders screen. Callers
 * go through the companion factory, because both the class constructor and the direction type are
 * private.
 */
package io.amuse.android.presentation.screens.wallet.offer

import android.os.Bundle
import androidx.navigation.NavDirections
import io.amuse.android.R

class OfferFragmentDirections private constructor() {
    private data class ToOfferHintRemindersFragment(val balance: Float, val offer: String) : NavDirections {
        override val actionId: Int = R.id.toOfferHintRemindersFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read. The keys must match the argument names that
                // the destination reads.
                val result = Bundle()
                result.putFloat("balance", this.balance)
                result.putString("offer", this.offer)
                return result
            }
    }

    companion object {
        fun toOfferHintRemindersFragment(balance: Float, offer: String): NavDirections = ToOfferHintRemindersFragment(balance,
                offer)
    }
}
