/*
 * A flow that collects its source through UserSessionIdFilterCollector, so downstream collectors
 * see only sessions with a non-null userId; every collect call collects the source again.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.auth.UserSessionEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class UserSessionIdFilterFlow(private val source: Flow<UserSessionEntity>) : Flow<UserSessionEntity> {
    override suspend fun collect(collector: FlowCollector<UserSessionEntity>) {
        source.collect(UserSessionIdFilterCollector(collector))
    }
}
