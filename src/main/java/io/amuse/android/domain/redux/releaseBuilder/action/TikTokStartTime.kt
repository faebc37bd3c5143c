package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction

/**
 * Sets a track's TikTok start time; null clears it.
 */
data class TikTokStartTime(val trackId: Long, val tikTokStartTime: Long?) : RBAction(), BaseAction,
    PrintableAction
