/*
 * Events for the account tier screen, carried on the Rx bus: the user is frozen, or an upgrade or
 * downgrade was picked for a tier item.
 */
package io.amuse.android.presentation.screens.account.tier

import io.amuse.android.presentation.screens.account.tier.view.item.AccountTierItem
import io.amuse.android.util.rx.BaseRxBusEvent

sealed class AccountTierEventLocal : BaseRxBusEvent() {
    object OnUserIsFrozen : AccountTierEventLocal()
    data class OnUpgradeClicked(val item: AccountTierItem) : AccountTierEventLocal()
    data class OnDowngradeClicked(val item: AccountTierItem) : AccountTierEventLocal()
}
