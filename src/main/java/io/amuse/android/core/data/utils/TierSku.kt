/*
 * Maps Play subscription SKU names to a tier rank and compares two SKUs by rank to decide whether
 * a plan change is an upgrade or a downgrade.
 */
package io.amuse.android.core.data.utils

/**
 * tierValue is a rank, not an id: every boost SKU is 0 and every pro SKU is 1, so changing between
 * intro and plain boost is neither an upgrade nor a downgrade.
 */
enum class TierSku(val tierSkuName: String, val tierValue: Int) {
    AMUSE_BOOST_YEARLY("amuse_boost_yearly", 0),
    AMUSE_PRO_YEARLY("amuse_pro_yearly", 1),

    AMUSE_BOOST_WITH_INTRO_YEARLY("amuse_boost_intro_yearly", 0),

    @Deprecated(message = "")
    AMUSE_BOOST_TRIAL_YEARLY("amuse_boost_trial_yearly", 0),

    @Deprecated(message = "")
    AMUSE_PRO_TRIAL_YEARLY("amuse_pro_trial_yearly", 1);

    companion object {

        fun names(): List<String> {
            return values().map { it.tierSkuName }
        }

        // Throws NoSuchElementException for an unknown SKU name
        fun valueByName(name: String): Int {
            return values().first { it.tierSkuName.equals(other = name, ignoreCase = true) }.tierValue
        }

        /**
         * With no current tier this returns false; otherwise, for example, boost (0) to pro (1)
         * gives 0 < 1, so true.
         */
        fun isGradeChangeUpgrade(currentTier: String?, new: String): Boolean {
            if (currentTier == null) return false
            val currentTierValue = valueByName(currentTier)
            val newTierValue = valueByName(new)

            return (currentTierValue < newTierValue)
        }

        /**
         * An unknown SKU name in either argument throws from valueByName, not false.
         */
        fun isGradeChangeDowngrade(currentTier: String?, new: String): Boolean {
            if (currentTier == null) return false
            val currentTierValue = valueByName(currentTier)
            val newTierValue = valueByName(new)

            return (currentTierValue > newTierValue)
        }
    }
}
