/*
 * Keeps the latest finished cover art and track upload outcome seen on an Otto bus and hands each
 * back through a producer method. It registers itself in the constructor, so producers can answer
 * as soon as an instance exists; until a matching final state arrives, each returns null.
 */
package io.amuse.android.core.services

import com.squareup.otto.Bus
import com.squareup.otto.Produce
import com.squareup.otto.Subscribe
import io.amuse.android.data.services.fileTransfer.coverArt.CoverArtComplete
import io.amuse.android.data.services.fileTransfer.FileTransferState
import io.amuse.android.core.repository.api.model.broadcasts.TrackComplete

class BusSubscribers(bus: Bus) {

    init {
        bus.register(this)
    }

    private var trackComplete: TrackComplete? = null
    private var coverArtComplete: CoverArtComplete? = null

    @Subscribe
    fun onFileTransferUpdate(state: FileTransferState) {
        // A non-null identifierId that is not a String throws here on the cast.
        val fileName = if (state.identifierId != null) state.identifierId as String else null
        // Type strings other than these two leave both stored outcomes untouched.
        when (state.type) {
            "file_transfer_coverart" -> {
                // States that are neither completed nor failed keep the previously stored outcome.
                if (state.isCompleted) {
                    coverArtComplete = CoverArtComplete(fileName, true)
                } else if (state.isFailed) {
                    coverArtComplete = CoverArtComplete(fileName, false)
                }
            }
            "file_transfer_track" -> {
                if (state.isCompleted || state.isFailed) {
                    trackComplete = TrackComplete(fileName, state)
                }
            }
        }
    }

    /**
     * Otto calls a producer when a subscriber for its type registers; a null result delivers
     * nothing.
     */
    @Produce
    fun sendCompleteCoverArtRequest(): CoverArtComplete? = coverArtComplete

    @Produce
    fun sendTrackCompleteRequest(): TrackComplete? = trackComplete

}
