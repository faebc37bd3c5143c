/*
 * Holds one month's wallet royalty summary (start instant, label, releases, total) as a
 * kotlinx-serializable value, with startDate encoded as an ISO-8601 string.
 */
package io.amuse.android.domain.model.wallet.summary

import io.amuse.android.domain.model.wallet.summary.release.WalletRelease
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding tolerates missing keys; a missing startDate takes the
 * current time when the object is built.
 */
@Serializable
data class WalletMonthlyRoyalty(
    @Serializable(with = InstantIso8601Serializer::class)
    val startDate: Instant = Clock.System.now(),
    val label: String = "",
    val releases: List<WalletRelease> = emptyList(),
    val royaltyTotal: Double = 0.0,
)
