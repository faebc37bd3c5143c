/*
 * Builds navigation requests from the wallet screen to its child destinations, so callers never
 * construct them directly. Each public factory in the companion returns a NavDirections. Actions
 * that carry data get a private data class holding the values, and that class packs the values
 * into a Bundle when asked. Actions with no data reuse ActionOnlyNavDirections with just the
 * action ID.
 */
package io.amuse.android.presentation.screens.wallet.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.amuse.android.R

/**
 * The private constructor means the class is never instantiated, and only the companion factories
 * are used.
 */
class WalletFragmentDirections private constructor() {
  /**
   * Being a data class, two requests with the same month compare equal.
   */
  private data class ToMonthlyStatementFragment(
    val month: String
  ) : NavDirections {
    override val actionId: Int = R.id.toMonthlyStatementFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read, so changes to it never leak back into this object.
        val result = Bundle()
        result.putString("month", this.month)
        return result
      }
  }

  /**
   * Carries one Float, stored with putFloat under the "amount" key.
   */
  private data class ToOfferConfettiFragment(
    val amount: Float
  ) : NavDirections {
    override val actionId: Int = R.id.toOfferConfettiFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putFloat("amount", this.amount)
        return result
      }
  }

  /**
   * Three values go into one Bundle: the balance as a Float, the offer and payeeData as Strings.
   */
  private data class ToOfferHintFragment(
    val balance: Float,
    val offer: String,
    val payeeData: String
  ) : NavDirections {
    override val actionId: Int = R.id.toOfferHintFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putFloat("balance", this.balance)
        result.putString("offer", this.offer)
        result.putString("payeeData", this.payeeData)
        return result
      }
  }

  companion object {
    public fun toOfferHintFragment(
      balance: Float,
      offer: String,
      payeeData: String
    ): NavDirections = ToOfferHintFragment(balance, offer, payeeData)

    /**
     * ActionOnlyNavDirections carries only the action ID and an empty argument Bundle.
     */
    public fun toTransactionHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toTransactionHistoryFragment)

    public fun toOfferConfettiFragment(amount: Float): NavDirections =
        ToOfferConfettiFragment(amount)

    public fun toMonthlyStatementFragment(month: String): NavDirections =
        ToMonthlyStatementFragment(month)

    public fun toHyperwalletCreateUserFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toHyperwalletCreateUserFragment)

    public fun toHyperwalletInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toHyperwalletInfoFragment)

    public fun toAmericanStateUpdateFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toAmericanStateUpdateFragment)
  }
}
