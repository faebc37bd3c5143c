package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction

/**
 * Sets the original recording year; non-null, unlike the remaster year.
 */
data class SetOriginalRecordYear(
    val trackId: Long,
    val originalYear: Int
) : RBAction(),
    BaseAction, PrintableAction
