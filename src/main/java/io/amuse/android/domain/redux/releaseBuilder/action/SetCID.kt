package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction

/**
 * Turns the CID flag on or off for one track.
 */
data class SetCID(val trackId: Long, val isOn: Boolean) : RBAction(), BaseAction, PrintableAction
