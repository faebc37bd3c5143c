/*
 * Records the throwable with Firebase Crashlytics, then returns null so call sites can produce a
 * null result.
 */
package io.amuse.android.core.data.repository.releaseBuilder

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

internal fun recordContributorRemoteError(e: Throwable): Nothing? {
    Firebase.crashlytics.recordException(e)
    return null
}
