/*
 * Payload-free singleton action; as a data object, every dispatch is the same instance.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction

data object ResetTikTokStartTimeForAllTracks :
    RBAction(), BaseAction, PrintableAction
