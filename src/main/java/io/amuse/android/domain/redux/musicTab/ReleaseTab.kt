package io.amuse.android.domain.redux.musicTab

import kotlinx.serialization.Serializable

/**
 * The music tab's release filters, in the order the tabs are shown.
 */
@Serializable
enum class ReleaseTab {
    IN_PROGRESS,
    SENT_TO_STORES,
    TAKEN_DOWN
}
