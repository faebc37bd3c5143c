package io.amuse.android.data.network.model.hyperwallet.transferMethod

/**
 * The transfer methods of the current payee; null when the payee has none on file.
 */
data class HyperwalletTRMListDto(
    val transferMethods: List<HyperwalletTRMDto>?
)
