package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction

/**
 * Null is allowed so the ISRC code can be cleared.
 */
data class SetISRC(
    val isrcCode: String?,
) : RBAction(), BaseAction, PrintableAction
