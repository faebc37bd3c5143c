/*
 * Lists three transfer method kinds, each storing its name as value, and maps each kind to a
 * display label.
 */
package io.amuse.android.domain.model.hyperwallet.transfer_method

enum class HyperwalletTRMType(val value: String) {
    BANK_ACCOUNT("BANK_ACCOUNT"), PAYPAL_ACCOUNT("PAYPAL_ACCOUNT"), WIRE_ACCOUNT("WIRE_ACCOUNT");

    /**
     * The when covers every constant, so adding a constant needs a new label here.
     */
    fun toReadable(): String {
        return when (this) {
            BANK_ACCOUNT -> "Bank account"
            PAYPAL_ACCOUNT -> "Paypal account"
            WIRE_ACCOUNT -> "Wire transfer"
        }
    }
}
