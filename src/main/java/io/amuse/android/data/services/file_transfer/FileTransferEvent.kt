/*
 * Events posted on the RxEventBus by file transfers: one carries a transfer state update, the
 * other a cover art completion result.
 */
package io.amuse.android.data.services.file_transfer

import io.amuse.android.data.services.file_transfer.cover_art.CoverArtComplete
import io.amuse.android.util.rx.BaseRxBusEvent

sealed class FileTransferEvent : BaseRxBusEvent() {
    data class FileTransferStateEvent(val state: FileTransferState) : FileTransferEvent()
    data class CoverArtCompleteEvent(val coverArtComplete: CoverArtComplete) : FileTransferEvent()
}
