/*
 * Redux thunk action that carries the chosen artists and roles. Its execute passes them, with the
 * context, store and dispatcher, to validateArtistRoles and returns the result. As a data class,
 * two actions with equal lists compare equal.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateArtistRoles
import org.reduxkotlin.TypedStore

internal data class ValidateArtistRoles(
    private val artistList: List<Contributor>,
    private val roleList: List<ContributorRole>,
) : ThunkAction() {
    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatcher: (Any) -> Unit) = validateArtistRoles(context, store, dispatcher, artistList, roleList)
}
