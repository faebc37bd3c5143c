/*
 * Fetches the current subscription from the API and reconciles it with the local subscription
 * cache, returning the DTO or a cached copy. A 200 response dispatches a Success view state and
 * stores the body. A 404 clears the cache and returns null. Other codes fall back to the cache,
 * dispatching a Failure state first unless skipError returns true. Only the dispatches switch to
 * the main thread; database calls run on the caller's dispatcher.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import io.amuse.android.data.network.model.subscription.SubscriptionDto
import io.amuse.android.domain.redux.subscription.SubscriptionAction
import io.amuse.android.domain.redux.subscription.SubscriptionCriticalErrorType
import io.amuse.android.domain.redux.subscription.SubscriptionPlansState
import io.amuse.android.domain.redux.subscription.SubscriptionViewType
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CurrentSubscriptionRequest(
    private val repository: SubscriptionPlanRepository,
    private val skipError: () -> Boolean
) {
    suspend operator fun invoke(): SubscriptionDto? {
        val response = repository.apiService.getCurrentSubscriptionSuspend()
        // The body is read before the code check, so a 200 with an empty body still dispatches
        // Success but returns null and writes nothing.
        val dto = response.body()
        return if (response.code() == HttpURLConnection.HTTP_OK) {
            withContext(Dispatchers.Main) {
                repository.dispatchWrapper.dispatch(
                    SubscriptionAction.SetSubscriptionPlansViewState(
                        SubscriptionViewType.RemoteApi,
                        SubscriptionPlansState.Success,
                        SubscriptionCriticalErrorType.Nothing,
                    )
                )
            }
            // Only a non-null body that converts to an entity is inserted; the same DTO is
            // returned whether or not an insert happened.
            dto
                ?.toSubscriptionEntity()
                ?.let { repository.subscriptionDao.insertSuspend(it) }

            dto
        } else {
            // The 404 test comes first, so skipError is not evaluated for a 404 and the cache is
            // always cleared in that case.
            if (response.code() == HttpURLConnection.HTTP_NOT_FOUND.toInt() || skipError.invoke()) {
                if (response.code() == HttpURLConnection.HTTP_NOT_FOUND.toInt()) {
                    repository.subscriptionDao.deleteAll()
                    null
                } else {
                    // Reached only for non-404 errors when skipError is true: no Failure state is
                    // dispatched and the cached copy is returned.
                    fromDatabase()
                }
            } else {
                withContext(Dispatchers.Main) {
                    repository.dispatchWrapper.dispatch(
                        SubscriptionAction.SetSubscriptionPlansViewState(
                            SubscriptionViewType.RemoteApi,
                            SubscriptionPlansState.Failure,
                            SubscriptionCriticalErrorType.CouldNotFetchCurrentSubscription,
                        )
                    )
                }
                // After the failure is reported, the cached subscription is still returned, or
                // null if nothing is stored.
                fromDatabase()
            }
        }
    }

    // Falls back to the cached subscription.
    private suspend fun fromDatabase() =
        repository.subscriptionDao.getCurrentSubscriptionSuspend()?.convert()
}
