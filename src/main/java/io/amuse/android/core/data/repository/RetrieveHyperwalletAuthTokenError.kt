/*
 * Reports a failed Hyperwallet auth-token fetch by dispatching an auth response that has no token,
 * a fresh random uuid and the exception's message.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.wallet.WalletAction
import java.util.UUID

fun WalletRepository.retrieveHyperwalletAuthTokenError(e: Exception) =
    dispatchWrapper.dispatch(
        WalletAction.SetHyperWalletAuthResponse(
            authToken = null,
            uuid = UUID.randomUUID().toString(),
            errorMessage = e.message
        )
    )
