/*
 * Picks the first real screen at launch: after injection and app settings setup, it opens the
 * intro flow when no user session data is stored and the main navigation screen otherwise, then
 * finishes so this screen is not left on the back stack.
 */
package io.amuse.android.ui.screens.splash

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.sydalio.android.Sydalio

import io.amuse.android.App
import io.amuse.android.AppSettings
import io.amuse.android.core.repository.preferences.PreferenceHelper
import io.amuse.android.ui.screens.authentication.intro.IntroActivity
import io.amuse.android.ui.screens.navigation.NavigationActivity

import javax.inject.Inject

class SplashActivity : AppCompatActivity() {
    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the session check below, because reading the lateinit
        // preferenceHelper before it is set throws UninitializedPropertyAccessException.
        App.appComponent.inject(this)
        AppSettings.init(this)
        when (preferenceHelper.userSessionData) {
            null ->
                IntroActivity.start(this)
            else ->
                NavigationActivity.start(this)
        }
        finish()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(Sydalio.wrap(newBase))
    }

    companion object {}
}
