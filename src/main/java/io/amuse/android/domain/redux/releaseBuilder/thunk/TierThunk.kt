/*
 * Works out which release-builder features the given tier unlocks and brings the builder state in
 * line with them. updateTierThunk builds a TierComponent-to-Boolean map off the main thread from
 * TierManager's answers. On the main dispatcher it then passes that map to syncStateByTier,
 * together with the stores, tracks, release date and time from the given state snapshot.
 * syncStateByTier dispatches the cleanup action for each locked feature first, and only then is
 * the map itself stored through UpdateTierComponents.
 */
package io.amuse.android.domain.redux.releaseBuilder.thunk

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.model.distributionStore.DistributionStore
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.redux.releaseBuilder.action.DistributionAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.domain.redux.releaseBuilder.state.RBState
import io.amuse.android.domain.redux.releaseBuilder.state.TierComponent
import io.amuse.android.domain.redux.util.TierManager
import io.amuse.android.firebase.FirebaseVariables
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.reduxkotlin.TypedStore

suspend fun updateTierThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    state: RBState,
    user: User?,
    tier: Tier
) {
    withContext(Dispatchers.Default) {
        // A new TierManager is built on each call, so the remote-config country list is read again
        // at every tier update.
        val tierManager = TierManager(FirebaseVariables(FirebaseRemoteConfig.getInstance()))
        // associateWith yields one entry per enum constant, in declaration order. The when is
        // exhaustive, so a new TierComponent needs a branch here. SPLITS is decided by the
        // fee-free check.
        val tierComponentMap = TierComponent.values().associateWith {
            when (it) {
                TierComponent.LABEL -> tierManager.isLabelAvailable(tier)
                TierComponent.CID -> tierManager.isCIDAvailable(tier, user?.country)
                TierComponent.STORES -> tierManager.isProStoresAvailable(tier)
                TierComponent.ASAP -> tierManager.isAsapAvailable(tier)
                TierComponent.RELEASE_DATES -> tierManager.isPickingReleaseDateAvailable(tier)
                TierComponent.TIK_TOK_START_TIME -> tierManager.isTikTokStartTimeAvailable(tier)
                TierComponent.SPLITS -> tierManager.isFeeFree(tier)
            }
        }
        // Actions are dispatched on the main dispatcher, and immediate avoids a re-post when the
        // code is already running there.
        withContext(Dispatchers.Main.immediate) {
            syncStateByTier(
                dispatch,
                state.distributionStoreList,
                state.trackList,
                tierComponentMap,
                tier,
                state.releaseDate,
                state.releaseTime
            )
            dispatch(RBAction.UpdateTierComponents(tierComponentMap))
        }
    }
}

/**
 * Walks the map in its insertion order, dispatching actions built from the passed lists and values
 * rather than from the current store.
 */
private fun syncStateByTier(
    dispatch: (Any) -> Any,
    stores: List<DistributionStore>,
    tracks: List<Track>,
    tierComponents: Map<TierComponent, Boolean>,
    tier: Tier,
    releaseDate: LocalDate?,
    releaseTime: LocalTime?
) {
    tierComponents.forEach {
        when (it.key) {
            TierComponent.LABEL -> if (!it.value) dispatch(RBAction.SetLabel(""))
            TierComponent.CID -> if (!it.value) dispatch(TrackAction.DisableCIDForTracks)
            // When locked, pro stores are disabled. When unlocked, every store is switched on for
            // BOOST and PRO and off for FREE.
            TierComponent.STORES -> if (!it.value) {
                dispatch(DistributionAction.DisableProStores(stores))
            } else {
                when (tier) {
                    Tier.FREE -> dispatch(DistributionAction.SwitchAllStores(false, stores))
                    Tier.BOOST -> dispatch(DistributionAction.SwitchAllStores(true, stores))
                    Tier.PRO -> dispatch(DistributionAction.SwitchAllStores(true, stores))
                    else -> Unit
                }
            }
            TierComponent.ASAP -> if (!it.value) dispatch(DistributionAction.SetAsapRelease(false))
            // Dispatched whatever the map says, so the release date is recalculated for the new
            // tier on every update.
            TierComponent.RELEASE_DATES -> dispatch(DistributionAction.CalculateReleaseDate(tier, releaseDate, releaseTime))
            // Clear the TikTok start time on every track when the tier doesn't allow it
            TierComponent.TIK_TOK_START_TIME -> if (!it.value) {
                // One dispatch per track; an empty track list dispatches nothing.
                tracks.forEach { track -> dispatch(TrackAction.TikTokStartTime(track.trackId, null)) }
            }
            else -> Unit
        }
    }
}
