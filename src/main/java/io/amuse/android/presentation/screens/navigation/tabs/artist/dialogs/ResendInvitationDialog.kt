/*
 * Shows a dialog for editing the email and phone number of an existing team invite and resending
 * it. The caller passes the invite as a JSON string through newInstance, and onCreate parses it
 * with Gson. setupUI then pre-fills the inputs from it. On Send, validate checks the inputs and
 * writes the values onto the parsed invite. It then passes the invite to the activity-scoped
 * ArtistViewModel and closes the dialog.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.DialogResendInvitationBinding
import io.amuse.android.presentation.base.BaseDialogFragment
import io.amuse.android.domain.model.team.TeamInvite
import io.amuse.android.domain.utils.AmuseTextUtils
import io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistViewModel

@AndroidEntryPoint
internal class ResendInvitationDialog : BaseDialogFragment<DialogResendInvitationBinding, ArtistViewModel>() {

    override val viewModel: ArtistViewModel by activityViewModels()
    /**
     * Stays null if the argument is missing, and then Send passes validation but nothing is sent
     * and the dialog stays open.
     */
    private var invitation: TeamInvite? = null

    override val layoutRes = R.layout.dialog_resend_invitation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Release)
        // Parsing happens in onCreate, so the invite is ready before onViewCreated reads it in
        // setupUI.
        arguments?.getString(ARG_INVITATION)?.let {
            invitation = Gson().fromJson(it, TeamInvite::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        dataBinding.inputPhoneNumber.setupCountrySelectDialog(childFragmentManager)
        // setNumber is only called for a non-empty stored number.
        if (!invitation?.phoneNumber.isNullOrEmpty()) {
            dataBinding.inputPhoneNumber.setNumber(invitation?.phoneNumber)
        }
        dataBinding.inputEmail.setText(invitation?.email)
    }

    private fun setupListeners() {
        dataBinding.btnCancel.setOnClickListener { dismiss() }
        dataBinding.btnSend.setOnClickListener { validate() }
    }

    private fun validate() {
        val email = dataBinding.inputEmail.getText().toString().trim()
        val phoneNumber = dataBinding.inputPhoneNumber.state.formattedNumber
        val validNumber = dataBinding.inputPhoneNumber.state.isValid
        // At least one contact is required; both fields show the same error and focus moves to
        // email.
        if (email.isEmpty() && phoneNumber.isNullOrEmpty()) {
            dataBinding.inputEmail.setError(R.string.add_team_member_error_phone_or_email)
            dataBinding.inputPhoneNumber.setError(R.string.add_team_member_error_phone_or_email)
            dataBinding.inputEmail.requestFocus()
            return
        }
        if (email.isNotEmpty() && !AmuseTextUtils.isValidEmail(email)) {
            dataBinding.inputEmail.setError(R.string.invites_sign_up_error_invalid_email_address)
            return
        }
        // An invalid phone number blocks sending without this method setting any error.
        if (!phoneNumber.isNullOrBlank() && !validNumber) {
            return
        }

        // Overwrites the contact fields of the parsed invite in place. For example, a cleared
        // email is stored as an empty string.
        invitation?.run {
            this.email = email
            this.phoneNumber = phoneNumber
            viewModel.resendInvitation(this)
            dismiss()
        }
    }

    companion object {
        private const val ARG_INVITATION = "team_invite"

        /**
         * The string must be TeamInvite JSON in the shape Gson parses in onCreate.
         */
        fun newInstance(invitationModelString: String) = ResendInvitationDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_INVITATION, invitationModelString)
            }
        }
    }
}
