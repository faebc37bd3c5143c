package io.amuse.android.domain.redux.musicTab

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.release.Release
import kotlinx.datetime.Instant

/**
 * Actions of the music tab. musicTabReducer applies each of them; RefreshReleases and
 * GoToReleaseInfo leave the state as it is for the collectors that load releases or open a release.
 */
sealed class MusicTabAction : BaseAction, PrintableAction {
    data class SetInProgressReleases(val releaseList: List<Release>) : MusicTabAction()
    data class SetDeliveredReleases(val releaseList: List<Release>) : MusicTabAction()
    data class SetTakenDownReleases(val releaseList: List<Release>) : MusicTabAction()
    data class SetFoundReleases(val releaseList: List<Release>) : MusicTabAction()
    data class SetLoading(val isLoading: Boolean) : MusicTabAction()
    data class SetSearchScreenLoading(val isLoading: Boolean) : MusicTabAction()
    data class SetSearchField(val searchField: String) : MusicTabAction()
    data class SetReleaseTab(val releaseTab: ReleaseTab) : MusicTabAction()
    data class ShowInProgressBadge(val isShown: Boolean) : MusicTabAction()
    data class ShowReleaseSearch(val isShown: Boolean) : MusicTabAction()
    data class SetLastUpdated(val instant: Instant?) : MusicTabAction()
    data class GoToReleaseInfo(val releaseId: Long) : MusicTabAction()
    data object RefreshReleases : MusicTabAction()
    data object ResetMusicTab : MusicTabAction()
}
