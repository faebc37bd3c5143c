package localize.core.internal;

/**
 * Why the local Sydalio database could not be used; current stays null while nothing failed.
 */
public final class SdkErrorState {

    public enum ErrorType {
        /** The settings resource is missing or lacks what the SDK needs. */
        SETTINGS_FILE_OUTDATED,
        /** The device had no space left to store the database. */
        NO_MEMORY_LEFT
    }

    public static volatile ErrorType current = null;

    private SdkErrorState() {
    }
}
