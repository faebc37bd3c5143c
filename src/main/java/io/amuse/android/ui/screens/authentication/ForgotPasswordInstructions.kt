/*
 * Confirmation screen shown after a reset request succeeds. Its next button records the
 * password-retrieve analytics event, opens LoginActivity and finishes itself, so the screen drops
 * off the back stack.
 */
package io.amuse.android.ui.screens.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.sydalio.android.Sydalio
import io.amuse.android.App
import io.amuse.android.R
import io.amuse.android.ui.screens.authentication.login.LoginActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper

class ForgotPasswordInstructions : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.instructions_forgot_password)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        findViewById<Button>(R.id.btnNext_instructions).setOnClickListener(View.OnClickListener {
            // The event is tracked before navigation, so it is recorded on every tap of the
            // button.
            App.appComponent.analytics.trackPasswordRetrieve()
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            finish()
        })
    }

    override fun attachBaseContext(newBase: Context?) {
        // The context is wrapped the same way as in ForgotPasswordActivity, and the incoming
        // context must be non-null.
        super.attachBaseContext(Sydalio.wrap(ViewPumpContextWrapper.wrap(newBase!!)))
    }
}
