/*
 * Number helpers: lenient string-to-double parsing and short k/m/b/t formatting of longs.
 */
package io.amuse.android.util;

public final class UtilNumber {
    private static final char[] magnitudes = new char[]{'k', 'm', 'b', 't'};

    /**
     * Null or unparseable input yields 0.0 rather than an exception.
     */
    public static Double formatStringToDouble(String value) {
        try {
            if (value != null) {
                return Double.parseDouble(value);
            } else {
                return 0D;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return 0D;
    }

    public static String prettifyNumber(long num) {
        // Too small to negate safely
        if (num <= -9200000000000000000L)
            return "-9.2E";

        long absValue = num < 0 ? -num : num;
        String sign = num < 0 ? "-" : "";

        if (absValue < 1000)
            return sign + absValue;

        int index = -1;

        // Each pass divides by 1000 and moves one magnitude up, and digits are cut rather than
        // rounded: 1500 gives "1.5k", 2050 gives "2k", 15000 gives "15k", 1234567 gives "1.2m".
        while (true) {
            index++;

            if (absValue < 10000) {
                // One decimal is shown only below 10000 of the current unit, and only when that
                // digit is nonzero.
                if (absValue % 1000 >= 100)
                    return sign + (absValue / 1000) + "." + (absValue % 1000 / 100) + magnitudes[index];
            }

            absValue /= 1000;

            if (absValue < 1000) {
                return sign + absValue + magnitudes[index];
            }
        }
    }
}
