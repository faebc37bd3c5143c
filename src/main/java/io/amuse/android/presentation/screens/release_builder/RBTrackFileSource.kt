/*
 * Lists the two sources a release builder track file can come from.
 */
package io.amuse.android.presentation.screens.release_builder

enum class RBTrackFileSource {
    PHONE,
    DROPBOX,
}
