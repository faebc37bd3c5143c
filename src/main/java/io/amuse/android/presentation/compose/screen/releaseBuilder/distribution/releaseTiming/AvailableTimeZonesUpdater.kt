/*
 * Copies the available time zone list from the store's config state into a Compose state holder,
 * reading the store again on every invocation.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class AvailableTimeZonesUpdater(
    private val result: MutableState<Any?>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.configState.availableTimeZoneList
    }
}
