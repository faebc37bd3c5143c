package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.runtime.State
import io.amuse.android.domain.model.release.Release

/**
 * The release that the release-info state currently holds.
 */
internal fun State<Release?>.releaseFromState(): Release? = value
