/*
 * Lists two transfer method statuses, each storing its own name as value.
 */
package io.amuse.android.domain.model.hyperwallet.transfer_method

enum class HyperwalletTRMStatus(val value: String) {
    ACTIVATED("ACTIVATED"), LOCKED("LOCKED"),
}
