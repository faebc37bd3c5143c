/*
 * Sealed set of outcomes for creating a Hyperwallet user or payee, posted on an Rx bus: created,
 * created but locked, or failed with an ApiError.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet

import io.amuse.android.data.network.ApiError
import io.amuse.android.util.rx.BaseRxBusEvent

sealed class HyperwalletLocalEvent : BaseRxBusEvent() {

    object OnHyperwalletUserCreated : HyperwalletLocalEvent()
    object OnHyperwalletUserCreatedButLocked : HyperwalletLocalEvent()
    data class OnHyperwalletCreatePayeeFailed(val error: ApiError) : HyperwalletLocalEvent()
}
