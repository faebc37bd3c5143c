package com.sydalio.android;

/**
 * Told when an update of the localization has finished.
 */
public interface SydalioCallback {
    /**
     * @param success true if the update reached the server and its data was stored
     */
    void onLocalizeFinished(boolean success);
}
