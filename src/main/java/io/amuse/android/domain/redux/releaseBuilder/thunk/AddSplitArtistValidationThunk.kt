/*
 * Validates the name, email and phone number of a split artist away from the main thread and
 * reports the outcome through the given dispatch function. Each function gets the validation
 * manager from the Hilt application entry point on Dispatchers.Default and runs its check. The
 * three single-field functions each report one AddSplitArtistValidation entry.
 * validateAndAddSplitArtist checks all fields at once and then either adds the artist to the
 * track's splits and goes back, or dispatches the whole result map.
 */
package io.amuse.android.domain.redux.releaseBuilder.thunk

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.model.track.redux.contributor.SplitArtist
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.AddSplitArtistAction
import io.amuse.android.domain.redux.releaseBuilder.action.SplitsAction
import io.amuse.android.domain.redux.releaseBuilder.state.AddSplitArtistValidation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.reduxkotlin.TypedStore

suspend fun validateAndAddSplitArtist(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    artist: SplitArtist,
    trackId: Long
) {
    withContext(Dispatchers.Default) {
        val entryPoint = EntryPointAccessors.fromApplication<AmuseEntrypoint>(context)
        val validationManager = entryPoint.provideValidationManager()

        // associateWith builds a map with exactly one entry per AddSplitArtistValidation constant.
        // A blank or null email or phone maps to null without running any check, so an empty
        // contact field counts as not entered rather than as invalid.
        val validationMap = AddSplitArtistValidation.entries.associateWith { type ->
            when (type) {
                AddSplitArtistValidation.NAME ->
                    validationManager.releaseValidation.validateContributorArtistName(artist.name)

                AddSplitArtistValidation.EMAIL -> {
                    if (!artist.email.isNullOrBlank()) {
                        validationManager.validator.isValidEmail(artist.email)
                    } else null
                }

                AddSplitArtistValidation.NUMBER -> {
                    if (!artist.phoneNumber.isNullOrBlank()) {
                        validationManager.validator.isValidPhoneNumber(
                            artist.phoneNumber,
                            artist.regionCode ?: ""
                        )
                    } else null
                }
            }
        }

        val nameRes = validationMap[AddSplitArtistValidation.NAME]
        val emailRes = validationMap[AddSplitArtistValidation.EMAIL]
        val numberRes = validationMap[AddSplitArtistValidation.NUMBER]

        // The name must be valid and at least one contact method (email or phone) must be valid
        val isNameValid = nameRes?.isValid == true
        // A null result never counts as valid, so at least one contact field must be filled in and
        // pass its check. For example, a valid name, blank email and valid phone passes. A valid
        // name with an invalid email and a blank phone fails.
        val isContactValid = (emailRes?.isValid == true) || (numberRes?.isValid == true)
        if (isNameValid && isContactValid) {
            // withContext does not return until this child coroutine completes. The add is
            // dispatched before Back, so the new split is in the state before the screen is left.
            launch(Dispatchers.Main.immediate) {
                dispatch(SplitsAction.AddSplitsArtist(trackId, artist))
                dispatch(NavigationAction.Back)
            }
        } else {
            // The full map is sent, including nulls for blank contact fields, so every field's
            // result is replaced in one action.
            dispatch(AddSplitArtistAction.UpdateValidations(validationMap))
        }
    }
}

suspend fun validateSplitArtistNameThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    artistName: String,
) {
    withContext(Dispatchers.Default) {
        val entryPoint = EntryPointAccessors.fromApplication<AmuseEntrypoint>(context)
        val validationManager = entryPoint.provideValidationManager()

        val validationResult = validationManager
            .releaseValidation
            .validateContributorArtistName(artistName)

        // The result is dispatched on the main thread, and the suspend call resumes only after
        // this dispatch has run.
        launch(Dispatchers.Main.immediate) {
            dispatch(
                AddSplitArtistAction.UpdateValidationComponent(
                    AddSplitArtistValidation.NAME,
                    validationResult
                )
            )
        }
    }
}

suspend fun validateSplitArtistEmailThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    email: String
) {
    withContext(Dispatchers.Default) {
        val entryPoint = EntryPointAccessors.fromApplication<AmuseEntrypoint>(context)
        val validationManager = entryPoint.provideValidationManager()

        // A blank email dispatches null instead of running the check, the same way
        // validateAndAddSplitArtist treats a blank email.
        val validationResult = if (email.isNotBlank()) {
            validationManager.validator.isValidEmail(email)
        } else {
            null
        }

        launch(Dispatchers.Main.immediate) {
            dispatch(
                AddSplitArtistAction.UpdateValidationComponent(
                    AddSplitArtistValidation.EMAIL,
                    validationResult
                )
            )
        }
    }
}

suspend fun validateSplitArtistPhoneNumberThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    regionCode: String?,
    phoneNumber: String?
) {
    withContext(Dispatchers.Default) {
        val entryPoint = EntryPointAccessors.fromApplication<AmuseEntrypoint>(context)
        val validationManager = entryPoint.provideValidationManager()

        // A null or blank number dispatches null. Otherwise a missing region code is passed as an
        // empty string, as in validateAndAddSplitArtist.
        val validationResult = if (!phoneNumber.isNullOrBlank()) {
            validationManager.validator.isValidPhoneNumber(phoneNumber, regionCode ?: "")
        } else {
            null
        }

        launch(Dispatchers.Main.immediate) {
            dispatch(
                AddSplitArtistAction.UpdateValidationComponent(
                    AddSplitArtistValidation.NUMBER,
                    validationResult
                )
            )
        }
    }
}
