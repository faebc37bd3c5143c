/*
 * Holds the bound form fields for a team invitation, validates them and posts the invite through
 * ApiService. sendTeamInvitation first runs validate(). A non-empty error list goes into
 * validationErrors and nothing is sent; otherwise the fields are copied into a TeamInviteBodyModel
 * and the request runs on the io scheduler, with results on the main thread. Success sets
 * teamMember to true and a failure puts a server-derived message into showError; the activity
 * observes both. The observer is registered with addSubscription so the base view model tracks it.
 */
package io.amuse.android.ui.screens.add_member

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import io.amuse.android.R
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.TeamInviteBodyModel
import io.amuse.android.core.repository.api.model.TeamInviteResult
import io.amuse.android.core.repository.api.model.TeamRole
import io.amuse.android.ui.base.BaseViewModel
import io.amuse.android.util.StringUtils
import io.amuse.android.util.extensions.getTeamErrorMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class AddTeamMemberViewModel(private val apiService: ApiService) : BaseViewModel() {

    // Data to create request
    val firstName = ObservableField<String>()
    val lastName = ObservableField<String>()
    val email = ObservableField<String>()
    val phoneNumber = ObservableField<String>()
    /**
     * Stores the view id of the checked role radio button, not a role value; toTeamRole maps it to
     * TeamRole.
     */
    val artistRole = ObservableField<Int>()

    // Error state holder
    val validationErrors = ObservableField<List<ValidationError>>()

    // State holder
    val teamMember = ObservableField<Boolean>(false)
    // Show error
    val showError = MutableLiveData<String>()

    /**
     * Fields are read at call time, so the activity must copy the phone number in before calling
     * this.
     */
    fun sendTeamInvitation(artistId: Long?) {
        val validationErrorList = validate()

        if (validationErrorList.isNotEmpty()) {
            validationErrors.set(validationErrorList)
            return
        }

        val model = TeamInviteBodyModel().apply {
            this.firstName = this@AddTeamMemberViewModel.firstName.get()
            this.lastName = this@AddTeamMemberViewModel.lastName.get()
            this.email = this@AddTeamMemberViewModel.email.get()
            this.phoneNumber = this@AddTeamMemberViewModel.phoneNumber.get()
            this.artist = artistId
            this.teamRole = toTeamRole()
        }

        // Only failures are handled here; success is handled in doOnNext below.
        val httpObserver = object : HttpObserver<TeamInviteResult>() {
            override fun onFailure(code: Int, body: ResponseBody?) {
                showError.value = getTeamErrorMessage(body)
            }
        }

        apiService.sendTeamInvitation(model)!!.map { it!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // observeOn places this on the main thread, so setting the bound field here is
                    // what makes the activity finish.
                    teamMember.set(true)
                }
                .subscribe(httpObserver)

        addSubscription(httpObserver)
    }

    /**
     * Collects every failing rule rather than stopping at the first one. The activity then shows
     * only the highest-priority error, following this same order.
     */
    fun validate(): List<ValidationError> {
        val validationErrorList = mutableListOf<ValidationError>()

        if (!isFirstNameValid()) {
            validationErrorList.add(ValidationError.EMPTY_FIRST_NAME)
        }

        if (!isLastNameValid()) {
            validationErrorList.add(ValidationError.EMPTY_LAST_NAME)
        }

        // Both channels blank gives EMPTY_EMAIL_OR_PHONE. A phone number alone passes, and then
        // the email check below is skipped because the email is blank.
        if (isEmailEmpty() && !isPhoneValid()) {
            validationErrorList.add(ValidationError.EMPTY_EMAIL_OR_PHONE)
        }

        // A filled email is format-checked even when a phone number is present. For example, email
        // "abc" with phone "123" still yields INVALID_EMAIL if StringUtils rejects "abc".
        if (!isEmailEmpty() && !isEmailValid()) {
            validationErrorList.add(ValidationError.INVALID_EMAIL)
        }

        if (!isRoleValid()) {
            validationErrorList.add(ValidationError.INVALID_ROLE)
        }

        return validationErrorList
    }

    private fun isFirstNameValid(): Boolean {
        return !firstName.get().isNullOrBlank()
    }

    private fun isLastNameValid(): Boolean {
        return !lastName.get().isNullOrBlank()
    }

    private fun isEmailEmpty(): Boolean {
        return email.get().isNullOrBlank()
    }

    private fun isEmailValid(): Boolean {
        return !isEmailEmpty() && StringUtils.isValidEmail(email.get())
    }

    /**
     * Only checks that the field is non-blank; the number's format is not checked here.
     */
    private fun isPhoneValid(): Boolean {
        return !phoneNumber.get().isNullOrBlank()
    }

    /**
     * Null or any id other than the three role buttons fails.
     */
    private fun isRoleValid(): Boolean {
        val role = artistRole.get()
        return (role == R.id.radioButtonArtistRoleAdmin)
                ||  (role == R.id.radioButtonArtistRoleMember)
                || (role == R.id.radioButtonArtistRoleSpectator)
    }

    /**
     * The null branch is only reached when isRoleValid fails, and in that case validate stops the
     * send before this is called.
     */
    private fun toTeamRole(): TeamRole? {
        return when (artistRole.get()) {
            R.id.radioButtonArtistRoleAdmin -> TeamRole.ADMIN

            R.id.radioButtonArtistRoleMember -> TeamRole.MEMBER

            R.id.radioButtonArtistRoleSpectator -> TeamRole.SPECTATOR

            else -> null
        }
    }

    enum class ValidationError {
        EMPTY_FIRST_NAME,
        EMPTY_LAST_NAME,
        EMPTY_EMAIL_OR_PHONE,
        INVALID_EMAIL,
        INVALID_ROLE
    }

}
