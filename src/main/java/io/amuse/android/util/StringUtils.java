/*
 * Small string helpers: list joining, email and phone checks against Android's Patterns, and
 * copying text to the system clipboard.
 */
package io.amuse.android.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.List;

public class StringUtils {
    public static String join(List<String> list) {
        return join(list, null);
    }

    /**
     * The separator follows every element, the last one included, so ["a","b"] with "," gives
     * "a,b,". A null separator concatenates plainly, an empty list gives "", and a null list
     * throws NullPointerException.
     */
    public static String join(List<String> list, String separator) {
        StringBuilder stringBuilder = new StringBuilder();

        for (String str : list) {
            stringBuilder.append(str);

            if (separator != null) {
                stringBuilder.append(separator);
            }
        }

        return stringBuilder.toString();
    }

    public static boolean isValidEmail(CharSequence target) {
        // Empty or null input is rejected before the pattern is tried.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isValidPhone(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.PHONE.matcher(target).matches();
    }

    public static void copyToClipBoard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);

        // getSystemService may return null, and the copy is then silently skipped.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
    }
}
