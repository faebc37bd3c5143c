/*
 * Serializable model of one release row in a wallet monthly statement, holding its tracks and an
 * expanded flag that defaults to false. The companion builds a filler release whose title, artist
 * name and amounts all come from one random number.
 */
package io.amuse.android.domain.model.wallet.monthlyStatement

import io.amuse.android.presentation.compose.screen.wallet.utils.WalletUtils
import kotlinx.serialization.Serializable
import kotlin.random.Random

@Serializable
data class WalletMonthlyStatementRelease(
    val title: String?,
    val artistName: String?,
    val amount: Double?,
    val displayAmount: String?,
    val coverArtUrl: String?,
    val tracks: List<WalletMonthlyStatementTrack>,
    val expanded: Boolean = false,
) {
    companion object {
        fun generateRandom(defaultRandom: String): WalletMonthlyStatementRelease {
            // Draws an integer from 1 through 999999999 and converts it to Double, so a draw of 42
            // gives amount 42.0 and title "<prefix> Title42.0".
            val random = (1..999999999).random(Random).toDouble()
            return WalletMonthlyStatementRelease(
                title = "$defaultRandom Title$random",
                artistName = "$defaultRandom Artist$random",
                amount = random,
                displayAmount = WalletUtils.formatAmount(random),
                coverArtUrl = null,
                tracks = emptyList(),
            )
        }
    }
}
