/*
 * Account tier events carried on the Rx bus; the only one so far is a downgrade click carrying its
 * tier item.
 */
package io.amuse.android.presentation.screens.account.tier

import io.amuse.android.presentation.screens.account.tier.view.item.AccountTierItem
import io.amuse.android.util.rx.BaseRxBusEvent

sealed class AccountTierGlobal : BaseRxBusEvent() {
    data class OnDowngradeClicked(val item: AccountTierItem) : AccountTierGlobal()
}
