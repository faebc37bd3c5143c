package io.amuse.android.domain.redux.subscription

import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.model.subscriptionPlan.SubscriptionPlan
import io.amuse.android.domain.model.user.Tier
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SubscriptionFeatureGateTest {
    private fun subscriptionOn(tier: Tier) = Subscription(
        currentPlan = SubscriptionPlan(
            id = 1, name = tier.name, price = 0.0, periodPrice = 0.0, periodPriceDisplay = "",
            currency = "EUR", period = 1, trialDays = null, appleProductId = null, googleProductId = null,
            googleProductIdIntroductory = null, tier = tier, country = null, introductoryPrice = null
        )
    )

    @Test
    fun aBoostPlanUnlocksPreSavesButNotTeamsOrExtraArtists() {
        val boost = subscriptionOn(Tier.BOOST)
        assertTrue(boost.hasFeature(ItemUpsell.PRE_SAVE))
        assertFalse(boost.hasFeature(ItemUpsell.Invite_your_whole_team))
        assertFalse(ItemUpsell.Add_Multiple_Artists.isAvailable(Tier.BOOST))
        assertTrue(ItemUpsell.Add_Multiple_Artists.isAvailable(Tier.PRO))
    }

    @Test
    fun withoutAPlanNoFeatureIsUnlocked() {
        assertFalse(Subscription().hasFeature(ItemUpsell.Unlimited_Releases))
        assertFalse(subscriptionOn(Tier.FREE).hasFeature(ItemUpsell.Unlimited_Releases))
    }
}
