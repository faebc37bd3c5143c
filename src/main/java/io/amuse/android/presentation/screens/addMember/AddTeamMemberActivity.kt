/*
 * Screen for inviting a team member: the activity owns the form views and hands input to
 * AddTeamMemberViewModel, which validates and sends the invite. Tapping done copies phone and
 * email into the view model, then asks it to send. The activity reacts to three view-model
 * outputs: a validation error list that marks fields, an error string shown in a dialog, and a
 * success flag that records analytics, returns an OK result and closes the screen.
 */
package io.amuse.android.presentation.screens.addMember

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.ActivityAddTeamMemberBinding
import io.amuse.android.domain.redux.analytics.AnalyticsAction
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.util.extension.addOnPropertyChanged
import io.amuse.android.util.extension.setResultOK
import io.amuse.android.util.extension.setupToolbar
import io.amuse.android.util.extension.toast
import javax.inject.Inject

/**
 * Hilt injects dispatchWrapper, and the view model comes from viewModels().
 */
@AndroidEntryPoint
class AddTeamMemberActivity : Hilt_AddTeamMemberActivity<ActivityAddTeamMemberBinding, AddTeamMemberViewModel>() {

    override val viewModel: AddTeamMemberViewModel by viewModels()

    @Inject
    lateinit var dispatchWrapper: DispatchWrapper

    override val layoutRes: Int get() = R.layout.activity_add_team_member

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setupUI()
        setupListeners()
        setupData()
        setupErrors()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_done, menu)
        return true
    }

    /**
     * Every item is reported as handled, including ones that match neither branch.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_done -> {
                sendInvitation()
            }
            android.R.id.home -> {
                finish()
            }
        }
        return true
    }

    /**
     * Only the first error in this fixed order is shown, even when the list holds several; the
     * when yields the view to focus, while the role and phone branches return early so nothing
     * takes focus.
     */
    private fun onValidationError(errors: List<AddTeamMemberViewModel.ValidationError>) {
        when {
            errors.contains(AddTeamMemberViewModel.ValidationError.EMPTY_FIRST_NAME) -> {
                dataBinding.inputFirstName.setError(R.string.sign_up_error_empty_field)
                dataBinding.inputFirstName
            }
            errors.contains(AddTeamMemberViewModel.ValidationError.EMPTY_LAST_NAME) -> {
                dataBinding.inputLastName.setError(R.string.sign_up_error_empty_field)
                dataBinding.inputLastName
            }
            errors.contains(AddTeamMemberViewModel.ValidationError.EMPTY_EMAIL_OR_PHONE) -> {
                dataBinding.inputEmail.setError(R.string.add_team_member_error_phone_or_email)
                // A missing contact method is flagged on both inputs, but only the email field
                // takes focus.
                dataBinding.inputPhoneNumber.setError(R.string.add_team_member_error_phone_or_email)
                dataBinding.inputEmail
            }
            errors.contains(AddTeamMemberViewModel.ValidationError.INVALID_EMAIL) -> {
                dataBinding.inputEmail.setError(R.string.invites_sign_up_error_invalid_email_address)
                dataBinding.inputEmail
            }
            errors.contains(AddTeamMemberViewModel.ValidationError.INVALID_ROLE) -> {
                dataBinding.radioGroupArtistRoleErrorView.show()
                return
            }
            errors.contains(AddTeamMemberViewModel.ValidationError.INVALID_PHONE) -> {
                dataBinding.inputPhoneNumber.setError(R.string.invites_sign_up_error_invalid_phone)
                return
            }
            else -> return
        }.requestFocus()
    }

    private fun sendInvitation() {
        // Phone and email are pushed into the view model before sending because its validation
        // reads those copies; the phone input's own validity flag travels with the number.
        viewModel.invalidatePhoneNumber(dataBinding.inputPhoneNumber.number, dataBinding.inputPhoneNumber.state.isValid)
        viewModel.invalidateEmail(dataBinding.inputEmail.getText())
        viewModel.sendTeamInvitation()
    }

    private fun setupData() {
        viewModel.showError.observe(this) { error ->
            error?.let {
                DialogUtils.showErrorDialog(this, it)
            }
        }
    }

    private fun setupErrorViewListeners() {
        // Any change of the selected role hides the role error, so it clears as soon as the user
        // picks one.
        addRxSubscription(viewModel.artistRole.addOnPropertyChanged {
            dataBinding.radioGroupArtistRoleErrorView.hide()
        })
    }

    private fun setupErrors() {
        setupErrorViewListeners()
        // A null value is skipped; a non-null list goes to onValidationError.
        addRxSubscription(viewModel.validationErrors.addOnPropertyChanged {
            it.get()?.let { errors ->
                onValidationError(errors)
            }
        })
        // The view model sets this flag only after the invite request succeeds; the handler
        // records the analytics event, confirms with a toast, calls setResultOK and closes the
        // screen.
        addRxSubscription(viewModel.teamMemberAdded.addOnPropertyChanged {
            dispatchWrapper.dispatch(AnalyticsAction.TrackAddTeamMember)
            toast(R.string.add_team_member_lbl_message_successful)
            setResultOK()
            finish()
        })
    }

    private fun setupListeners() {
        // Gives the phone input the fragment manager it uses to set up its country selection
        // dialog.
        dataBinding.inputPhoneNumber.setupCountrySelectDialog(supportFragmentManager)
    }

    private fun setupUI() {
        setupToolbar(dataBinding.toolbar)
    }

    companion object {
        /**
         * Launched for a result so the caller can learn when an invite went through; the caller
         * must match the request code 701.
         */
        fun start(context: AppCompatActivity) {
            context.startActivityForResult(
                Intent(context, AddTeamMemberActivity::class.java),
                701
            )
        }
    }
}
