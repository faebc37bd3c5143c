/*
 * Shows an invitation error message as an untitled dialog with a single OK button that closes it.
 * The layout comes from a fixed resource, and the button is wired once the view exists.
 */
package io.amuse.android.presentation.screens.invitesDeeplink.dialogs

import android.os.Bundle
import android.view.View
import io.amuse.android.R
import io.amuse.android.databinding.DialogInvitationErrorBinding
import io.amuse.android.presentation.base.BaseDialog

class InvitationErrorDialog: BaseDialog<DialogInvitationErrorBinding>() {
    override val layoutRes: Int get() = R.layout.dialog_invitation_error

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog window is built, so the untitled style
        // takes effect.
        setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Release)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        with(dataBinding) {
            btnOk.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance() = InvitationErrorDialog().apply {
            arguments = Bundle()
        }
    }
}
