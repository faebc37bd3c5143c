/*
 * Adds a new empty track to the release builder, prefilled with split artists and with the current
 * artist as its primary contributor. It first checks the release size limit, and if the limit is
 * reached it shows an error dialog instead. Otherwise it loads the user, the current artist's
 * owner and the related users in parallel, merges them and removes duplicates by user id. It then
 * dispatches a single RBAction.AddTrackWithData on the main dispatcher.
 */
package io.amuse.android.domain.redux.releaseBuilder.thunk

import android.content.Context
import arrow.core.flatten
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.R
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.mapper.toSplitArtist
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import org.reduxkotlin.TypedStore
import java.util.UUID

suspend fun createEmptyTrackWithOwnerThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Unit,
    trackListSize: Int
) {
    // Repository and flow reads run on IO, and the nested withContext further down switches back
    // to the main dispatcher for the final dispatch.
    withContext(Dispatchers.IO) {
        val validationManager =
            EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java)
                .provideValidationManager()

        val validationResult =
            validationManager.releaseValidation.validateReleaseSizeLimit(trackListSize)
        if (!validationResult.isValid) {
            dispatch(
                InformationAction.ShowValidationErrorDialog(
                    context.getString(R.string.amuse_app_rb_track_list_dialog_limit_reached_header),
                    validationResult.validationErrorList
                )
            )
            // This returns only from the IO block, so no track is added once the error dialog has
            // been dispatched.
            return@withContext
        }

        val artistDao =
            EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java)
                .provideArtistRepository()

        val userDao =
            EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java)
                .provideUserRepository()

        val relatedUserDao =
            EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java)
                .provideRelatedUserRepository()

        // The three lookups run at the same time, and awaitAll returns them in argument order.
        // After flatten, the user comes first, then the owner, then the related users, and
        // distinctBy keeps the first entry for each id. For example, if the user is also the
        // owner, only the user's entry remains.
        val splitArtists =
            awaitAll(
                async(Dispatchers.IO) {
                    // If the user lookup emits null, listOfNotNull gives an empty list, so the
                    // user is left out instead of causing an error.
                    listOfNotNull(
                        userDao
                            .getUserFromApiByRefreshOrDatabaseOnFailure()
                            .onStart { userDao.refreshUser() }.first()
                            ?.toSplitArtist()
                    )
                },
                async(Dispatchers.IO) {
                    // owner!! throws if the current artist has no owner, and that failure also
                    // ends the awaitAll.
                    listOf(
                        artistDao.getCurrentArtistFlow().first()
                            .owner!!
                            .toSplitArtist()
                    )
                },
                async(Dispatchers.IO) {
                    relatedUserDao.getLocalRelatedUsersByCurrentArtistIdFlow()
                        .map { relatedUsers ->
                            relatedUsers.map {
                                it.toSplitArtist()
                            }
                        }
                        .first()
                }
            )
                .flatten()
                // Entries without a user id are never treated as duplicates
                .distinctBy { it.userId ?: UUID.randomUUID() }

        // The current artist is read again here, separately from the read inside the second async
        // block.
        val artist = artistDao.getCurrentArtistFlow().first()

        val primaryArtist = SpotifyArtist(
            id = artist.spotifyId.orEmpty(),
            name = artist.name,
            url = artist.spotifyProfileUrl.orEmpty(),
            imageUrl = artist.spotifyImage.orEmpty(),
            followers = ""
        )

        // The new contributor takes the artist's id and name and is given only the PRIMARY role.
        val newContributor = Contributor(
            id = artist.id,
            artistName = artist.name,
            roleList = listOf(ContributorRole.PRIMARY)
        )

        // Main.immediate runs the dispatch right away when the code is already on the main thread,
        // without posting it to the queue.
        withContext(Dispatchers.Main.immediate) {
            dispatch(RBAction.AddTrackWithData(splitArtists = splitArtists, newContributor))
        }
    }
}
