/*
 * A reducer for the music tab: for any MusicTabAction it treats the state as a MusicTabState and
 * returns a copy with the fields that action carries, and it passes every other action's state
 * through untouched.
 */
package io.amuse.android.domain.redux.musicTab

val musicTabReducer =
    { state: Any?, action: Any ->
        if (action is MusicTabAction) {
            // The state must be a MusicTabState whenever a MusicTabAction arrives, because a null
            // or other type makes this cast throw.
            state as MusicTabState
            when (action) {
                // Receiving a release list also ends the loading state
                is MusicTabAction.SetInProgressReleases -> {
                    state.copy(inProgressReleaseList = action.releaseList, isLoading = false)
                }

                is MusicTabAction.SetDeliveredReleases -> {
                    state.copy(deliveredReleaseList = action.releaseList, isLoading = false)
                }

                is MusicTabAction.SetTakenDownReleases -> {
                    state.copy(takenDownReleaseList = action.releaseList, isLoading = false)
                }

                is MusicTabAction.SetLoading -> {
                    // Only the flag changes, so the release lists already loaded stay in place.
                    state.copy(isLoading = action.isLoading)
                }

                is MusicTabAction.SetSearchScreenLoading -> {
                    // This flag is separate from isLoading, and none of the other actions here
                    // clear it.
                    state.copy(searchScreenLoading = action.isLoading)
                }

                is MusicTabAction.SetSearchField -> {
                    state.copy(searchField = action.searchField)
                }

                is MusicTabAction.SetReleaseTab -> {
                    state.copy(currentTab = action.releaseTab)
                }

                is MusicTabAction.ShowInProgressBadge -> {
                    state.copy(inProgressBadgeShown = action.isShown)
                }

                // Returns the same state instance, so no field changes.
                MusicTabAction.RefreshReleases -> {
                    state
                }

                is MusicTabAction.SetLastUpdated -> {
                    state.copy(lastUpdate = action.instant)
                }

                is MusicTabAction.SetFoundReleases -> {
                    // Search results leave both loading flags as they are.
                    state.copy(foundReleaseList = action.releaseList)
                }

                is MusicTabAction.ShowReleaseSearch -> {
                    state.copy(releaseSearchIsShown = action.isShown)
                }

                is MusicTabAction.GoToReleaseInfo -> {
                    state
                }

                is MusicTabAction.ResetMusicTab -> {
                    // Replaces the whole state with MusicTabState defaults, which drops the lists,
                    // the search text and the chosen tab.
                    MusicTabState()
                }
            }
        } else {
            // The state returns without the cast, so a null state stays null.
            state
        }
    }
