/*
 * Passes each user's country on to the wrapped collector, null included, so downstream must handle
 * users with no country.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.user.User
import kotlinx.coroutines.flow.FlowCollector

internal class UserCountryCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        val country = value.country
        collector.emit(country)
    }
}
