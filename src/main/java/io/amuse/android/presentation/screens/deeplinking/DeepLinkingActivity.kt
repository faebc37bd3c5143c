/*
 * Turns an incoming link into a navigation key, hands it to the store through dispatchWrapper, and
 * then opens SingleActivity. onCreate handles the launching intent and then finishes at once, so
 * this activity only routes and never stays on screen. onNewIntent handles later links the same
 * way but does not finish. The key is dispatched before SingleActivity.start is called.
 */
package io.amuse.android.presentation.screens.deeplinking

import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.utils.endsWithIgnoreLast
import io.amuse.android.presentation.screens.SingleActivity
import org.reduxkotlin.TypedStore
import javax.inject.Inject

@AndroidEntryPoint
class DeepLinkingActivity : Hilt_DeepLinkingActivity() {

    @Inject
    lateinit var store: TypedStore<*, *>

    @Inject
    lateinit var dispatchWrapper: DispatchWrapper

    // A link matches when it ends with the pattern, either exactly or as checked by endsWithIgnoreLast
    private fun String.matchesPattern(patternRes: Int): Boolean =
        endsWith(getString(patternRes)) || endsWithIgnoreLast(getString(patternRes))

    private fun handleIntent(intent: Intent?) {
        val data = intent?.data?.toString()
        // The first pattern that matches wins, so order matters when a link could end with more
        // than one pattern. A null or unmatched link gives null.
        val tmpData = if (data == null) null else when {
            data.matchesPattern(R.string.app_pattern_studio) -> "deeplink_navigation_show_home"
            data.matchesPattern(R.string.app_pattern_studio_pro) -> "deeplink_navigation_show_pro"
            data.matchesPattern(R.string.app_pattern_studio_streams) -> "deeplink_navigation_show_streams"
            data.matchesPattern(R.string.app_pattern_studio_artist) -> "deeplink_navigation_show_artists"
            data.matchesPattern(R.string.app_pattern_studio_account) -> "deeplink_navigation_show_account"
            data.matchesPattern(R.string.app_pattern_studio_wallet) -> "deeplink_navigation_show_wallet"
            data.matchesPattern(R.string.app_pattern_releases_step_one) -> "deeplink_navigation_show_release"
            data.matchesPattern(R.string.audiomack_auth_callback_success) ->
                "deeplink_navigation_show_artists_and_audiomack_connected"

            // Add new patterns above this value
            else -> null
        }
        // With no key nothing is dispatched, yet SingleActivity is still started below, so an
        // unknown or missing link just opens the app.
        tmpData?.let {
            dispatchWrapper.dispatch(NavigationAction.SetDeepLinkingData(it))
        }
        SingleActivity.start(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}
