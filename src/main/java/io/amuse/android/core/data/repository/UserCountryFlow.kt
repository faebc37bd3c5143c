/*
 * Presents a flow of users as a flow of their countries by collecting upstream through a
 * UserCountryCollector, which forwards every country, null included.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserCountryFlow(
    private val flow: Flow<User>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(
            UserCountryCollector(
                collector = collector
            )
        )
    }
}
