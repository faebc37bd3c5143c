/*
 * Loading outcomes; cancellableApiCall produces Success or Failure.
 */
package io.amuse.android.util

enum class LoadingState {
    Loading,
    Success,
    Failure,
}
