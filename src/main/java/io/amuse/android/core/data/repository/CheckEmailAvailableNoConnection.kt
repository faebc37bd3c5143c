/*
 * Dispatches the internet connectivity snackbar by string resource id and returns the dispatch
 * result; like the other CheckEmailAvailable handlers, it ignores its scope.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.R
import io.amuse.android.domain.redux.information.InformationAction
import kotlinx.coroutines.CoroutineScope

internal class CheckEmailAvailableNoConnection(
    private val repository: UserAndAccountRepository,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return repository.dispatchWrapper.dispatch(
            InformationAction.ShowSnackBarWithResourceId(R.string.amuse_app_generic_internet_connectivity),
        )
    }
}
