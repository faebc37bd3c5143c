/*
 * Passes to the wrapped collector only users whose id is above zero; ids of 0 or negative are
 * dropped.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.user.User
import kotlinx.coroutines.flow.FlowCollector

internal class PositiveUserIdFilterCollector(
    private val collector: FlowCollector<User>
) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        if (value.id > 0) {
            collector.emit(value)
        }
    }
}
