/*
 * Shows a fixed message layout with a single OK button that dismisses it; the dialog takes no data
 * and reads nothing from its arguments.
 */
package io.amuse.android.ui.screens.navigation.artist_info.dialogs

import android.os.Bundle
import android.view.View
import android.widget.Button
import io.amuse.android.R
import io.amuse.android.ui.base.BaseDialog

class ResendInvitationSpamDialog : BaseDialog() {

    override fun getLayoutRes() = R.layout.dialog_resend_invitation_spam

    override fun onCreate(savedInstanceState: Bundle?) {
        // As in the other dialogs, the style is set before super.onCreate so it applies to the
        // dialog being built.
        setStyle(STYLE_NO_TITLE, R.string.style_alert_dialog_release)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        requireView().findViewById<Button>(R.id.btnOk).setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun newInstance() = ResendInvitationSpamDialog().apply {
            arguments = Bundle()
        }
    }
}
