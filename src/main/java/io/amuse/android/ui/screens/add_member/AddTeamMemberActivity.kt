/*
 * Screen for inviting a team member: it collects name, email or phone and a role, passes them to
 * AddTeamMemberViewModel and reacts to its observable state. onCreate reads the artist id from the
 * intent, then sets up the toolbar, the contact-picker buttons, the error dialog and the field
 * observers. The Done menu action copies the phone field into the view model and asks it to send
 * the invitation. Validation errors come back through validationErrors and are shown on one field
 * at a time, while a change to teamMember tracks analytics, toasts, sets an OK result and closes
 * the screen. Contacts picked through ContactPickerFragment fill the form fields, and permission
 * and activity results are forwarded to that fragment.
 */
package io.amuse.android.ui.screens.add_member

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.ActivityAddTeamMemberBinding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.getAnalytics
import io.amuse.android.misc.setResultOK
import io.amuse.android.misc.setupToolbar
import io.amuse.android.misc.toast
import io.amuse.android.ui.base.BaseViewModelBindingActivity
import io.amuse.android.ui.custom.dialogs.DialogUtils
import io.amuse.android.ui.custom.fragment.ContactPickerFragment
import io.amuse.android.util.PhoneContact
import kotlinx.android.synthetic.main.activity_add_team_member.*

