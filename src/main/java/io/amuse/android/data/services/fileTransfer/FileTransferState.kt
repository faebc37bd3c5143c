/*
 * A mutable snapshot of one transfer, built from a TransferState plus optional ids and byte
 * counts, with boolean helpers that test the state.
 */
package io.amuse.android.data.services.fileTransfer

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState

class FileTransferState {
    constructor(transferState: TransferState) {
        this.transferState = transferState
    }

    /**
     * Byte counts stay 0 when the state is built through this constructor or the one-argument one.
     */
    constructor(identifierId: Any?,transferId: Int?,transferState: TransferState,) {
        this.identifierId = identifierId
        this.transferId = transferId
        this.transferState = transferState
    }

    constructor(identifierId: Any?,transferId: Int?,transferState: TransferState,bytesCount: Long,bytesTotal: Long) {
        this.identifierId = identifierId
        this.transferId = transferId
        this.transferState = transferState
        this.bytesCount = bytesCount
        this.bytesTotal = bytesTotal
    }

    var bytesCount: Long = 0
        private set
    var bytesTotal: Long = 0
        private set
    /**
     * Left publicly settable so that a receiver can tag the state after construction, as the
     * cover-art service does with the file name and type.
     */
    var identifierId: Any? = null
    var type: String? = null
    private var transferId:Int? = null
    private var transferState: TransferState

    val isCompleted: Boolean
        get() = transferState == TransferState.COMPLETED

    val isFailed: Boolean
        get() = transferState == TransferState.FAILED

    val isInProgress: Boolean
        get() = transferState == TransferState.IN_PROGRESS

    val isWaitingForNetwork: Boolean
        get() = transferState == TransferState.WAITING_FOR_NETWORK
}
