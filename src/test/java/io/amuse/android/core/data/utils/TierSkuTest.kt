/*
 * Checks TierSku.isGradeChangeUpgrade. Boost to pro is an upgrade and pro to boost is not; an
 * upper-case SKU still matches. A null current tier gives false, and an SKU it cannot match throws
 * NoSuchElementException.
 */
package io.amuse.android.core.data.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TierSkuTest {

    @Test
    fun boostToProIsAnUpgradeButProToBoostIsNot() {
        assertTrue(TierSku.isGradeChangeUpgrade("amuse_boost_yearly", "AMUSE_PRO_YEARLY"))
        assertFalse(TierSku.isGradeChangeUpgrade("amuse_pro_yearly", "amuse_boost_intro_yearly"))
    }

    @Test
    fun noCurrentTierIsNoUpgrade() {
        assertFalse(TierSku.isGradeChangeUpgrade(null, "amuse_pro_yearly"))
    }

    @Test(expected = NoSuchElementException::class)
    fun unknownSkuThrows() {
        TierSku.isGradeChangeUpgrade("amuse_boost_yearly", "amuse_gold_yearly")
    }
}
