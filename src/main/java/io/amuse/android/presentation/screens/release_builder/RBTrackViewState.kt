/*
 * Track states. Each constant holds mutable progress, error and filename values that every
 * reference to that constant shares.
 */
package io.amuse.android.presentation.screens.release_builder

enum class RBTrackViewState {
    DEFAULT,
    LOADING_FROM_LOCAL,
    UPLOADING,
    ERROR,
    COMPLETE
    ;

    var progressTotal: Long = 0L
    var progress: Long = 0L
    var error: String? = null
    var filename: String? = null
}
