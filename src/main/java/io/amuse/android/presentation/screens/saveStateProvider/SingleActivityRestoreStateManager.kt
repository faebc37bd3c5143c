/*
 * Keeps the current artist id across recreation through the saved-state registry. saveState builds
 * the bundle under the restore key. The observer registered in the constructor reads that bundle
 * back on ON_CREATE and dispatches a restore action with the id.
 */
package io.amuse.android.presentation.screens.saveStateProvider

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import io.amuse.android.domain.redux.AppAction
import io.amuse.android.domain.redux.base.DispatchWrapper

class SingleActivityRestoreStateManager(
    registryOwner: SavedStateRegistryOwner,
    private val dispatchWrapper: DispatchWrapper,
    private val getArtistId: () -> Long?,
) : SavedStateRegistry.SavedStateProvider {
    init {
        registryOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_CREATE) {
                    val restoredId =
                        registryOwner.savedStateRegistry
                            .consumeRestoredStateForKey(
                                "single_activity_instance_manager",
                            )?.getLong("restore_artist_id")
                    // The restored entry is consumed, so a later read of the same key returns
                    // null. When nothing was saved, no restore action is dispatched.
                    restoredId?.let(::restoreAppState)
                }
            },
        )
    }

    private fun restoreAppState(artistId: Long) {
        dispatchWrapper.dispatch(AppAction.RestoreAppState(artistId))
    }

    /**
     * getArtistId is read only when the state is saved, so the bundle holds the id current at that
     * moment.
     */
    override fun saveState(): Bundle = bundleOf("restore_artist_id" to getArtistId())

    companion object
}
