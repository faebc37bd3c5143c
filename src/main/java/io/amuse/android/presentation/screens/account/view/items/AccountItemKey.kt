/*
 * Lists the account screen's rows in display order. Only the three legal link entries carry a URL,
 * built from a string resource plus a query parameter. Both comparator and itemIndex use
 * declaration order, so reordering the constants reorders the rows.
 */
package io.amuse.android.presentation.screens.account.view.items

import io.amuse.android.R
import io.amuse.android.util.getResString

enum class AccountItemKey(val link: String? = null) {
    PROFILE,
    SUBSCRIPTION,
    SPLITS,
    FIRST_NAME,
    LAST_NAME,
    EMAIL,
    PHONE,
    COUNTRY,
    NEWSLETTER,
    RESEND_VERIFICATION_EMAIL,
    LINKS_HEADER,
    /**
     * Link strings are built once, when the enum class initializes, so they keep the resource
     * values current at that moment.
     */
    TERMS_LINK(getResString(R.string.link_legal_terms_of_use) + "?hide_mobile_banner=true"),
    TERMS_SUBSCRIPTIONS_LINK(getResString(R.string.link_legal_terms_of_use_subscription) + "?hide_mobile_banner=true"),
    PRIVACY_POLICY_LINK(getResString(R.string.link_legal_privacy_policy) + "?hide_mobile_banner=true"),
    LOGOUT,
    VERSION;

    companion object {
        val comparator: Comparator<AccountItemKey>
            get() = compareBy { it.ordinal }
    }

    val itemIndex: Int
        get() {
            return this.ordinal
        }
}
