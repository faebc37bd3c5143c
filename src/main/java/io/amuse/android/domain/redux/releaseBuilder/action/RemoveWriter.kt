package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction

/**
 * Removes a writer from a track by ID; the writer ID is nullable.
 */
data class RemoveWriter(val trackId: Long, val writerId: Long?) : RBAction(), BaseAction, PrintableAction
