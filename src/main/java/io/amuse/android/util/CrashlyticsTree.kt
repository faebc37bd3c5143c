/*
 * Timber tree that sends each log line to Firebase Crashlytics as a text entry and records any
 * attached throwable as an exception report.
 */
package io.amuse.android.util

import android.util.Log

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import timber.log.Timber

/**
 * A tree which logs important information for crash reporting.
 */
class CrashlyticsTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Maps the Android Log priority constants to their names; any other integer becomes
        // UNKNOWN.
        val logPriority = when (priority) {
            Log.VERBOSE -> "VERBOSE"
            Log.DEBUG -> "DEBUG"
            Log.INFO -> "INFO"
            Log.WARN -> "WARN"
            Log.ERROR -> "ERROR"
            Log.ASSERT -> "ASSERT"
            else -> "UNKNOWN"
        }
        Firebase.crashlytics.log("priority: $logPriority tag: $tag message: $message")
        // Only calls that carry a throwable create an exception report; plain messages are just
        // logged.
        t?.let {
            Firebase.crashlytics.recordException(t)
        }
    }
}
