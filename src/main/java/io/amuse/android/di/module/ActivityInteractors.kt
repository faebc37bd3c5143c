/*
 * Returns a new DelaySingleUseCase on each providesDelayUseCase call.
 */
package io.amuse.android.di.module

import io.amuse.android.domain.interactors.DelaySingleUseCase

object ActivityInteractors {

	fun providesDelayUseCase() = DelaySingleUseCase()

}
