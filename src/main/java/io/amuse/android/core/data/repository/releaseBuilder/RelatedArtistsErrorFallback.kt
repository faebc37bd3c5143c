package io.amuse.android.core.data.repository.releaseBuilder

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

// Reports the failure and falls back to no related artists.
internal suspend fun <T> relatedArtistsErrorFallback(e: Throwable): List<T> {
    // The exception is recorded before returning, so callers get an empty list instead of an
    // error.
    Firebase.crashlytics.recordException(e)
    return emptyList()
}
