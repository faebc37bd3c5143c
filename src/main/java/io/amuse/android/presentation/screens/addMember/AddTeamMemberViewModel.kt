/*
 * Holds the add-team-member form state and sends the invite. Phone and email are written through
 * the invalidate methods, while names and role are read from public observable fields.
 * sendTeamInvitation runs validate: on any error it publishes the list in validationErrors,
 * otherwise it builds a TeamInviteBody with the current artist id and posts it. A successful
 * response sets teamMemberAdded, and a failed one posts a message to showError.
 */
package io.amuse.android.presentation.screens.addMember

import android.app.Application
import androidx.databinding.ObservableField
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import io.amuse.android.R
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.HttpObserver
import io.amuse.android.data.network.requestBody.teamInvite.TeamInviteBody
import io.amuse.android.domain.model.team.TeamRoleType
import io.amuse.android.domain.utils.isValidEmail
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.util.extensions.getTeamErrorMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.amuse.android.data.network.model.team.TeamInviteDto
import okhttp3.ResponseBody

class AddTeamMemberViewModel @ViewModelInject constructor(
    application: Application,
    private val apiService: ApiService,
    private val preferenceRepository: PreferenceRepository
) : BaseViewModel(application) {

    val firstName = ObservableField<String>()
    val lastName = ObservableField<String>()
    val email = ObservableField<String>()
    /**
     * Written only through invalidatePhoneNumber, together with the phone input's validity flag.
     */
    private val phoneNumber = ObservableField<String>()
    private val isPhoneValid = ObservableField(false)
    /**
     * Holds the view id of the chosen role button, not a role value; retrieveArtistRole maps it to
     * TeamRoleType.
     */
    var artistRole = ObservableField<Int>()
        private set
    val validationErrors = ObservableField<List<ValidationError>>()
    val teamMemberAdded = ObservableField(false)
    /**
     * Receives the server's error message when the invite request fails.
     */
    val showError = MutableLiveData<String>()

    private fun isEmailEmpty(): Boolean = email.get().isNullOrBlank()

    private fun isEmailValid(): Boolean {
        return !isEmailEmpty() && isValidEmail(email.get())
    }

    private fun isFirstNameValid(): Boolean = !firstName.get().isNullOrBlank()

    private fun isLastNameValid(): Boolean = !lastName.get().isNullOrBlank()

    private fun isPhoneEmpty(): Boolean = phoneNumber.get().isNullOrBlank()

    /**
     * Compared with true because the field can hold null.
     */
    private fun isPhoneValid(): Boolean = isPhoneValid.get() == true

    private fun isRoleValid(): Boolean {
        return artistRole.get() == R.id.btnAdmin ||
            artistRole.get() == R.id.btnMember ||
            artistRole.get() == R.id.btnSpectator
    }

    private fun retrieveArtistRole(): TeamRoleType? {
        return when (artistRole.get()) {
            R.id.btnAdmin -> TeamRoleType.ADMIN
            R.id.btnMember -> TeamRoleType.MEMBER
            R.id.btnSpectator -> TeamRoleType.SPECTATOR
            else -> null
        }
    }

    /**
     * The field is cleared first, so blank input leaves null, which the isNullOrBlank checks treat
     * as empty.
     */
    fun invalidateEmail(s: String?) {
        email.set(null)
        if (!s.isNullOrBlank()) {
            email.set(s)
        }
    }

    fun invalidatePhoneNumber(number: String, isValid: Boolean) {
        phoneNumber.set(null)
        isPhoneValid.set(isValid)
        // A blank number leaves phoneNumber null, but the validity flag is still stored.
        if (number.isNotBlank()) {
            phoneNumber.set(number)
        }
    }

    fun sendTeamInvitation() {
        // Nothing is sent while any error remains; the errors are published instead.
        val errors = validate()
        if (errors.isEmpty()) {
            val body = TeamInviteBody().apply {
                this.firstName = this@AddTeamMemberViewModel.firstName.get()
                this.lastName = this@AddTeamMemberViewModel.lastName.get()
                this.email = this@AddTeamMemberViewModel.email.get()
                this.phoneNumber = this@AddTeamMemberViewModel.phoneNumber.get()
                this.artist = preferenceRepository.getCurrentArtistId()
                this.teamRole = retrieveArtistRole()
            }
            // The request runs on the io scheduler and its result is handled on the main thread;
            // the subscription is passed to addRxSubscription.
            apiService.sendTeamInvitation(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    teamMemberAdded.set(true)
                }
                .subscribeWith(object : HttpObserver<TeamInviteDto>() {
                    override fun onFailure(code: Int, body: ResponseBody?) {
                        showError.value = getTeamErrorMessage(body)
                    }
                })
                .also(::addRxSubscription)
        } else {
            validationErrors.set(errors)
        }
    }

    /**
     * Checks are independent, so several errors can be reported at once. Blank email with an
     * invalid phone gives only INVALID_PHONE, because the phone is not empty; both blank gives
     * EMPTY_EMAIL_OR_PHONE; email "a@" with a blank phone gives INVALID_EMAIL if isValidEmail
     * rejects it.
     */
    fun validate(): List<ValidationError> = mutableListOf<ValidationError>().also { errors ->
        if (!isFirstNameValid())
            errors += ValidationError.EMPTY_FIRST_NAME
        if (!isLastNameValid())
            errors += ValidationError.EMPTY_LAST_NAME
        if (isEmailEmpty() && isPhoneEmpty())
            errors += ValidationError.EMPTY_EMAIL_OR_PHONE
        if (!isEmailEmpty() && !isEmailValid())
            errors += ValidationError.INVALID_EMAIL
        if (!isRoleValid())
            errors += ValidationError.INVALID_ROLE
        if (!isPhoneEmpty() && !isPhoneValid())
            errors += ValidationError.INVALID_PHONE
    }

    /**
     * The activity checks these errors in the same order they are declared here and shows only the
     * first one present.
     */
    enum class ValidationError {
        EMPTY_FIRST_NAME,
        EMPTY_LAST_NAME,
        EMPTY_EMAIL_OR_PHONE,
        INVALID_EMAIL,
        INVALID_ROLE,
        INVALID_PHONE
    }
}
