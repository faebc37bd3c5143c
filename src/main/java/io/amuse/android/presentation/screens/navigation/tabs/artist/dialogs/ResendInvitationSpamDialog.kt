/*
 * Shows a notice dialog that takes no data and only closes when OK is tapped. It applies the
 * no-title alert style in onCreate.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.dialogs

import android.os.Bundle
import android.view.View
import io.amuse.android.R
import io.amuse.android.databinding.DialogResendInvitationSpamBinding
import io.amuse.android.presentation.base.BaseDialog

internal class ResendInvitationSpamDialog : BaseDialog<DialogResendInvitationSpamBinding>() {

    override val layoutRes = R.layout.dialog_resend_invitation_spam

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Release)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        dataBinding.btnOk.setOnClickListener { dismiss() }
    }

    companion object {
        fun newInstance() = ResendInvitationSpamDialog().apply {
            // The Bundle stays empty; the dialog reads no arguments.
            arguments = Bundle()
        }
    }
}
