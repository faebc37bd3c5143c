package io.amuse.android.domain.model.hyperwallet.summary

import kotlinx.serialization.Serializable

/**
 * The transfer methods; data is null when the server sent none.
 */
@Serializable
data class HyperwalletTRMSummaryList(
    val data: List<HyperwalletTRMSummary>?
)
