/*
 * Shows the text of a failed response's error body as a snackbar, using the response held since
 * construction.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.information.InformationAction
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response

internal class CheckEmailAvailableErrorSnackBar(
    private val repository: UserAndAccountRepository,
    private val response: Response<ResponseBody>,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // A missing error body gives an empty message rather than null; string() reads the body,
        // so it can be read only once.
        return repository.dispatchWrapper.dispatch(
            InformationAction.ShowSnackBar(message = response.errorBody()?.string().orEmpty()),
        )
    }
}
