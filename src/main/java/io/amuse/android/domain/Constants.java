/*
 * Holds app-wide fixed values: build flags that return hard-coded results, and a list of
 * disallowed release-title endings.
 */
package io.amuse.android.domain;

public final class Constants {
    public static final Constants INSTANCE = new Constants();
    private static final String[] DISABLED_COUNTRIES = new String[]{"US", "CA", "MX", "PK", "IN"};
    private static final Integer[] DISABLED_STORES = new Integer[]{3, 6};
    /**
     * Entries are lowercase and cover spacing and punctuation variants of the same words, such as
     * " ep", "-ep" and "- ep".
     */
    public static final String[] RELEASE_TITLE_DISALLOWED_END = new String[]{" ep", "-ep", "- ep", "-single", "- single", "(ep)", "(single)"};

    private Constants() {
    }



    /**
     * Returns a constant result with no runtime check.
     */
    public static boolean isDebugMode() {
        return false;
    }

    public static boolean isFlavorStag() {
        return false;
    }

    public static boolean isFlavorProd() {
        return true;
    }


    public static String[] getRELEASE_TITLE_DISALLOWED_END() {
        return RELEASE_TITLE_DISALLOWED_END;
    }
}
