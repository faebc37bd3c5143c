/*
 * Checks subscription feature gates and subscriptionReducer: which ItemUpsell features a plan's
 * tier unlocks, that storing a subscription selects its tier and keeps the confetti flag, and how
 * the number of received plans sets the template state. All plans come from one helper in which
 * only the tier matters.
 */
package io.amuse.android.domain.redux.subscription

import androidx.test.core.app.ApplicationProvider
import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.model.subscriptionPlan.SubscriptionPlan
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.redux.storeUnderTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubscriptionTest {
    private val store = storeUnderTest(ApplicationProvider.getApplicationContext(), subscriptionReducer, SubscriptionState())

    /**
     * The id is the tier's ordinal, so each tier gets its own plan id. Prices, currency and period
     * are fixed and play no part in the checks.
     */
    private fun plan(tier: Tier) = SubscriptionPlan(
        id = tier.ordinal.toLong(), name = tier.name, price = 0.0, periodPrice = 0.0, periodPriceDisplay = "",
        currency = "EUR", period = 1, trialDays = null, appleProductId = null, googleProductId = null,
        googleProductIdIntroductory = null, tier = tier, country = null, introductoryPrice = null
    )

    @Test
    fun aBoostPlanUnlocksPreSavesButNotTeamsOrExtraArtists() {
        val boost = Subscription(currentPlan = plan(Tier.BOOST))
        // BOOST unlocks pre-saves but not team invites, and Add_Multiple_Artists is also checked
        // against the tier directly.
        assertTrue(boost.hasFeature(ItemUpsell.PRE_SAVE))
        assertFalse(boost.hasFeature(ItemUpsell.Invite_your_whole_team))
        assertFalse(ItemUpsell.Add_Multiple_Artists.isAvailable(Tier.BOOST))
        // A Subscription with no current plan lacks Unlimited_Releases.
        assertFalse(Subscription().hasFeature(ItemUpsell.Unlimited_Releases))
    }

    @Test
    fun theStoredSubscriptionSelectsItsTierAndGatesFeatures() {
        store.dispatch(SubscriptionAction.SetSubscription(Subscription(currentPlan = plan(Tier.PRO)), showConfetti = true))
        // The selected tier follows the stored plan's tier, and with PRO, adding several artists
        // is allowed.
        assertEquals(Tier.PRO, store.state.currentlySelectedTier)
        assertTrue(store.state.hasFeature(ItemUpsell.Add_Multiple_Artists))
        assertTrue(store.state.showConfetti)
    }

    @Test
    fun fewerThanTwoPlanTemplatesMarkTheTemplatesFailed() {
        store.dispatch(SubscriptionAction.UpdateSubscriptionPlans(listOf(plan(Tier.BOOST))))
        // A single plan is not enough and marks the templates Failure.
        assertEquals(SubscriptionPlansState.Failure, store.state.viewState.templateState)

        store.dispatch(SubscriptionAction.UpdateSubscriptionPlans(listOf(plan(Tier.BOOST), plan(Tier.PRO))))
        // Two plans give Success, and both are kept.
        assertEquals(SubscriptionPlansState.Success, store.state.viewState.templateState)
        assertEquals(2, store.state.subscriptionPlanTemplates.size)
    }
}
