package io.amuse.android.data.network.model.wallet.summary

import io.amuse.android.data.cache.entity.wallet.WalletMonthlyRoyaltyEntity
import io.amuse.android.domain.model.wallet.summary.WalletMonthlyRoyalty
import io.amuse.android.domain.model.wallet.summary.release.WalletRelease
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * One month of royalties: its label, total and the releases that earned them.
 */
@Serializable
data class WalletMonthlyRoyaltyDto(
    @Serializable(with = InstantIso8601Serializer::class)
    val startDate: Instant = Clock.System.now(),
    val label: String = "",
    val releases: List<WalletRelease> = emptyList(),
    val royaltyTotal: Double = 0.0,
) {
    /**
     * Passes the releases list straight through, since it already holds domain WalletRelease
     * objects rather than DTOs.
     */
    fun toDomain(): WalletMonthlyRoyalty =
        WalletMonthlyRoyalty(
            startDate = startDate,
            label = label,
            releases = releases,
            royaltyTotal = royaltyTotal,
        )

    /**
     * The releases are not part of this row; they are stored with WalletRelease.toEntity.
     */
    fun toEntity(userId: Long, processedDate: Instant?): WalletMonthlyRoyaltyEntity =
        WalletMonthlyRoyaltyEntity(
            userId = userId,
            startDate = startDate,
            processedDate = processedDate,
            label = label,
            royaltyTotal = royaltyTotal,
        )
}
