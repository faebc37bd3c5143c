/*
 * Lists the subscription product ids with their tier ranks. Boost variants rank 0 and pro variants
 * rank 1, so trial and non-trial versions of the same plan rank equal, and switching between them
 * counts as neither an upgrade nor a downgrade.
 */
package io.amuse.android.core.repository.googleplaybilling

enum class TierSku(val tierSkuName: String, val tierValue: Int) {
    AMUSE_BOOST_YEARLY("amuse_boost_yearly", 0),
    AMUSE_PRO_YEARLY("amuse_pro_yearly", 1),

    AMUSE_BOOST_TRIAL_YEARLY("amuse_boost_trial_yearly", 0),
    AMUSE_PRO_TRIAL_YEARLY("amuse_pro_trial_yearly", 1);

    companion object {
        fun names(): List<String> {
            return values().map { it.tierSkuName }
        }

        fun valueByName(name: String): Int {
            // The match ignores case and throws NoSuchElementException when the name is unknown.
            return values().first { it.tierSkuName.equals(name, true) }.tierValue
        }

        fun isGradeChangeUpgrade(oldSubscriptionSku: String?, new: String): Boolean {
            // A null old sku, meaning no subscription, always gives false. Example:
            // amuse_boost_trial_yearly to amuse_pro_yearly gives 1 > 0, which is true.
            oldSubscriptionSku?.let {
                return (valueByName(new) > valueByName(oldSubscriptionSku))
            } ?: return false
        }

        fun isGradeChangeDowngrade(oldSubscriptionSku: String?, new: String): Boolean {
            oldSubscriptionSku?.let {
                return (valueByName(new) < valueByName(oldSubscriptionSku))
            } ?: return false
        }
    }
}
