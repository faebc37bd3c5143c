/*
 * Shows the forgot-password instructions screen. Its toolbar Up arrow closes the screen. Its next
 * button records a password-retrieve analytics event, opens SingleActivity at sign-in and closes
 * this screen.
 */
package io.amuse.android.presentation.screens.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.sydalio.android.Sydalio

import dagger.hilt.android.AndroidEntryPoint

import io.amuse.android.R
import io.amuse.android.misc.analytics.AppAnalytics
import io.amuse.android.presentation.screens.SingleActivity

import javax.inject.Inject

@AndroidEntryPoint
class ForgotPasswordInstructions : AppCompatActivity() {

    /**
     * Hilt fills this in during super.onCreate, so it is set before the button can be tapped.
     */
    @Inject
    lateinit var analytics: AppAnalytics

    override fun attachBaseContext(newBase: Context) {
        // Sydalio wraps the base context before the activity attaches it, so resources resolved
        // by this activity come through that wrapper.
        super.attachBaseContext(Sydalio.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.instructions_forgot_password)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        // Because of the safe call, a layout without this button just leaves no listener attached.
        findViewById<Button>(R.id.btnNext_instructions)?.setOnClickListener {
            analytics.trackPasswordRetrieve()
            SingleActivity.start(this, "sign_in")
            // Finishing after starting SingleActivity takes this screen off the back stack, so
            // Back from sign-in does not return here.
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up closes the screen instead of navigating to a parent, and the method then returns
        // false.
        finish()
        return false
    }
}
