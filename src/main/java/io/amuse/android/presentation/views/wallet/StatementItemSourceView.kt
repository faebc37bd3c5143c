/*
 * Displays one track row of a monthly wallet statement. The layout is inflated into this frame
 * once, and every assignment to track copies the track's name, amount and artist string into the
 * text views. It also shows at most one of the explicit or clean badges.
 */
package io.amuse.android.presentation.views.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import io.amuse.android.databinding.ViewWalletStatementTrackBinding
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatementTrack
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatementTrackExtraLabel

class StatementItemSourceView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    val binding= ViewWalletStatementTrackBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The initial value does not run the setter, so the views keep their layout defaults until a
     * track is first assigned.
     */
    var track: WalletMonthlyStatementTrack = WalletMonthlyStatementTrack("", "", trackExtraLabel = null, primaryArtistsString = "")
    set(value) {
        field= value

        binding.run {
            txtTrackTitle.text= value.trackName
            txtAmount.text= value.trackAmount
            txtTrackArtistName.text= value.primaryArtistsString

            // EXPLICIT shows only the explicit badge, CLEAN shows only the clean badge, and null
            // hides both. Each branch sets both views, so a reused view never keeps a badge from
            // an earlier track.
            when(value.trackExtraLabel){
                WalletMonthlyStatementTrackExtraLabel.EXPLICIT -> {
                    extraLabelExplicit.visibility= VISIBLE
                    extraLabelClean.visibility= GONE
                }
                WalletMonthlyStatementTrackExtraLabel.CLEAN -> {
                    extraLabelExplicit.visibility= GONE
                    extraLabelClean.visibility= VISIBLE
                }
                else -> {
                    extraLabelExplicit.visibility= GONE
                    extraLabelClean.visibility= GONE
                }
            }
        }
    }
}
