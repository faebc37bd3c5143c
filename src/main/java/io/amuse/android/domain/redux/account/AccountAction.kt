/*
 * Declares every account-slice action as one sealed class, so a when over AccountAction can list
 * all cases. Each is both a BaseAction and a PrintableAction, so the logging middleware prints its
 * fields and not just its class name. Actions without a payload are data objects, one instance
 * each, compared and printed by name; the rest are data classes compared by value. DeleteUser and
 * SetCountryFromPhoneNumber are sealed subgroups, while NavigateToHelpCenter and
 * RequestResendVerificationEmail sit inside other actions but extend AccountAction directly.
 */
package io.amuse.android.domain.redux.account

import android.content.Context
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.country.Country
import io.amuse.android.domain.model.split.Split
import io.amuse.android.domain.model.user.User

/**
 * Actions of the account slice. accountReducer applies the state updates; the refresh, resend,
 * delete, country and help-center requests are handled by the user and account repositories.
 */
sealed class AccountAction : BaseAction, PrintableAction {
    /**
     * triggerSideEffects tells collectors of the action bus whether to run their follow-up work
     * for this user.
     */
    data class SetUser(val user: User, val triggerSideEffects: Boolean) : AccountAction()
    data class SetSplits(val splits: List<Split>) : AccountAction()
    data class Loading(val state: Boolean) : AccountAction()
    data class SetLoading(val loading: Boolean) : AccountAction()
    data class UpdateAccountLoading(val loading: Boolean) : AccountAction()
    data class SetNumberOfSplits(val numberOfSplits: Int) : AccountAction()
    data class SetCountry(val country: Country) : AccountAction()

    /**
     * The user and the splits fetched together; the reducer applies both at once.
     */
    data class FetchAccountUi(val user: User, val splits: List<Split>) : AccountAction()

    data class UpdateFirstName(val name: String) : AccountAction()
    data class UpdateLastName(val name: String) : AccountAction()
    data class UpdateReceiveNewsletter(val state: Boolean) : AccountAction()
    data class UpdateCountryCode(val code: String) : AccountAction()
    data class UpdateProfilePictureLoading(val loading: Boolean) : AccountAction()
    data class UpdateProfilePictureForUser(val fileName: String) : AccountAction()
    data object ResetUpdatedUser : AccountAction()
    data class UpdateAccount(val user: User?) : AccountAction()
    data class UploadProfilePicture(val uri: String) : AccountAction()
    data object ResetProfilePicture : AccountAction()
    data object RefreshCountries : AccountAction()
    data class DecideDeleteUserNavigationStart(val isPriorityUser: Boolean) : AccountAction()

    data class ConfirmAccountDeletion(val state: Boolean) : AccountAction()
    data class ShowHelpCenter(val state: Boolean) : AccountAction() {
        // A data class cannot be subclassed, so this is only named through ShowHelpCenter, and an
        // `is ShowHelpCenter` check never matches it.
        data object NavigateToHelpCenter : AccountAction()
    }
    data class SetUnreadHelpCenterMessages(val amount: Int) : AccountAction()
    data object Clear : AccountAction()

    data object RefreshUser : AccountAction()
    data object Refresh : AccountAction()
    data object UpdateEmail : AccountAction()
    data object PopulateUserData : AccountAction()

    data object ResendVerificationEmail : AccountAction() {
        data object RequestResendVerificationEmail : AccountAction()
    }

    /**
     * `is DeleteUser` matches both requests below, and a when over DeleteUser needs only these two
     * cases.
     */
    sealed class DeleteUser : AccountAction() {
        /**
         * Carries an Android Context, so the logged text of this action includes that Context's
         * toString.
         */
        data class RequestDeleteUser(val context: Context) : DeleteUser()
        data object SetUserNotFound : DeleteUser()
    }

    sealed class SetCountryFromPhoneNumber : AccountAction() {
        data class SetCountryFromPhoneNumberRequest(val phoneNumber: String, val country: Country) :
            SetCountryFromPhoneNumber()
    }
}
