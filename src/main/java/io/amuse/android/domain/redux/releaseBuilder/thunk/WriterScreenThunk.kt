/*
 * Drives the writer form of a release-builder track. It checks the writer's first and last name
 * and creates a writer contributor through the API. The three validation thunks run the same
 * legal-name check and dispatch the results into the writers screen state, either one field at a
 * time or all fields at once. The add thunk relies on a validation map that the caller takes from
 * that state. It creates the artist remotely, checks it against the contributors already added,
 * and then adds it to the track and navigates back. Each thunk gets its services from the Hilt
 * application entry point on every call and reports results only by dispatching actions.
 */
package io.amuse.android.domain.redux.releaseBuilder.thunk

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.core.data.utils.ApiUtils
import io.amuse.android.data.network.requestBody.contributorArtist.ContributorArtistBody
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateWriterScreen
import io.amuse.android.domain.redux.releaseBuilder.action.WritersScreenAction
import io.amuse.android.domain.redux.releaseBuilder.state.WriterScreenValidation
import io.amuse.android.domain.utils.AmuseTextUtils
import io.amuse.android.util.LoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.reduxkotlin.TypedStore
import java.io.IOException

/**
 * Order matters here. The thunk dispatches validation and the loading state, creates the artist
 * only if validation passed, and then either adds the writer or shows a dialog. The caller must
 * supply the current validation map, the track id and the artists already on the track.
 */
suspend fun addWriterThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    writerValidationMap: Map<WriterScreenValidation, ValidationModel?>,
    trackId: Long,
    writerFirstName: String?,
    writerLastName: String?,
    artistList: List<Contributor>,
) = withContext(Dispatchers.IO) {
    // Both services are looked up on every call rather than injected, so this function can run
    // outside any injected class.
    val apiService = EntryPointAccessors.fromApplication(
        context,
        AmuseEntrypoint::class.java,
    ).provideApiService()
    val validationManager = EntryPointAccessors.fromApplication(
        context,
        AmuseEntrypoint::class.java,
    ).provideValidationManager()

    // This refreshes the validation shown on screen. The decision below reads writerValidationMap
    // as it was passed in, not this dispatch's result.
    dispatch(
        ValidateWriterScreen(
            firstName = writerFirstName,
            lastName = writerLastName,
        ),
    )
    dispatch(WritersScreenAction.SetLoadingState(LoadingState.Loading))
    // The writer is only created when every field passed validation
    if (writerValidationMap.all { it.value?.isValid == true }) {
        // The API gets one display name. For example, "Ada" and "Lovelace" give "Ada Lovelace".
        val writerName = "$writerFirstName $writerLastName"
        val response =
            try {
                withContext(Dispatchers.IO) {
                    apiService.createContributorArtistSuspend(ContributorArtistBody(writerName, null))
                }
            } catch (e: IOException) {
                // A failed request is told to the user and still clears the loading state.
                dispatch(InformationAction.ShowInformationDialog(message = e.localizedMessage.orEmpty()))
                dispatch(WritersScreenAction.SetLoadingState(LoadingState.Success))
                return@withContext
            }
        // Only a successful response is turned into a contributor. Any other response is handled
        // as a server error in the else branch.
        if (response.isSuccessful) {
            response.body()?.let {
                // The returned name is trimmed so that the uniqueness check compares it without
                // surrounding spaces. The new contributor always carries only the WRITER role.
                val contributorModel =
                    Contributor(
                        id = it.id,
                        artistName = it.name.trim(),
                        roleList = listOf(ContributorRole.WRITER),
                        hasOwner = it.hasOwner,
                        appleId = it.appleId,
                        photoUrl = it.photoUrl,
                    )

                // The artist already exists on the server at this point. This check only decides
                // whether it may be attached to this track, given the name and roles of
                // artistList.
                val validArtist =
                    validationManager.releaseValidation
                        .validateContributorArtistUniqueRole(
                            artistName = contributorModel.artistName,
                            roleList = contributorModel.roleList,
                            addedArtistsList = artistList,
                        ).isValid

                // The writer is added only when the check passes. On failure the dialog is shown
                // and the screen stays open.
                if (validArtist) {
                    dispatch(
                        TrackAction.AddTrackWriter(
                            trackId = trackId,
                            writer = contributorModel,
                        ),
                    )
                    // The screen closes only after the writer has been added to the track.
                    dispatch(NavigationAction.Back)
                } else {
                    dispatch(
                        InformationAction.ShowInformationDialog(
                            title = context.getString(R.string.amuse_app_rb_dialog_add_artist_error_header),
                            message = context.getString(R.string.amuse_app_rb_dialog_add_artist_error_message),
                        ),
                    )
                }
            }
        } else {
            // The server's error messages are joined into one dialog message. If parsing yields
            // null, an empty list is joined instead.
            val errorResponse =
                ApiUtils.parseErrorMessages(response.errorBody()!!, false)
            dispatch(
                InformationAction.ShowInformationDialog(
                    message = AmuseTextUtils.join(errorResponse ?: listOf()),
                ),
            )
        }
    }
    // Reached on every other path, including failed validation and a null success body, so the
    // loading state is always cleared; only an exception from the error parsing skips it.
    dispatch(WritersScreenAction.SetLoadingState(LoadingState.Success))
}

/**
 * This validates only the first name, dispatching the result under FIRST_NAME. It runs on the
 * Default dispatcher because no I/O is involved.
 */
suspend fun validateWriterFirstNameThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    value: String?,
) = withContext(Dispatchers.Default) {
    val validationManager =
        EntryPointAccessors.fromApplication(
            context,
            AmuseEntrypoint::class.java,
        ).provideValidationManager()

    dispatch(
        WritersScreenAction.UpdateWritersValidation(
            WriterScreenValidation.FIRST_NAME,
            validationManager.releaseValidation.validateDefaultLegalName(value = value),
        ),
    )
}

/**
 * This mirrors the first-name thunk with the same legal-name rule, storing the result under
 * LAST_NAME.
 */
suspend fun validateWriterLastNameThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    value: String?,
) = withContext(Dispatchers.Default) {
    val validationManager =
        EntryPointAccessors.fromApplication(
            context,
            AmuseEntrypoint::class.java,
        ).provideValidationManager()

    dispatch(
        WritersScreenAction.UpdateWritersValidation(
            validationComponent = WriterScreenValidation.LAST_NAME,
            validationModel = validationManager.releaseValidation.validateDefaultLegalName(value = value),
        ),
    )
}

/**
 * This validates every field in one pass and replaces the whole validation map in a single
 * dispatch.
 */
suspend fun validateWritersScreenThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    writerFirstName: String?,
    writerLastName: String?,
) = withContext(Dispatchers.Default) {
    val validationManager =
        EntryPointAccessors.fromApplication(
            context,
            AmuseEntrypoint::class.java,
        ).provideValidationManager()

    dispatch(
        WritersScreenAction.UpdateWritersValidations(
            validationMap =
                WriterScreenValidation.entries
                    .associateWith {
                        // The when is used as a value, so it must cover every entry. Adding a
                        // WriterScreenValidation entry will not compile until it gets a branch
                        // here.
                        when (it) {
                            WriterScreenValidation.FIRST_NAME -> {
                                validationManager.releaseValidation.validateDefaultLegalName(
                                    value = writerFirstName,
                                )
                            }

                            WriterScreenValidation.LAST_NAME -> {
                                validationManager.releaseValidation.validateDefaultLegalName(
                                    value = writerLastName,
                                )
                            }
                        }
                    },
        ),
    )
}
