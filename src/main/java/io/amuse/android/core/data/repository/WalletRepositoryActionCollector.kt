/*
 * Routes each action it receives to the matching repository call. Values of any other type fall
 * through the when, which has no else branch, and nothing happens.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.account.AccountAction
import io.amuse.android.domain.redux.wallet.WalletAction
import kotlinx.coroutines.flow.FlowCollector

internal class WalletRepositoryActionCollector(
    private val repository: WalletRepository,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is WalletAction.Refresh -> repository.refresh()
            is WalletAction.FetchSpecificMonthlyStatement -> repository.loadSpecificMonth(
                value.yearMonth
            )

            is WalletAction.WithdrawOfferClicked -> repository.withdraw(
                value.transferMethodExternalId,
                value.offerId,
                value.offerType,
                value.amount,
            )

            is AccountAction.SetUser -> if (value.triggerSideEffects) {
                // A user update refreshes the wallet only when its triggerSideEffects flag is set.
                // Updates without it change nothing here.
                repository.refresh()
            }

            is WalletAction.CreateTransferMethod -> repository.createWalletTransferMethod(value.body)
            is WalletAction.TriggerHyperwalletAuth -> repository.retrieveHyperwalletAuthToken()
            is WalletAction.OnSetupAccountClicked -> repository.setupAccount(
                isMobileIntegration = value.hasPayeeButMissingTrm,
                countryAllowed = value.userCountryHasHyperwallet,
            )
        }
    }
}
