/*
 * Packs a search term with its enabled flag into one pair.
 */
package io.amuse.android.core.data.repository.releaseBuilder

internal suspend fun spotifySearchPair(term: String, enable: Boolean) = Pair(term, enable)
