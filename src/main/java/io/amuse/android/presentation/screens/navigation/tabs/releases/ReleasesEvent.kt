/*
 * Sealed family of Rx bus events for releases; no subclass carries data, so subscribers can only
 * match on type.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases

import io.amuse.android.util.rx.BaseRxBusEvent

sealed class ReleasesEvent : BaseRxBusEvent() {

    class OnReleaseCreated : ReleasesEvent()

    class OnReleaseDeleted : ReleasesEvent()

    class CreateNewRelease : ReleasesEvent()

    class OnReleaseTakendownSuccessfully : ReleasesEvent()
}
