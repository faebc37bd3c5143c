/*
 * Where a track file was picked from: phone or Dropbox.
 */
package io.amuse.android.ui.screens.release_builder

enum class RBTrackFileSource {
    PHONE, DROPBOX
}
