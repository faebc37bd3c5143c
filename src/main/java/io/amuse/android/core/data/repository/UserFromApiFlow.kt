/*
 * Maps a Boolean source to users: each collect wraps the downstream collector in
 * UserFromApiCollector, so every source emission triggers one fetch.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.network.model.user.UserDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserFromApiFlow(
    private val source: Flow<Boolean>,
    private val repository: UserAndAccountRepository,
) : Flow<UserDto?> {
    override suspend fun collect(collector: FlowCollector<UserDto?>) {
        source.collect(UserFromApiCollector(collector, repository))
    }
}
