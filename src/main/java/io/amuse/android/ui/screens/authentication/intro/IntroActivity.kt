/*
 * Hosts the intro pages in one fragment container and handles the fragment's sign-in callbacks.
 * Each button first records has_seen_intro as true in the user preferences, then opens the login
 * or signup screen. The signup path also reports a signup start to analytics before it launches.
 */
package io.amuse.android.ui.screens.authentication.intro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.getUserPreferences
import io.amuse.android.core.put
import io.amuse.android.misc.getAnalytics
import io.amuse.android.misc.replaceFragment
import io.amuse.android.ui.screens.authentication.login.LoginActivity
import io.amuse.android.ui.screens.authentication.signup.SignupActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * Gets the pager's button clicks through IntroFragment.OnSignInButtonListener.
 */
class IntroActivity : AppCompatActivity(), IntroFragment.OnSignInButtonListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        replaceFragment(R.id.introFragment, IntroFragment(), true, false)
    }

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, IntroActivity::class.java))
    }

    /**
     * newBase is asserted non-null; ViewPump wraps first, then Sydalio wraps that result.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(Sydalio.wrap(ViewPumpContextWrapper.wrap(newBase!!)))
    }

    override fun onLoginClicked() {
        val userPreferences = getUserPreferences()
        // Because commit = true is not passed, edit writes through apply. That updates the
        // in-memory preferences at once and saves them to disk in the background, before the next
        // screen starts.
        userPreferences.edit {
            put("has_seen_intro", true)
        }
        LoginActivity.start(this)
    }

    override fun onSignupClicked() {
        val userPreferences = getUserPreferences()
        userPreferences.edit {
            put("has_seen_intro", true)
        }
        getAnalytics().trackSignupStart()
        SignupActivity.start(this)
    }
}
