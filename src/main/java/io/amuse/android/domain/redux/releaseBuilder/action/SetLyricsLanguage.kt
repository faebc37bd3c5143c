package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.language.Language

/**
 * Sets a track's lyrics language; null is allowed, so the value can be cleared.
 */
data class SetLyricsLanguage(
    val trackId: Long,
    val lyricsLanguage: Language?
) : RBAction(),
    BaseAction, PrintableAction
