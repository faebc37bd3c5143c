/*
 * Events posted on the RxEventBus for file transfers: one wraps a FileTransferState snapshot, the
 * other a cover-art completion record.
 */
package io.amuse.android.data.services.fileTransfer

import io.amuse.android.data.services.fileTransfer.coverArt.CoverArtComplete
import io.amuse.android.util.rx.BaseRxBusEvent

sealed class FileTransferEvent : BaseRxBusEvent() {
    data class FileTransferStateEvent(val state: FileTransferState) : FileTransferEvent()
    data class CoverArtCompleteEvent(val coverArtComplete: CoverArtComplete) : FileTransferEvent()
}
