/*
 * Converts wallet royalty and summary data into display models for monthly statements and the
 * transaction history. For each month, toMonthlyStatement looks up each royalty release by id in
 * the metadata map, indexes that release's songs by id, and maps its song releases through
 * toMonthlyStatementTrack; toMonthlyStatements repeats this for each month. Missing metadata falls
 * back to a shared not-available string instead of failing. Totals are passed both as raw values
 * and as strings formatted by WalletUtils.formatAmount.
 */
package io.amuse.android.domain.model.wallet.monthlyStatement

import io.amuse.android.R
import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.domain.model.wallet.metadata.WalletMetadataRelease
import io.amuse.android.domain.model.wallet.metadata.WalletMetadataSong
import io.amuse.android.domain.model.wallet.summary.WalletMonthlyRoyalty
import io.amuse.android.domain.model.wallet.summary.WalletSummary
import io.amuse.android.domain.model.wallet.summary.release.WalletReleaseSong
import io.amuse.android.domain.model.wallet.transactionHistory.WalletTransactionHistory
import io.amuse.android.domain.model.wallet.transactionHistory.WalletTransactionHistoryItem
import io.amuse.android.presentation.screens.wallet.utils.WalletUtils
import io.amuse.android.util.getResString
import kotlin.math.abs
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class WalletMonthlyStatementMapper {
    /**
     * Read once when the mapper is created, then reused as the name or artist fallback for any
     * release or song with no metadata.
     */
    private val strUnknown: String = getResString(R.string.core_lbl_not_available_in_parenthesis)

    /**
     * Builds one track row per song release, keeping their order; a song id not found in songs
     * gives the unknown name, no extra label and null artists.
     */
    private fun toMonthlyStatementTrack(
        songs: Map<Long, WalletMetadataSong>,
        monthSongReleases: List<WalletReleaseSong>
    ) = monthSongReleases.map {
        val song: WalletMetadataSong? = songs[it.songId]
        // Only EXPLICIT and CLEAN produce a label; any other explicit value, or a missing song,
        // leaves it null.
        var extraLabel: WalletMonthlyStatementTrackExtraLabel? = null
        if (song?.explicit == TrackExplicitType.EXPLICIT) {
            extraLabel = WalletMonthlyStatementTrackExtraLabel.EXPLICIT
        } else if (song?.explicit == TrackExplicitType.CLEAN) {
            extraLabel = WalletMonthlyStatementTrackExtraLabel.CLEAN
        }
        WalletMonthlyStatementTrack(
            song?.name ?: strUnknown,
            WalletUtils.formatAmount(it.summary.total),
            extraLabel,
            song?.primaryArtists
        )
    }

    /**
     * Releases with no metadata still appear, with unknown name and artist and a null thumbnail,
     * so the statement lists every royalty entry.
     */
    fun toMonthlyStatement(
        releases: Map<Long, WalletMetadataRelease>,
        monthRoyalties: WalletMonthlyRoyalty
    ) = monthRoyalties.releases.map {
        val release: WalletMetadataRelease? = releases[it.releaseId]
        // Indexes the release's songs by id for track lookup; duplicate ids keep the last song,
        // and a missing release or song list gives an empty map, so every track falls back to
        // unknown.
        val songs = release?.songs?.map { song -> song.id to song }?.toMap() ?: emptyMap()
        WalletMonthlyStatementRelease(
            release?.name ?: strUnknown,
            release?.mainPrimaryArtist ?: strUnknown,
            it.summary.total,
            WalletUtils.formatAmount(it.summary.total),
            release?.coverArt?.thumbnail,
            toMonthlyStatementTrack(songs, it.songReleases)
        )
    }.let {
        WalletMonthlyStatement(
            monthRoyalties.startDate,
            monthRoyalties.label,
            monthRoyalties.royaltyTotal,
            WalletUtils.formatAmount(monthRoyalties.royaltyTotal),
            it
        )
    }

    fun toMonthlyStatements(
        releases: Map<Long, WalletMetadataRelease>,
        monthlyRoyalties: List<WalletMonthlyRoyalty>
    ) = monthlyRoyalties.map {
        toMonthlyStatement(releases, it)
    }

    /**
     * abs makes the withdrawal total non-negative, so -250 becomes 250. Each transaction's instant
     * is turned into a date in the device's current time zone, so one near midnight can show a
     * different day on another device. Null labels become empty strings.
     */
    fun toTransactionHistory(summary: WalletSummary) = WalletTransactionHistory(
        abs(summary.withdrawalTotal),
        summary.transactions.map {
            WalletTransactionHistoryItem(
                it.total,
                it.transactionType,
                it.label.orEmpty(),
                it.date.toLocalDateTime(TimeZone.currentSystemDefault()).date
            )
        }
    )
}
