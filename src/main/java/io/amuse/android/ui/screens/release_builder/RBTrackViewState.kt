/*
 * Track view states carrying mutable details; enum constants are singletons, so every user of a
 * constant shares them.
 */
package io.amuse.android.ui.screens.release_builder

enum class RBTrackViewState {
    DEFAULT, LOADING_FROM_LOCAL, UPLOADING, ERROR, COMPLETE;

    var progress: Long = 0L
    var progressTotal: Long = 0L
    var filename: String? = null
    var source: RBTrackFileSource = RBTrackFileSource.PHONE
    var error: String? = null
}
