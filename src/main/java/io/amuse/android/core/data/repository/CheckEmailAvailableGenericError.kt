/*
 * Dispatches the generic error snackbar by string resource id and returns whatever that dispatch
 * returns; the coroutine scope it is given is not used.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.R
import io.amuse.android.domain.redux.information.InformationAction
import kotlinx.coroutines.CoroutineScope

internal class CheckEmailAvailableGenericError(
    private val repository: UserAndAccountRepository,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return repository.dispatchWrapper.dispatch(
            InformationAction.ShowSnackBarWithResourceId(R.string.amuse_app_generic_error),
        )
    }
}
