package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction

/**
 * Sets the remaster year; null is allowed, so the year can be cleared.
 */
data class SetRemasterYear(
    val trackId: Long,
    val remasterYear: Int?
) : RBAction(),
    BaseAction, PrintableAction
