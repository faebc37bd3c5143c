/*
 * Immutable result of a cover art upload: the file name it concerns and whether it succeeded, set
 * once in the constructor and only read afterward.
 */
package io.amuse.android.core.repository.api.model.broadcasts;

public class CoverArtComplete {

    private String filename;
    private boolean isSuccess;

    public CoverArtComplete(String filename, boolean isSuccess) {
        this.filename = filename;
        this.isSuccess = isSuccess;
    }

    public String getFilename() {
        return filename;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
