/*
 * Sends "View" analytics events as the navigation graph changes destination, and an "Explore"
 * event for search clicks. Both share the mutable source flow. Each navigation event reads source
 * as the screen_name of the new view and then overwrites it with that view's target_item, so
 * screen_name carries the target of the previous navigation event. trackSearchClick reads whatever
 * the navigation tracker last stored, and it reports the initial "music" until the tracker has
 * run.
 */
package io.amuse.android.presentation.compose.insight

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import io.amuse.android.domain.redux.analytics.AnalyticsAction
import io.amuse.android.presentation.compose.extension.transformArgumentsIntoInfoTargetItem
import io.amuse.android.presentation.compose.extension.transformSourceIntoAnalyticsTargetItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

object InsightAnalyticsHelper {

    /**
     * Holds the last tracked target_item; it starts as "music" and falls back to it after any
     * route that matches no branch.
     */
    val source = MutableStateFlow("music")

    /**
     * Must be called from composition; the effect is keyed on a remembered scope, so collection
     * starts once and stops when the composable leaves composition.
     */
    @Composable
    fun trackNavigationForAnalytics(navHostController: NavHostController, dispatcher: (AnalyticsAction) -> Unit) {
        val coroutineScope = rememberCoroutineScope()
        LaunchedEffect(coroutineScope) {
            // collectLatest would drop work for an older entry when a newer one arrives, but the
            // block has no suspension points, so each entry is processed fully.
            navHostController.currentBackStackEntryFlow.collectLatest {
                // Each branch reassigns properties so that the final source update can read
                // whichever target_item was sent.
                var properties = mapOf<String, Any>()
                // A destination without a route becomes an empty string, which matches no branch,
                // so nothing is dispatched and source resets to "music".
                val route = it.destination.route ?: ""
                // Routes are matched by substring in this order and only the first match is sent,
                // so a route containing two keys is reported under the earlier one.
                when {
                    route.contains("music_screen") -> {
                        properties = mapOf(
                            "project_group" to "Analytics",
                            "project_version" to "1.2",
                            "screen_name" to source.value,
                            "target_item" to "music",
                        )
                        dispatcher(
                            AnalyticsAction.TrackEvent(
                                event = "View",
                                properties = properties,
                            ),
                        )
                    }
                    route.contains("track_detail") -> {
                        properties = mapOf(
                            "project_group" to "Analytics",
                            "project_version" to "1.2",
                            "screen_name" to source.value,
                            "target_item" to "track",
                        )
                        dispatcher(
                            AnalyticsAction.TrackEvent(
                                event = "View",
                                properties = properties,
                            ),
                        )
                    }
                    route.contains("release_detail") -> {
                        properties = mapOf(
                            "project_group" to "Analytics",
                            "project_version" to "1.2",
                            "screen_name" to source.value,
                            "target_item" to "release",
                        )
                        dispatcher(
                            AnalyticsAction.TrackEvent(
                                event = "View",
                                properties = properties,
                            ),
                        )
                    }
                    // The see_all branches derive target_item from the current source plus a
                    // suffix via transformSourceIntoAnalyticsTargetItem, and they add custom =
                    // see_all.
                    route.contains("see_all_countries") -> {
                        properties = mapOf(
                            "project_group" to "Analytics",
                            "project_version" to "1.2",
                            "screen_name" to source.value,
                            "target_item" to source.value.transformSourceIntoAnalyticsTargetItem("all_countries"),
                            "custom" to "see_all",
                        )
                        dispatcher(
                            AnalyticsAction.TrackEvent(
                                event = "View",
                                properties = properties,
                            ),
                        )
                    }
                    route.contains("see_all_playlists") -> {
                        properties = mapOf(
                            "project_group" to "Analytics",
                            "project_version" to "1.2",
                            "screen_name" to source.value,
                            "target_item" to source.value.transformSourceIntoAnalyticsTargetItem("all_playlists"),
                            "custom" to "see_all",
                        )
                        dispatcher(
                            AnalyticsAction.TrackEvent(
                                event = "View",
                                properties = properties,
                            ),
                        )
                    }
                    route.contains("see_all_tracks") -> {
                        properties = mapOf(
                            "project_group" to "Analytics",
                            "project_version" to "1.2",
                            "screen_name" to source.value,
                            "target_item" to source.value.transformSourceIntoAnalyticsTargetItem("all_tracks"),
                            "custom" to "see_all",
                        )
                        dispatcher(
                            AnalyticsAction.TrackEvent(
                                event = "View",
                                properties = properties,
                            ),
                        )
                    }
                    route.contains("see_all_releases") -> {
                        properties = mapOf(
                            "project_group" to "Analytics",
                            "project_version" to "1.2",
                            "screen_name" to source.value,
                            "target_item" to source.value.transformSourceIntoAnalyticsTargetItem("all_releases"),
                            "custom" to "see_all",
                        )
                        dispatcher(
                            AnalyticsAction.TrackEvent(
                                event = "View",
                                properties = properties,
                            ),
                        )
                    }
                    // Here target_item comes from the back stack entry's arguments via
                    // transformArgumentsIntoInfoTargetItem rather than from source.
                    route.contains("information_detail") -> {
                        properties = mapOf(
                            "project_group" to "Analytics",
                            "project_version" to "1.2",
                            "screen_name" to source.value,
                            "target_item" to it.transformArgumentsIntoInfoTargetItem(),
                        )
                        dispatcher(
                            AnalyticsAction.TrackEvent(
                                event = "View",
                                properties = properties,
                            ),
                        )
                    }
                }
                // Runs after every entry. The cast is nullable, so the empty map left by an
                // unmatched route yields null and source falls back to "music".
                source.value = properties["target_item"] as String? ?: "music"
            }
        }
    }

    /**
     * screen_name is the part of source before its first underscore, while target_item is the full
     * value; for example "music_all" gives screen_name "music", and "track" stays "track" for
     * both.
     */
    fun trackSearchClick(dispatcher: (AnalyticsAction) -> Unit) {
        val properties = mapOf<String, Any>(
            "project_group" to "Analytics",
            "project_version" to "1.2",
            "screen_name" to source.value.split("_").first(),
            "target_item" to source.value,
            "custom" to "search",
        )
        dispatcher(
            AnalyticsAction.TrackEvent(
                event = "Explore",
                properties = properties,
            ),
        )
    }
}
