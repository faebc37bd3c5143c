/*
 * Reusable click callback that posts a new CreateNewRelease event through RxEventBus each time it
 * is invoked.
 */
package io.amuse.android.presentation.compose.screen

import io.amuse.android.presentation.screens.navigation.tabs.releases.ReleasesEvent
import com.priralio.rxeventbus.RxEventBus

object CreateNewReleaseClick : () -> Unit {
    override fun invoke() {
        RxEventBus.notifySubscribers(ReleasesEvent.CreateNewRelease())
    }
}
