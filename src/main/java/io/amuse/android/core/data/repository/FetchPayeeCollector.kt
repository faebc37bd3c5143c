/*
 * Turns each value from the repository's payee flow into a series of wallet actions, dispatched on
 * the main thread. The series ends by clearing the payee-refreshing flag.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.wallet.WalletAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

internal class FetchPayeeCollector(
    private val repository: WalletRepository,
) {
    suspend fun run() {
        // With collectLatest, a newer payee value cancels the handling of an older one that is
        // still running, so only the latest value's dispatches are sure to finish.
        repository.fetchHyperWalletPayee().collectLatest {
            withContext(Dispatchers.Main) {
                repository.dispatchWrapper.dispatch(WalletAction.SetPayeeData(it))
                repository.dispatchWrapper.dispatch(
                    WalletAction.HasPayeeButMissingTransferMethod(it.hasPayeeButMissingTRM()),
                )
                repository.dispatchWrapper.dispatch(
                    WalletAction.SetHasPayee(
                        it.payee != null && it.transferMethod() != null,
                    ),
                )
                // The transfer method and payee status are dispatched only when they are non-null.
                // When either is null, no action is sent for it.
                it.transferMethod()?.let { transferMethod ->
                    repository.dispatchWrapper.dispatch(
                        WalletAction.SetTransferMethod(
                            transferMethod,
                        ),
                    )
                }
                it.payee?.status?.let { payeeStatus ->
                    repository.dispatchWrapper.dispatch(
                        WalletAction.SetPayeeStatus(
                            payeeStatus,
                        ),
                    )
                }
                // This is dispatched last, so the refreshing flag clears only after all the payee
                // actions above have been sent.
                repository.dispatchWrapper.dispatch(WalletAction.PayeeRefreshing(false))
            }
        }
    }
}
