/*
 * Provides a Flow of UserSessionEntity without the sessions that lack a userId; each collect wraps
 * the caller's collector in UserSessionFilterCollector and collects upstream.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.auth.UserSessionEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserSessionFilterFlow(
    private val upstream: Flow<UserSessionEntity>
) : Flow<UserSessionEntity> {

    override suspend fun collect(collector: FlowCollector<UserSessionEntity>) {
        upstream.collect(UserSessionFilterCollector(collector))
    }
}
