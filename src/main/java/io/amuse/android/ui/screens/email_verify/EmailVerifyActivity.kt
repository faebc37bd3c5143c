/*
 * Hosts the e-mail verification flow in one fragment container. onCreate sets the layout, toolbar
 * and connectivity view, then puts EmailVerifyFragment in place without back stack or animation.
 * Later screens are swapped in through the public replaceFragment. Back and up first let the
 * current fragment consume the event, then pop the fragment back stack, and finish only when the
 * stack is empty. exitOK sets an OK result and closes, which is how a caller of startForResult
 * learns the flow completed.
 */
package io.amuse.android.ui.screens.email_verify

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.misc.onFragmentBackPressed
import io.amuse.android.misc.replaceFragment
import io.amuse.android.misc.setResultOK
import io.amuse.android.misc.setup
import io.amuse.android.misc.setupToolbar
import io.amuse.android.ui.custom.views.ConnectivityView
import io.github.inflationx.viewpump.ViewPumpContextWrapper

class EmailVerifyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_email_verify_2)
        setupUI()
        setupData()
    }

    private fun setupUI() {
        setupToolbar(this, findViewById<Toolbar>(R.id.toolbar))
        setup(
            findViewById<ConnectivityView>(R.id.connectivity_view),
            findViewById<LinearLayout>(R.id.wrapper),
            this
        )
        // The first screen is kept off the back stack, so a back press on it finds a count of 0
        // and finishes the activity instead of leaving an empty container.
        replaceFragment(EmailVerifyFragment.newInstance(), false, false)
    }

    private fun setupData() {

    }

    override fun onBackPressed() {
        val fm = supportFragmentManager
        // A true return means the fragment handled back itself, and nothing else happens here.
        if (!onFragmentBackPressed()) {
            if (fm.backStackEntryCount > 0) {
                // Popping restores the previous screen, for example from the completion step back
                // to EmailVerifyFragment.
                fm.popBackStackImmediate()
            } else {
                finish()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up in the toolbar takes the same path as the back button.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun attachBaseContext(newBase: Context) {
        // ViewPump wraps the base context first and Sydalio wraps that result, so Sydalio is
        // outermost.
        super.attachBaseContext(Sydalio.wrap(ViewPumpContextWrapper.wrap(newBase)))
    }

    /**
     * Fixes the container id, so fragments can switch screens without knowing the layout;
     * EmailVerifyFragment.goNext relies on this.
     */
    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, animate: Boolean) {
        this.replaceFragment(R.id.fragmentContainer, fragment, addToBackStack, animate)
    }

    fun exitOK() {
        setResultOK()
        finish()
    }

    companion object {
        fun startForResult(context: Activity) {
            // 160 is the request code of the e-mail verification flow
            context.startActivityForResult(Intent(context, EmailVerifyActivity::class.java), 160)
        }
    }
}
