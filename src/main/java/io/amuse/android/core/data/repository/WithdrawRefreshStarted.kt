/*
 * Marks the wallet as refreshing before a withdrawal request is sent.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.wallet.WalletAction

fun WalletRepository.withdrawRefreshStarted() =
    dispatchWrapper.dispatch(WalletAction.Refreshing(true))
