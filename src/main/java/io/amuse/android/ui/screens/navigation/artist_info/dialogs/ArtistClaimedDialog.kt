/*
 * Shows a title-less informational dialog with the dialog_artist_claimed layout, whose OK button
 * only dismisses it. newInstance attaches an empty argument bundle.
 */
package io.amuse.android.ui.screens.navigation.artist_info.dialogs

import android.os.Bundle
import android.view.View
import android.widget.Button
import io.amuse.android.R
import io.amuse.android.ui.base.BaseDialog

class ArtistClaimedDialog : BaseDialog() {

    companion object {
        fun newInstance(): ArtistClaimedDialog {
            val args = Bundle()

            val fragment = ArtistClaimedDialog()
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * The style is set before super.onCreate, so it is in place before DialogFragment builds the
     * dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, R.string.style_alert_dialog_release)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    /**
     * Runs from onViewCreated, so the view exists here. The safe call skips the listener if the
     * layout has no btnOk.
     */
    private fun setupListeners() {
        view?.findViewById<Button>(R.id.btnOk)?.setOnClickListener {
            dismiss()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_artist_claimed
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
