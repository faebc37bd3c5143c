/*
 * Wraps contributor-role validation as a thunk action. It hands the map from role to flag,
 * unchanged, to validateContributorRoles together with the context, store and dispatch function.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateContributorRoles
import org.reduxkotlin.TypedStore

data class ValidateContributorRoles(val roleMap: Map<ContributorRole, Boolean>) : ThunkAction() {
    override suspend fun execute(context: Context, state: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateContributorRoles(context, state, dispatch, roleMap)
    }
}
