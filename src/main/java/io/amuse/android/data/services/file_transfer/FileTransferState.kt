/*
 * Mutable snapshot of one transfer that is posted to subscribers. Callers read identifierId, type
 * and the byte counts directly. The raw id and state stay private and are exposed only through
 * four boolean state checks.
 */
package io.amuse.android.data.services.file_transfer

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState

class FileTransferState {

    var identifierId: Any? = null
    var type: String? = null

    /**
     * Private with no getter, so nothing outside the class can read the transfer id.
     */
    private var transferId: Int? = null
    private var transferState: TransferState? = null

    var bytesCount: Long = 0
        private set
    var bytesTotal: Long = 0
        private set

    /**
     * Leaves identifierId and transferId null and both byte counts at 0, as when a cover art
     * upload has no file.
     */
    constructor(transferState: TransferState) {
        this.transferState = transferState
    }

    constructor(identifierId: Any?, transferId: Int?, transferState: TransferState) {
        this.identifierId = identifierId
        this.transferId = transferId
        this.transferState = transferState
    }

    constructor(
        identifierId: Any?,
        transferId: Int?,
        transferState: TransferState,
        bytesCount: Long,
        bytesTotal: Long
    ) {
        this.identifierId = identifierId
        this.transferId = transferId
        this.transferState = transferState
        this.bytesCount = bytesCount
        this.bytesTotal = bytesTotal
    }

    /**
     * Each flag is false for any other state; for example, PAUSED makes all four false.
     */
    val isCompleted: Boolean
        get() = TransferState.COMPLETED == transferState
    val isFailed: Boolean
        get() = TransferState.FAILED == transferState
    val isInProgress: Boolean
        get() = TransferState.IN_PROGRESS == transferState
    val isWaitingForNetwork: Boolean
        get() = TransferState.WAITING_FOR_NETWORK == transferState

}
