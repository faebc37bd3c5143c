/*
 * Shows the debug dialog over an empty portrait screen. onCreate schedules it half a second later,
 * and showDebugDialog defers it to onPostResume when state is already saved. The dialog's
 * dismissal callback finishes the activity after another half-second delay.
 */
package io.amuse.android.ui.screens.debug

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.sydalio.android.Sydalio
import io.amuse.android.R

class DebugActivity : AppCompatActivity(), DebugDialog.Listener {

    private var dialog: DebugDialog? = null

    private var pendingShow = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_empty)
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
        }
        // After recreation the fragment manager restores the existing dialog, so the tag check
        // keeps a second copy from being added.
        if (supportFragmentManager.findFragmentByTag("debug") == null) {
            Handler().postDelayed({
                showDebugDialog()
            }, 500)
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        if (pendingShow) {
            pendingShow = false
            showDebugDialog()
        }
    }

    private fun showDebugDialog() {
        // Showing a DialogFragment after state is saved throws, so the request is flagged here and
        // replayed by onPostResume.
        if (supportFragmentManager.isStateSaved) {
            pendingShow = true
            return
        }
        dialog = DebugDialog.newInstance()
        dialog?.show(supportFragmentManager, "debug")
    }

    override fun onDismiss() {
        Handler().postDelayed({
            finish()
        }, 500)
    }

    /**
     * Wrapping the base context lets Sydalio supply the strings this activity looks up.
     */
    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(Sydalio.wrap(context))
    }

    companion object
}
