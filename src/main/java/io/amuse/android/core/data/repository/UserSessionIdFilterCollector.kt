/*
 * Wraps a downstream collector and forwards only sessions whose userId is non-null, so sessions
 * without an id are silently dropped.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.auth.UserSessionEntity
import kotlinx.coroutines.flow.FlowCollector

internal class UserSessionIdFilterCollector(private val collector: FlowCollector<UserSessionEntity>): FlowCollector<UserSessionEntity> {
    override suspend fun emit(value: UserSessionEntity) {
        if (value.userId != null) {
            collector.emit(value)
        }
    }
}
