/*
 * Shows an untitled dialog that cannot be cancelled, with its title filled in from an artist name
 * passed in the fragment arguments. The only way out is the dismiss button. newInstance stores the
 * name, and onViewCreated reads it back into the title and wires the button.
 */
package io.amuse.android.presentation.screens.invitesDeeplink.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import io.amuse.android.R
import io.amuse.android.databinding.DialogJamWithUsBinding
import io.amuse.android.presentation.base.BaseDialog
import io.amuse.android.util.getResString

class JamWithUsDialog : BaseDialog<DialogJamWithUsBinding>() {

    override val layoutRes: Int get() = R.layout.dialog_jam_with_us

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Release)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

    /**
     * Cancelling is switched off on both the dialog and the fragment. Back presses and taps
     * outside then do nothing, and the fragment's own cancelable flag cannot turn cancelling back
     * on later.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        return dialog
    }

    private fun setupListeners() {
        with(dataBinding) {
            btnDismiss.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun setupUI() {
        arguments?.let {
            dataBinding.title.text = getResString(
                R.string.jam_with_us_lbl_title, it.getString(ARG_ARTIST_NAME).toString()
            )
        }
    }

    companion object {
        /**
         * The key under which newInstance stores the name and setupUI reads it back.
         */
        private const val ARG_ARTIST_NAME = "artist_name"

        fun newInstance(artistName: String?) = JamWithUsDialog().apply {
            arguments = bundleOf(
                ARG_ARTIST_NAME to artistName
            )
        }
    }
}
