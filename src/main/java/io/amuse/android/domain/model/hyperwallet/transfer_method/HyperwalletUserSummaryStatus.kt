/*
 * Lists three statuses, each storing its own name as value; used by HyperwalletTRM and
 * HyperwalletPayeeSummary.
 */
package io.amuse.android.domain.model.hyperwallet.transfer_method

enum class HyperwalletUserSummaryStatus(val value: String) {
    ACTIVATED("ACTIVATED"), LOCKED("LOCKED"), PRE_ACTIVATED("PRE_ACTIVATED"),
}
