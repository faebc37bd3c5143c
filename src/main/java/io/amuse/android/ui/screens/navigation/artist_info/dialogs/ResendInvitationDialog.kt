/*
 * Lets the user edit the email and phone number of an existing invitation and send it again
 * through the shared ArtistInfoViewModel. The invitation arrives as a JSON string in the fragment
 * arguments and is parsed once in onCreate. It then prefills the inputs in onViewCreated. It is
 * updated in place and passed to resendInvitation only after validate accepts the inputs, and the
 * dialog dismisses itself after a send or on cancel.
 */
package io.amuse.android.ui.screens.navigation.artist_info.dialogs

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.InvitationModel
import io.amuse.android.misc.parent
import io.amuse.android.ui.base.BaseViewModelDialog
import io.amuse.android.ui.custom.views.InputTextUpdated
import io.amuse.android.ui.custom.views.phone_view.PhoneView
import io.amuse.android.ui.screens.navigation.artist_info.ArtistInfoViewModel
import io.amuse.android.util.LocationUtil
import io.amuse.android.util.StringUtils

class ResendInvitationDialog : BaseViewModelDialog<ArtistInfoViewModel>() {

    /**
     * Parsed from the arguments in onCreate; it stays null when the argument is absent, and in
     * that case the send button does nothing.
     */
    private var invitation: InvitationModel? = null

    /**
     * Only read through safe calls in onRequestPermissionsResult, so while it is null that
     * callback has no effect.
     */
    private var locationUtil: LocationUtil? = null

    override fun inject(appComponent: AppComponent) = appComponent.inject(this)

    /**
     * The view model is scoped to parent rather than to this dialog, so the dialog acts on the
     * same ArtistInfoViewModel instance as other code that gets it from that owner.
     */
    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory) = ViewModelProviders.of(parent, viewModelFactory).get(ArtistInfoViewModel::class.java)

    override fun getLayoutRes() = R.layout.dialog_resend_invitation

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so that it is in place before the dialog is
        // built.
        setStyle(STYLE_NO_TITLE, R.string.style_alert_dialog_release)
        super.onCreate(savedInstanceState)
        arguments?.let {

            // The argument holds the JSON the caller passed to newInstance, and Gson maps it back
            // to an InvitationModel.
            it.getString(ResendInvitationDialog.INVITATION_MODEL)?.let { inviteString ->
                invitation = Gson().fromJson(inviteString, InvitationModel::class.java)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        // The country picker is opened through childFragmentManager, so this dialog owns it.
        requireView().findViewById<PhoneView>(R.id.inputPhoneNumber).setupCountrySelectDialog(childFragmentManager)
        invitation?.phoneNumber?.let {
            // Only a non-empty stored number is written into the PhoneView, which otherwise keeps
            // its default state; the email is set even when it is null.
            if (!it.isNullOrEmpty()) {
                requireView().findViewById<PhoneView>(R.id.inputPhoneNumber).number = invitation?.phoneNumber
            }
        }
        requireView().findViewById<InputTextUpdated>(R.id.inputEmail).setText(invitation?.email)
    }

    private fun setupListeners() {
        requireView().findViewById<Button>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<Button>(R.id.btnSend).setOnClickListener {
            validate()
        }
    }

    private fun validate() {
        val email = requireView().findViewById<InputTextUpdated>(R.id.inputEmail)?.text.toString().trim()
        val phoneNumber = requireView().findViewById<PhoneView>(R.id.inputPhoneNumber).state.formattedNumber
        val isValidPhoneNumber = requireView().findViewById<PhoneView>(R.id.inputPhoneNumber).state.isValid
        // Cases are checked in order and only the first match runs. An empty email with no phone
        // marks both fields with an error. An email of "abc" marks only the email. A non-blank
        // phone that the PhoneView reports as invalid returns without any message from this
        // method. Anything else resends, including an empty email with a valid phone.
        when {
            email.isEmpty() && phoneNumber.isNullOrEmpty() -> {
                requireView().findViewById<InputTextUpdated>(R.id.inputEmail).setError(R.string_legacy.add_person_error_input_email_or_phone_empty)
                requireView().findViewById<PhoneView>(R.id.inputPhoneNumber).setError(R.string_legacy.add_person_error_input_email_or_phone_empty)
                requireView().findViewById<InputTextUpdated>(R.id.inputEmail).requestFocus()
            }
            email.isNotEmpty() && !StringUtils.isValidEmail(email) -> requireView().findViewById<InputTextUpdated>(R.id.inputEmail).setError(R.string_legacy.invite_contributor_invalid_email_error)
            !phoneNumber.isNullOrBlank() && !isValidPhoneNumber -> return
            else -> {
                // If invitation is null, nothing is sent and the dialog stays open. Otherwise the
                // parsed model is changed in place, so it carries the edited email and the
                // formatted number when it reaches the view model.
                invitation?.apply {
                    this.email = email
                    this.phoneNumber = phoneNumber
                    viewModel.resendInvitation(this)
                    dismiss()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Request code 1 is the only one handled; the first grant result decides between
        // predicting the current place and falling back to the locale.
        when (requestCode) {
            1 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationUtil?.predictCurrentPlace()
                } else {
                    locationUtil?.parseLocaleForLocation()
                }
            }
        }
    }

    companion object {

        private const val INVITATION_MODEL = "team_invite"

        /**
         * Expects the invitation already serialized to JSON, which onCreate parses back with Gson.
         */
        fun newInstance(invitationModelString: String): ResendInvitationDialog {
            val dialogFragment = ResendInvitationDialog()
            val bundle = Bundle()
            bundle.putString(INVITATION_MODEL, invitationModelString)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }
}
