package io.amuse.android.data.cache.entity.wallet.payeedata

import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayee
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayeeStatus

data class HyperwalletPayeeEntity(
    val userId: String,
    val externalId: String?,
    val status: HyperwalletPayeeStatus,
) {
    /**
     * Copies every field one to one, with no defaulting, so a null externalId stays null in the
     * domain model.
     */
    fun toDomain(): HyperwalletPayee = HyperwalletPayee(
        userId = userId,
        externalId = externalId,
        status = status,
    )
}
