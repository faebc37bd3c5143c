/*
 * Reports whether the context resolves to an activity whose lifecycle has reached at least
 * CREATED.
 */
package io.amuse.android.presentation.compose.util

import android.content.Context
import androidx.lifecycle.Lifecycle
import io.amuse.android.util.extension.activity

fun Context.exist(): Boolean {
    val activity = this.activity
    return when {
        activity == null -> false
        // CREATED, STARTED and RESUMED give true; INITIALIZED and DESTROYED fall through to false.
        activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) -> true

        else -> false
    }
}
