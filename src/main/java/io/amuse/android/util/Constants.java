/*
 * Holds app-wide fixed lists and build-flavor switches.
 */
package io.amuse.android.util;

public class Constants {
    public static final String[] DISABLED_COUNTRIES = new String[]{"US", "CA", "MX", "PK", "IN"};
    public static final Integer[] DISABLED_STORES = new Integer[]{3, 6};
    /**
     * Lowercase suffixes, each beginning with a space or a hyphen.
     */
    public static final String[] RELEASE_TITLE_DISALLOWED_END = new String[]{" ep", "-ep", "- ep", "-single", "- single"};

    /**
     * The flavor and debug checks return fixed values: staging false, production true, debug
     * false.
     */
    public static boolean isFlavorStag() {
        return false;
    }

    public static boolean isFlavorProd() {
        return true;
    }

    public static boolean isDebugMode() {
        return false;
    }
}
