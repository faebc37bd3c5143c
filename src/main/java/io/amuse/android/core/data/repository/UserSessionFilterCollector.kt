/*
 * Forwards only session entities whose userId is non-null and silently drops the rest, so
 * downstream can see fewer emissions than upstream.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.auth.UserSessionEntity

import kotlinx.coroutines.flow.FlowCollector

class UserSessionFilterCollector(
    private val collector: FlowCollector<UserSessionEntity>
) : FlowCollector<UserSessionEntity> {

    override suspend fun emit(value: UserSessionEntity) {
        if (value.userId != null) {
            collector.emit(value)
        }
    }
}
