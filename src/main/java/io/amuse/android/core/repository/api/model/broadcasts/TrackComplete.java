/*
 * Pairs a track file name with its final transfer state. It uses the FileTransferState from the
 * file transfer service package, not the class of that name in this package.
 */
package io.amuse.android.core.repository.api.model.broadcasts;

import io.amuse.android.data.services.fileTransfer.FileTransferState;

public class TrackComplete {

  private String filename;
  private FileTransferState state;

  public TrackComplete(String filename, FileTransferState state) {
    this.filename = filename;
    this.state = state;
  }


  public String getFilename() {
    return filename;
  }
  public FileTransferState getState() {
    return state;
  }
}
