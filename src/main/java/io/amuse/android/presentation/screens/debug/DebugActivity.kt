/*
 * Hosts the debug dialog on an empty, portrait-locked screen and closes itself when the dialog
 * reports dismissal. onCreate shows the dialog after a 500 ms delay, and only when none tagged
 * "debug" is attached yet. onDismiss finishes the activity after another 500 ms.
 */
package io.amuse.android.presentation.screens.debug

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import timber.log.Timber

@AndroidEntryPoint
class DebugActivity : Hilt_DebugActivity(), DebugDialog.Listener {
    private var dialog: DebugDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_empty)

        // A failure to lock the orientation is only logged, and setup still goes on.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            Timber.e(e)
        }

        // Showing the dialog is deferred half a second rather than done inside onCreate. A
        // recreated activity already has its dialog back from the fragment manager.
        if (supportFragmentManager.findFragmentByTag("debug") == null) {
            Handler(Looper.getMainLooper())
                .postDelayed({
                    showDebugDialog()
                }, 500)
        }
    }

    private fun showDebugDialog() {
        val dlg = DebugDialog.newInstance()
        // The "debug" tag is what onCreate looks up to avoid a second dialog after recreation.
        dlg.show(supportFragmentManager, "debug")
        dialog = dlg
    }

    /**
     * The dialog calls this through DebugDialog.Listener, and it is the only path here that
     * finishes the activity.
     */
    override fun onDismiss() {
        Handler(Looper.getMainLooper())
            .postDelayed({
                finish()
            }, 500)
    }

    companion object
}
