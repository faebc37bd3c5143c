/*
 * Pairs a navigation selection with whether initial user data has loaded.
 */
package io.amuse.android.presentation.screens.navigation

internal class ListenToNavigationStateCombiner {
    operator fun invoke(pair: Pair<*, *>?, hasLoadedInitialUserData: Boolean) = Pair(pair, hasLoadedInitialUserData)
}
