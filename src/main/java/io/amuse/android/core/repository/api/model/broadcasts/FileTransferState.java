/*
 * Snapshot of an S3 TransferUtility transfer: its state, an opaque identifier, the transfer id,
 * byte progress and a free-form type tag. The is* checks put the TransferState constant on the
 * left, so a null state returns false instead of throwing. Only setTransferStateFailed changes the
 * state after construction, which lets a caller mark a transfer failed after the fact.
 */
package io.amuse.android.core.repository.api.model.broadcasts;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

public class FileTransferState {

  private TransferState transferState;
  private Object identifierId;
  private Integer transferId;

  private long bytesCount;
  private long bytesTotal;

  private String type;

  public FileTransferState(Object identifierId, Integer transferId, TransferState transferState) {
    this.identifierId = identifierId;
    this.transferId = transferId;
    this.transferState = transferState;
  }

  public FileTransferState(Object identifierId, Integer transferId, TransferState transferState, long bytesCount, long bytesTotal) {
    this.identifierId = identifierId;
    this.transferId = transferId;
    this.transferState = transferState;
    this.bytesCount = bytesCount;
    this.bytesTotal = bytesTotal;
  }

  /**
   * Leaves the identifier, transfer id and type null and both byte counts at 0.
   */
  public FileTransferState(TransferState transferState) {
    this.transferState = transferState;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getType() {
    return type;
  }

  public void setIdentifierId(Object identifierId) {
    this.identifierId = identifierId;
  }

  public Object getIdentifierId() {
    return identifierId;
  }

  public boolean isCompleted() {
    return TransferState.COMPLETED.equals(transferState);
  }

  public boolean isFailed() {
    return TransferState.FAILED.equals(transferState);
  }

  public boolean isInProgress() {
    return TransferState.IN_PROGRESS.equals(transferState);
  }

  public boolean isWaitingForNetwork() {
    return TransferState.WAITING_FOR_NETWORK.equals(transferState);
  }

  public void setTransferStateFailed() {
    transferState = TransferState.FAILED;
  }

  public long getBytesCount() {
    return bytesCount;
  }

  public long getBytesTotal() {
    return bytesTotal;
  }
}
