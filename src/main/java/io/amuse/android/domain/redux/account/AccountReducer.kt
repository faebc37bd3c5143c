/*
 * Builds a new AccountState from the previous one for each account action and passes any other
 * action through untouched. Branches copy the state instead of mutating it. The state keeps two
 * user objects: user is the last loaded user, and updatedUser holds pending edits. Edit actions
 * change only updatedUser, and ResetUpdatedUser copies user back over it. FetchAccountUi reuses
 * the SetUser branch by calling the reducer recursively before it adds splits.
 */
package io.amuse.android.domain.redux.account

import io.amuse.android.core.data.models.ValidationModel

/**
 * State and action are untyped so this reducer can sit beside others. Whenever the action is an
 * AccountAction, previousState must be an AccountState, or the cast throws ClassCastException.
 */
val accountReducer: (Any?, Any) -> Any? = { previousState: Any?, action: Any ->
    if (action is AccountAction) {
        val state = (previousState as AccountState)
        when (action) {
            is AccountAction.SetUser -> {
                // user and updatedUser both start from the same loaded object, so edits begin from
                // its values. Nullable text fields become empty strings.
                state.copy(
                    user = action.user,
                    updatedUser = action.user,
                    firstName = action.user.firstName.orEmpty(),
                    lastName = action.user.lastName.orEmpty(),
                    email = action.user.email.orEmpty(),
                    receiveNewsletter = action.user.newsletter,
                    emailVerified = action.user.emailVerified,
                    phone = action.user.phone.orEmpty(),
                    countryCode = action.user.country.orEmpty(),
                    profilePhoto = action.user.profilePhoto,
                    shouldEnableOtp = (action.user.shouldEnableOtp),
                    canAccessPayouts = (action.user.canAccessPayouts),
                    isFreeTierRestricted = action.user.isFreeTierRestricted,
                    isFrozen = action.user.isFrozen,
                )
            }

            is AccountAction.UpdateFirstName -> {
                // If no user has been set yet, updatedUser is null, the safe call yields null and
                // the edit is silently dropped. The same holds for the other edit branches.
                state.copy(updatedUser = state.updatedUser?.copy(firstName = action.name))
            }

            is AccountAction.UpdateLastName -> {
                state.copy(updatedUser = state.updatedUser?.copy(lastName = action.name))
            }

            is AccountAction.UpdateReceiveNewsletter -> {
                state.copy(updatedUser = state.updatedUser?.copy(newsletter = action.state))
            }

            is AccountAction.UpdateProfilePictureLoading -> {
                state.copy(profilePhotoLoading = action.loading)
            }

            is AccountAction.UpdateProfilePictureForUser -> {
                state.copy(updatedUser = state.updatedUser?.copy(profilePhoto = action.fileName))
            }

            is AccountAction.ResetProfilePicture -> {
                state.copy(
                    profilePhotoLoading = false,
                    profilePhotoValidationModel = ValidationModel(true, validationErrorList = null),
                )
            }

            is AccountAction.ConfirmAccountDeletion -> {
                state.copy(confirmDeletion = action.state)
            }

            is AccountAction.SetSplits -> {
                // splitsCount follows the list size, so three splits give 3. SetNumberOfSplits can
                // later set a count that differs from the list.
                state.copy(splits = action.splits, splitsCount = action.splits.size)
            }

            is AccountAction.Loading -> {
                state.copy(loading = action.state)
            }

            is AccountAction.SetLoading -> state.copy(loading = action.loading)

            is AccountAction.UpdateAccountLoading -> state.copy(loading = action.loading)

            is AccountAction.SetNumberOfSplits -> state.copy(splitsCount = action.numberOfSplits)

            is AccountAction.SetCountry -> state.copy(
                countryCode = action.country.code,
                updatedUser = state.updatedUser?.copy(country = action.country.code),
            )

            is AccountAction.FetchAccountUi -> {
                // Running the SetUser branch keeps user field mapping in one place; the splits are
                // then laid over that result.
                val withUser = accountReducer(state, AccountAction.SetUser(action.user, false)) as AccountState
                withUser.copy(splits = action.splits, splitsCount = action.splits.size)
            }

            is AccountAction.UpdateCountryCode -> {
                state.copy(
                    countryCode = action.code,
                    updatedUser = state.updatedUser?.copy(country = action.code),
                )
            }

            is AccountAction.ResetUpdatedUser -> {
                // Throws away pending edits by pointing updatedUser back at the stored user.
                state.copy(updatedUser = state.user)
            }

            is AccountAction.Clear -> {
                // Returns a default state, dropping user, splits and every flag.
                AccountState()
            }

            is AccountAction.ShowHelpCenter -> {
                state.copy(showHelpCenter = action.state)
            }

            is AccountAction.SetUnreadHelpCenterMessages -> {
                state.copy(amountUnreadHelpCenterMessages = action.amount)
            }

            else -> state
        }
    } else {
        // Non-account actions return the previous state as is, without the cast, so it need not be
        // an AccountState.
        previousState
    }
}
