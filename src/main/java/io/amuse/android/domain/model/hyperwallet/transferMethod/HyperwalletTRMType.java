/*
 * Transfer-method types, each with a string value equal to its constant name and a display label
 * from toReadable().
 */
package io.amuse.android.domain.model.hyperwallet.transferMethod;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HyperwalletTRMType {
    BANK_ACCOUNT("BANK_ACCOUNT"),
    PAYPAL_ACCOUNT("PAYPAL_ACCOUNT"),
    WIRE_ACCOUNT("WIRE_ACCOUNT");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    HyperwalletTRMType(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getValue() {
        return value;
    }

    /**
     * Switches on ordinal(), so the labels depend on declaration order: PAYPAL_ACCOUNT has ordinal
     * 1 and gives "Paypal account". Reordering the constants would swap labels, and a new constant
     * would reach the default branch and throw NoWhenBranchMatchedException.
     */
    public final String toReadable() {
        String readable;
        switch(this.ordinal()) {
            case 0:
                readable = "Bank account";
                break;
            case 1:
                readable = "Paypal account";
                break;
            case 2:
                readable = "Wire transfer";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return readable;
    }
}
