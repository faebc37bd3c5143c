/*
 * Wraps a TakedownReason for the reason list, recomputing its readable text through toReadable on
 * every read.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.items

import io.amuse.android.domain.model.release.TakedownReason
import io.amuse.android.domain.model.release.toReadable

class TakedownReasonItem(val reason: TakedownReason) {

    val string: String
        get() = reason.toReadable()
}
