/*
 * Shows a dialog with no title, in the release alert style, whose only wired control is the OK
 * button, and that button closes it. The style is set in onCreate, before any view exists, and the
 * click listener is attached once the view has been created.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.dialogs

import android.os.Bundle
import android.view.View
import io.amuse.android.R
import io.amuse.android.databinding.DialogArtistClaimedBinding
import io.amuse.android.presentation.base.BaseDialog

class ArtistClaimedDialog : BaseDialog<DialogArtistClaimedBinding>() {

    override val layoutRes: Int = R.layout.dialog_artist_claimed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Release)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        dataBinding.btnOk.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * Builds the dialog with an empty arguments bundle attached.
         */
        fun newInstance(): ArtistClaimedDialog {
            val args = Bundle()
            val fragment = ArtistClaimedDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