class AddTeamMemberActivity : BaseViewModelBindingActivity<ActivityAddTeamMemberBinding, AddTeamMemberViewModel>(),
        ContactPickerFragment.Listener {

    companion object {

        /**
         * Intent extra key shared by start() and onCreate().
         */
        private const val KEY_ARTIST_ID = "artist_id"

        /**
         * Launches the screen for a result with request code 701. The caller receives an OK result
         * only after an invitation has been sent successfully.
         */
        fun start(context: AppCompatActivity, artistId: Long?) {
            Intent(context, AddTeamMemberActivity::class.java).let { intent ->
                intent.putExtra(KEY_ARTIST_ID, artistId)
                context.startActivityForResult(intent, 701)
            }
        }
    }

    private var artistId: Long? = null

    override fun getLayoutRes(): Int = R.layout.activity_add_team_member
    override fun getBindingVariable(): Int = BR.viewModel
    override fun inject(appComponent: AppComponent) = appComponent.inject(this)
    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): AddTeamMemberViewModel =
            ViewModelProviders.of(this, viewModelFactory)[AddTeamMemberViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getLong returns 0 when the key is missing, so artistId stays null only when the
        // intent carries no extras at all.
        intent?.extras?.let { artistId = it.getLong(KEY_ARTIST_ID) }

        setupUI()
        setupListeners()
        setupData()
        setupErrors()
    }

    private fun setupUI() {
        setupToolbar(toolbar)
    }

    private fun setupListeners() {
        with(inputPhoneNumber) {
            // The phone input needs the fragment manager to show its country-selection dialog.
            setupCountrySelectDialog(supportFragmentManager)
        }

        // The email field's right button and the phone field's contacts button open the same
        // picker. The chosen contact comes back through onActivityResult and onPhoneContactPicked,
        // which fills both fields.
        inputEmail.findViewById<FrameLayout>(R.id.btnAreaRight).setOnClickListener {
            ContactPickerFragment.startPickerIntent(this)
        }

        inputPhoneNumber.findViewById<FrameLayout>(R.id.btnContacts).setOnClickListener {
            ContactPickerFragment.startPickerIntent(this)
        }

    }

    private fun setupData() {
        // A null message is skipped, so clearing showError never opens an empty dialog.
        viewModel.showError.observe(this, Observer { message ->
            if (message != null) {
                DialogUtils.showErrorDialog(this, message)
            }
        })
    }

    private fun setupErrors() {
        setupErrorViewListeners()
        // The view model sets this only when the error list is non-empty, so each failed send
        // shows an error again, even if it is the same one.
        addOnPropertyChanged(viewModel.validationErrors) {
            it.get()?.let { validationErrors -> onValidationError(validationErrors) }
        }
        // The value is never read: any change, which the view model makes only after a successful
        // response, counts as success and closes the screen.
        addOnPropertyChanged(viewModel.teamMember) {
            getAnalytics(this).trackAddTeamMember()
            toast(this@AddTeamMemberActivity, R.string.message_invite_sent)
            setResultOK(this@AddTeamMemberActivity)
            finish()
        }
    }

    private fun setupErrorViewListeners() {
        // Email and phone clear each other's errors because EMPTY_EMAIL_OR_PHONE marks both
        // fields, and filling either one can resolve it.
        addOnPropertyChanged(viewModel.email) {
            inputPhoneNumber.resetError()
            inputEmail.setError(null)
        }
        addOnPropertyChanged(viewModel.phoneNumber) {
            inputPhoneNumber.resetError()
            inputEmail.setError(null)
        }
        // Choosing any role hides the role error shown for INVALID_ROLE.
        addOnPropertyChanged(viewModel.artistRole) {
            radioGroupArtistRoleErrorView.hide()
        }
    }

    private fun onValidationError(validationErrors: List<AddTeamMemberViewModel.ValidationError>) {
        // Only the first matching error in this order is shown. For example, [EMPTY_LAST_NAME,
        // INVALID_ROLE] marks only the last name, and the role error appears once the earlier
        // errors are gone.
        when {
            validationErrors.contains(AddTeamMemberViewModel.ValidationError.EMPTY_FIRST_NAME) -> {
                inputFirstName.setError(R.string.message_mandatory_field)
                inputFirstName.requestFocus()
            }

            validationErrors.contains(AddTeamMemberViewModel.ValidationError.EMPTY_LAST_NAME) -> {
                inputLastName.setError(R.string.message_mandatory_field)
                inputLastName.requestFocus()
            }

            validationErrors.contains(AddTeamMemberViewModel.ValidationError.EMPTY_EMAIL_OR_PHONE) -> {
                inputEmail.setError(R.string.error_validation_no_contact)
                inputPhoneNumber.setError(R.string.error_validation_no_contact)
                inputEmail.requestFocus()
            }

            validationErrors.contains(AddTeamMemberViewModel.ValidationError.INVALID_EMAIL) -> {
                inputEmail.setError(R.string.message_invalid_email)
                inputEmail.requestFocus()
            }

            validationErrors.contains(AddTeamMemberViewModel.ValidationError.INVALID_ROLE) -> {
                radioGroupArtistRoleErrorView.show()
            }
        }
    }

    // The detail picker isn't used here; contacts arrive whole through onPhoneContactPicked.
    override fun onShowPhoneContactDetailsPicker(fragment: ContactPickerFragment, contact: PhoneContact) {
        // do nothing here
    }

    // The contact's selected indices choose which email and which number to use when it has
    // several.
    override fun onPhoneContactPicked(contact: PhoneContact) {
        if (!contact.emails.isNullOrEmpty()) {
            inputEmail.text = contact.emails[contact.selectedIndexEmails]
        }

        if (!contact.phones.isNullOrEmpty()) {
            inputPhoneNumber.setNumber(contact.phones[contact.selectedIndexPhones])
        }

        // The name is split on single spaces into first and last token. "Ana Maria Lopez" gives
        // "Ana" and "Lopez" and drops the middle part, while a one-word name fills both fields
        // with that word.
        contact.name?.split(" ")?.let {
            inputFirstName.text = it.firstOrNull()
            inputLastName.text = it.lastOrNull()
        }

        toast(this, R.string.message_contact_added)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // No listener is passed here, unlike onActivityResult, because a permission result carries
        // no picked contact.
        ContactPickerFragment.onRequestPermissionsResult(this, null, requestCode, permissions, grantResults)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated through Sydalio's inflater and then localized by Sydalio, so the
        // Done item's title follows the same string source as the wrapped context.
        val inflater = com.sydalio.android.Sydalio.getMenuInflater(this, super.getMenuInflater())
        inflater.inflate(R.menu.menu_invite_artist, menu)
        com.sydalio.android.Sydalio.localizeMenu(inflater, R.menu.menu_invite_artist, menu)
        return true
    }

    // Returns true for every item, including ones not matched here, so none of them reach the
    // default handling.
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.actionDone -> {
                sendInvitation()
                return true
            }
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return true
    }

    private fun sendInvitation() {
        // The phone field's number is copied into the view model on every send; an empty field
        // clears it, so a number sent earlier is not used again.
        viewModel.phoneNumber.set(inputPhoneNumber.number.ifEmpty { null })
        // artistId is passed on as it is; it can be null, or 0 when the extras lack the key.
        viewModel.sendTeamInvitation(artistId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This activity is passed as the listener, so a picked contact reaches
        // onPhoneContactPicked.
        ContactPickerFragment.onActivityResult(this, this, requestCode, resultCode, data)
    }

    // The base context is wrapped so strings load through Sydalio, matching the menu localization
    // above.
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(com.sydalio.android.Sydalio.wrap(newBase))
    }

}
