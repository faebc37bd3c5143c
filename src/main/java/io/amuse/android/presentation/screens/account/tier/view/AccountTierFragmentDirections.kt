/*
 * Builds the navigation actions that leave the account tier screen. One action carries an
 * AccountTierItem to the disclaimer destination, and the other returns to the account screen with
 * no arguments. The private data class implements NavDirections and packs the item into a Bundle
 * under the key "item".
 */
package io.amuse.android.presentation.screens.account.tier.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.amuse.android.R
import io.amuse.android.presentation.screens.account.tier.view.item.AccountTierItem
import java.io.Serializable

class AccountTierFragmentDirections private constructor() {
  private data class ActionAccountFragmentToTierDisclaimer(
    public val item: AccountTierItem
  ) : NavDirections {
    public override val actionId: Int = R.id.action_account_fragment_to_tier_disclaimer

    /**
     * Computed on every access, so each read builds a new Bundle.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check runs on the item's class rather than the instance, so every call takes the
        // same branch: Parcelable if the class implements it, else Serializable.
        if (Parcelable::class.java.isAssignableFrom(AccountTierItem::class.java)) {
          result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountTierItem::class.java)) {
          result.putSerializable("item", this.item as Serializable)
        } else {
          // If the class implements neither interface, reading the arguments throws at runtime.
          throw UnsupportedOperationException(AccountTierItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionAccountFragmentToTierDisclaimer(item: AccountTierItem): NavDirections =
        ActionAccountFragmentToTierDisclaimer(item)

    public fun actionTierFragmentToAccount(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tier_fragment_to_account)
  }
}
