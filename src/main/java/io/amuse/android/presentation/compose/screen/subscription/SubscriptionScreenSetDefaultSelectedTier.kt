package io.amuse.android.presentation.compose.screen.subscription

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import io.amuse.android.domain.model.subscriptionPlan.SubscriptionPlan
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

/** Picks the selected plan from the templates, falling back to the first one. */
class SubscriptionScreenSetDefaultSelectedTier(
    private val result: MutableState<Any?>,
    private val store: TypedStore<Any?, Any>,
    private val subscriptionPlanTemplatesDelegate: State<Any?>
) : () -> Unit {
    /**
     * Reads the templates through the State delegate, so calling this inside a snapshot observer
     * records that read. The store's currently selected tier is passed alongside the templates.
     */
    override fun invoke() {
        result.value = setDefaultFirstElseSelected(
            subscriptionPlanTemplatesDelegate.value,
            (store.state as AppState).subscriptionState.currentlySelectedTier
        )
    }
}

/**
 * The tier to select among the plan templates: the selected one when a template has it, else the
 * first template's; with no templates the selected tier stays.
 */
internal fun setDefaultFirstElseSelected(subscriptionPlanTemplates: Any?, currentlySelectedTier: Tier): Tier {
    val plans = (subscriptionPlanTemplates as? List<*>).orEmpty().filterIsInstance<SubscriptionPlan>()
    return plans.firstOrNull { it.tier == currentlySelectedTier }?.tier
        ?: plans.firstOrNull()?.tier
        ?: currentlySelectedTier
}
