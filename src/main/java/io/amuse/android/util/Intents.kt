/*
 * Opens this app's own store listing. It tries the market: scheme first and, when no activity
 * handles that, falls back to the web page for the same package name.
 */
package io.amuse.android.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

object Intents {

    @JvmStatic
    fun launchPlaystore(activity: Activity?) {
        // A null activity makes this a no-op.
        if (activity == null) return
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // If nothing handles the web link either, the second ActivityNotFoundException is not
            // caught here.
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}
