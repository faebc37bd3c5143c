package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateArtistRoles
import org.reduxkotlin.TypedStore

/**
 * Holds the chosen artists and available roles so the thunk can check them against each other when
 * dispatched.
 */
internal data class ValidateArtistRoles<T : RootState>(
    private val artistList: List<TrackContributorPickerViewData>,
    private val roleList: List<ContributorPickerViewData>,
) : ThunkAction<T>() {
    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatcher: (Any) -> Unit) = validateArtistRoles(context, store, dispatcher, artistList, roleList)
}
