/*
 * Tells the store whether the user's country has Hyperwallet by dispatching a
 * UserCountryHasHyperwallet action through the repository's dispatch wrapper.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.wallet.WalletAction

internal fun WalletRepository.dispatchUserCountryHasHyperwallet(
    userCountryHasHyperwallet: Boolean,
) {
    dispatchWrapper.dispatch(
        WalletAction.UserCountryHasHyperwallet(userCountryHasHyperwallet),
    )
}
