package io.amuse.android.domain.redux.account

import io.amuse.android.core.data.models.ValidationModel

/**
 * Untyped reducer: actions that are not AccountAction return the incoming state unchanged, so this
 * can sit in a combined reducer that sees every action.
 */
val accountReducer: (Any?, Any) -> Any? = { s: Any?, a: Any ->
    if (a is AccountAction) {
        // Assumes the state slice is an AccountState whenever an AccountAction arrives; any other
        // type throws ClassCastException.
        val state = (s as AccountState)
        when (a) {
            is AccountAction.SetUser -> {
                // Seeds both user and the editable updatedUser from the same value, so pending
                // edits start equal to the saved user.
                state.copy(
                    user = a.user,
                    updatedUser = a.user,
                    firstName = a.user.firstName.orEmpty(),
                    lastName = a.user.lastName.orEmpty(),
                    email = a.user.email.orEmpty(),
                    receiveNewsletter = a.user.newsletter,
                    emailVerified = a.user.emailVerified,
                    phone = a.user.phone.orEmpty(),
                    countryCode = a.user.country.orEmpty(),
                    profilePhoto = a.user.profilePhoto,
                    shouldEnableOtp = (a.user.shouldEnableOtp),
                    canAccessPayouts = (a.user.canAccessPayouts),
                    isFreeTierRestricted = a.user.isFreeTierRestricted,
                    isFrozen = a.user.isFrozen,
                )
            }

            is AccountAction.UpdateFirstName -> {
                // Edits only touch updatedUser; if no user has been set yet it stays null and the
                // edit is dropped.
                state.copy(updatedUser = state.updatedUser?.copy(firstName = a.name))
            }

            is AccountAction.UpdateLastName -> {
                state.copy(updatedUser = state.updatedUser?.copy(lastName = a.name))
            }

            is AccountAction.UpdateReceiveNewsletter -> {
                state.copy(updatedUser = state.updatedUser?.copy(newsletter = a.state))
            }

            is AccountAction.UpdateProfilePictureLoading -> {
                state.copy(profilePhotoLoading = a.loading)
            }

            is AccountAction.UpdateProfilePictureForUser -> {
                state.copy(updatedUser = state.updatedUser?.copy(profilePhoto = a.fileName))
            }

            is AccountAction.ResetProfilePicture -> {
                state.copy(
                    profilePhotoLoading = false,
                    profilePhotoValidationModel = ValidationModel(true, validationErrorList = null),
                )
            }

            is AccountAction.ConfirmAccountDeletion -> {
                state.copy(confirmDeletion = a.state)
            }

            is AccountAction.SetSplits -> {
                state.copy(splits = a.splits, splitsCount = a.splits.size)
            }

            is AccountAction.Loading -> {
                state.copy(loading = a.state)
            }

            is AccountAction.SetLoading -> state.copy(loading = a.loading)

            is AccountAction.UpdateAccountLoading -> state.copy(loading = a.loading)

            is AccountAction.SetNumberOfSplits -> state.copy(splitsCount = a.numberOfSplits)

            is AccountAction.SetCountry -> state.copy(
                countryCode = a.country.code,
                updatedUser = state.updatedUser?.copy(country = a.country.code),
            )

            is AccountAction.FetchAccountUi -> {
                val withUser = accountReducer(state, AccountAction.SetUser(a.user, false)) as AccountState
                withUser.copy(splits = a.splits, splitsCount = a.splits.size)
            }

            is AccountAction.UpdateCountryCode -> {
                // Country is the one edit mirrored into the top-level field as well as into the
                // pending copy.
                state.copy(
                    countryCode = a.code,
                    updatedUser = state.updatedUser?.copy(country = a.code),
                )
            }

            is AccountAction.ResetUpdatedUser -> {
                // Discards pending edits by pointing updatedUser back at the last saved user.
                state.copy(updatedUser = state.user)
            }

            is AccountAction.Clear -> {
                // Returns a fresh default state, dropping everything including splits and loading
                // flags.
                AccountState()
            }

            is AccountAction.ShowHelpCenter -> {
                state.copy(showHelpCenter = a.state)
            }

            is AccountAction.SetUnreadHelpCenterMessages -> {
                state.copy(amountUnreadHelpCenterMessages = a.amount)
            }

            else -> state
        }
    } else {
        s
    }
}
