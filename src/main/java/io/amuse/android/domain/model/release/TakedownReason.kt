package io.amuse.android.domain.model.release

import io.amuse.android.R
import io.amuse.android.util.getResStringArray
import kotlinx.serialization.Serializable

/**
 * Why the artist takes a release down; key is the value sent to the server.
 */
@Serializable
enum class TakedownReason(val key: String) {
    DISLIKE("dislike"),
    SWITCHING_DISTRIBUTOR("switching_distributor"),
    CHANGING_AUDIO_FILE("changing_audio_file"),
    CHANGING_ISRC("changing_isrc"),
    SIGNED_WITH_LABEL("signed_with_label"),
    OTHER("other"),
}

/**
 * The reason as the user reads it: the entry of the takedown_reasons array at the reason's
 * position, as the takedown survey screen shows it.
 */
fun TakedownReason.toReadable(): String = getResStringArray(R.array.takedown_reasons)[ordinal]
