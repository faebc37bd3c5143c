/*
 * Turns a Hyperwallet token response into a wallet auth action. If a token is present, it is
 * dispatched. Otherwise a tokenless response with a new random uuid is dispatched.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.network.model.hyperwallet.token.HyperwalletTokenDto
import io.amuse.android.data.network.response.hyperwallet.HyperwalletResponse
import io.amuse.android.domain.redux.wallet.WalletAction
import java.util.UUID

fun WalletRepository.retrieveHyperwalletAuthTokenResult(hyperWalletAuthToken: HyperwalletResponse<HyperwalletTokenDto>?) =
    hyperWalletAuthToken?.run {
        // If the response is non-null but its data is null, let yields null, so run yields null
        // and the elvis fallback below runs.
        data?.let {
            dispatchWrapper.dispatch(
                WalletAction.SetHyperWalletAuthResponse(
                    authToken = it.value
                )
            )
        }
    } ?: dispatchWrapper.dispatch(
        WalletAction.SetHyperWalletAuthResponse(
            authToken = null,
            uuid = UUID.randomUUID().toString()
        )
    )
