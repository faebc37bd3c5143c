/*
 * Shows the splash layout, initialises app settings, then routes straight to the main navigation
 * screen when a user session exists or to sign-up otherwise. It finishes itself right after
 * launching the next screen.
 */
package io.amuse.android.presentation.screens.splash

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.AppSettings
import io.amuse.android.databinding.SplashActivityBinding
import io.amuse.android.domain.interactors.DelaySingleUseCase
import io.amuse.android.domain.interactors.user.UserSessionUseCase
import io.amuse.android.presentation.screens.authentication.signup.SignupActivity
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import javax.inject.Inject

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    companion object

    @Inject
    lateinit var delay: DelaySingleUseCase

    @Inject
    lateinit var userSessionUseCase: UserSessionUseCase

    lateinit var binding: SplashActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SplashActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs before navigateNext, so settings are initialised before the next screen is
        // launched.
        AppSettings.init(this)

        navigateNext()
    }

    private fun navigateNext() {
        // The bar is hidden because routing happens at once in onCreate, with nothing awaited.
        binding.progressBar.visibility = View.GONE
        if (userSessionUseCase.isLogged) {
            NavigationActivity.start(this)
        } else {
            SignupActivity.start(this)
        }
        // Finishing after starting the next screen means Back from there does not return to the
        // splash.
        finish()
    }
}
