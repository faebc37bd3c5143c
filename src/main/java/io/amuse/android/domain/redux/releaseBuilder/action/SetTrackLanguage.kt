package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.language.Language

/**
 * Sets a track's language; null is allowed, so the selection can be cleared.
 */
data class SetTrackLanguage(val trackId: Long, val language: Language?) :
    RBAction(), BaseAction, PrintableAction
