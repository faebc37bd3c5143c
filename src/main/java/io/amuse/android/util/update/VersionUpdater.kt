/*
 * start saves the check time and asks Play Core for update info asynchronously. cancel marks the
 * updater as cancelled and closes any shown dialog, so a result that arrives later shows nothing.
 * The static needsSync lets the caller decide whether start is due, from the time start stored.
 */
package io.amuse.android.util.update

import android.app.Activity
import android.app.Dialog
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import io.amuse.android.core.data.preferences.PreferenceHelper
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.util.Intents
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Asks the Play Store at most once a day whether a newer version of the app is published, and
 * offers to open the store page when there is one.
 */
class VersionUpdater(
    private val activity: Activity,
    private val preferenceHelper: PreferenceHelper,
) {

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    private var dialog: Dialog? = null
    private var cancelled = false

    fun start() {
        // The time is saved before the answer arrives, so a failed or cancelled query still counts
        // as the latest check.
        preferenceHelper.setLastVersionCheck(Date())
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (!cancelled && !activity.isFinishing &&
                info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            ) {
                dialog = DialogUtils.showUpdateDialog(activity) { _, _ -> Intents.launchPlaystore(activity) }
            }
        }
    }

    fun cancel() {
        cancelled = true
        dialog?.dismiss()
        dialog = null
    }

    companion object {
        private const val CHECK_INTERVAL_DAYS = 1L

        @JvmStatic
        fun needsSync(preferenceHelper: PreferenceHelper): Boolean {
            val lastCheck = preferenceHelper.lastVersionCheck ?: return true
            val elapsed = Date().time - lastCheck.time
            // Days are truncated: 23 hours elapsed gives 0 and returns false, 24 hours gives 1 and
            // returns true.
            return TimeUnit.MILLISECONDS.toDays(elapsed) >= CHECK_INTERVAL_DAYS
        }
    }
}
