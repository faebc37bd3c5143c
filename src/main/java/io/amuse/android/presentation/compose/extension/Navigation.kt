package io.amuse.android.presentation.compose.extension

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

fun NavHostController.navigateAndClean(route: String) {
    this.navigate(route = route) {
        // Pops the whole back stack up to and including the graph (its start destination may be
        // gone already, as the splash screen is), then makes route the new start, so back cannot
        // return past it.
        popUpTo(this@navigateAndClean.graph.id) {
            inclusive = true
        }
    }
    this.graph.setStartDestination(route)
}

fun NavBackStackEntry.transformArgumentsIntoInfoTargetItem(): String {
    val isrc = this.arguments?.getString("isrc")
    val upc = this.arguments?.getString("upc")
    val playlistUUID = this.arguments?.getString("playlistUUID")
    return when {
        // A track needs isrc without playlistUUID; upc wins over playlistUUID; nothing matched
        // gives an empty string.
        !isrc.isNullOrEmpty() && playlistUUID.isNullOrEmpty() -> "track_info"
        !upc.isNullOrEmpty() -> "release_info"
        !playlistUUID.isNullOrEmpty() -> "playlist_info"
        else -> ""
    }

}

/**
 * Checked in order, so "music_release" maps to "music_" plus suffix.
 */
fun String.transformSourceIntoAnalyticsTargetItem(suffix: String): String = when {
    this.contains("music") -> "music_$suffix"
    this.contains("release") -> "release_$suffix"
    this.contains("track") -> "track_$suffix"
    else -> this
}
