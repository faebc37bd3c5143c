/*
 * Routes an incoming deep link to a navigation target when a stored user session exists, and
 * otherwise sends the user to the intro screen. onCreate injects dependencies, checks the session,
 * dispatches, and then finishes, so the activity never stays on screen. onNewIntent repeats the
 * dispatch for a link delivered to a running instance. handleIntent turns the URL's suffix into a
 * navigation key string and passes it, possibly null, to NavigationActivity.
 */
package io.amuse.android.ui.screens.deeplinking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sydalio.android.Sydalio
import io.amuse.android.App
import io.amuse.android.R
import io.amuse.android.core.repository.preferences.PreferenceHelper
import io.amuse.android.ui.screens.authentication.intro.IntroActivity
import io.amuse.android.ui.screens.navigation.NavigationActivity
import javax.inject.Inject

class DeepLinkingActivity : AppCompatActivity() {

    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before the session check below, because reading the lateinit
        // preferenceHelper before it is set throws.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        if (preferenceHelper.getUserSessionData() != null)
            handleIntent(intent)
        else
            IntroActivity.start(this)

        // finish runs after either branch, so this activity is gone once it has handed off.
        finish()
    }

    /**
     * A link that arrives at a live instance is dispatched directly, without the session check
     * done in onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        // A null intent or an intent without data gives a null url; every endsWith test then fails
        // and the result is null.
        val url = intent?.data?.toString()

        // Map the deep link suffix to the navigation target; unknown links yield null
        val result = when {
            // The branches are tried from top to bottom and the first suffix that matches wins, so
            // if one pattern ended another, the earlier line would take the link.
            url?.endsWith(getString(R.string.app_pattern_studio)) == true -> "deeplink_navigation_show_home"
            url?.endsWith(getString(R.string.app_pattern_studio_pro)) == true -> "deeplink_navigation_show_pro"
            url?.endsWith(getString(R.string.app_pattern_studio_streams)) == true -> "deeplink_navigation_show_streams"
            url?.endsWith(getString(R.string.app_pattern_studio_artist)) == true -> "deeplink_navigation_show_artists"
            url?.endsWith(getString(R.string.app_pattern_studio_account)) == true -> "deeplink_navigation_show_account"
            url?.endsWith(getString(R.string.app_pattern_studio_wallet)) == true -> "deeplink_navigation_show_wallet"
            url?.endsWith(getString(R.string.app_pattern_releases_step_one)) == true -> "deeplink_navigation_show_release"
            else -> null
        }

        NavigationActivity.navigateDeepLink(this, result)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(Sydalio.wrap(newBase))
    }

}
