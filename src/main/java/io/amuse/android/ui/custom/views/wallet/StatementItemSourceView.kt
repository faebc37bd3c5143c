/*
 * Displays one track line of a monthly statement: its title, formatted amount, primary artist, and
 * which of the explicit or clean labels is visible. Assigning track pushes every value into the
 * inflated child views.
 */
package io.amuse.android.ui.custom.views.wallet

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.repository.ui.WalletUIModels.MonthlyStatement.ExtraLabel
import io.amuse.android.core.repository.ui.WalletUIModels.MonthlyStatement.Track
import io.amuse.android.ui.screens.wallet.formatAmount

class StatementItemSourceView(context: Context) : FrameLayout(context) {

    /**
     * Each of these getters looks the view up again on every access and throws if the inflated
     * layout lacks that id.
     */
    private val txtTrackTitle: TextView get() = findViewById(R.id.txtTrackTitle)!!
    private val txtAmount: TextView get() = findViewById(R.id.txtAmount)!!
    private val txtTrackArtistName: TextView get() = findViewById(R.id.txtTrackArtistName)!!
    private val extraLabelExplicit: TextView get() = findViewById(R.id.extraLabelExplicit)!!
    private val extraLabelClean: TextView get() = findViewById(R.id.extraLabelClean)!!

    /**
     * The default track is stored directly without running the setter, so no child view is read
     * before init has inflated the layout.
     */
    var track: Track = Track("", 0.0, null, "")
        set(value) {
            field = value
            Sydalio.setText(txtTrackTitle, value.name)
            Sydalio.setText(txtAmount, value.amount.formatAmount())
            Sydalio.setText(txtTrackArtistName, value.primaryArtist)

            // setup extra label
            when (value.extraLabel) {
                // EXPLICIT shows only the explicit label and CLEAN only the clean one; any other
                // value, null included, hides both, so a reassigned track never keeps the previous
                // label.
                ExtraLabel.EXPLICIT -> {
                    extraLabelExplicit.isVisible = true
                    extraLabelClean.isVisible = false
                }
                ExtraLabel.CLEAN -> {
                    extraLabelExplicit.isVisible = false
                    extraLabelClean.isVisible = true
                }
                else -> {
                    extraLabelExplicit.isVisible = false
                    extraLabelClean.isVisible = false
                }
            }
        }

    init {
        inflate(getContext(), R.layout.monthly_statement_item_source, this)
    }
    
}
