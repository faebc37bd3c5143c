/*
 * Shows the first account-deletion step: a card with three general-information paragraphs and a
 * next arrow that routes by subscription provider. The provider is read from the redux store into
 * Compose state. A store subscription refreshes it and is removed on dispose, so the route chosen
 * matches the latest store state at click time.
 */
package io.amuse.android.presentation.compose.screen.account.delete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import io.amuse.android.R
import io.amuse.android.domain.model.subscription.SubscriptionProvider
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.compose.screen.account.delete.component.StepCard
import io.amuse.android.presentation.compose.screen.account.delete.component.lineBreak
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

@Composable
fun AccountDeleteIntroductionScreen() {
    val paragraphOne = stringResource(id = R.string.amuse_app_account_delete_general_info_paragraph_one)
    val paragraphTwo = stringResource(id = R.string.amuse_app_account_delete_general_info_paragraph_two)
    val paragraphThree = stringResource(id = R.string.amuse_app_account_delete_general_info_paragraph_three)
    val dispatcher = rememberDispatcher()
    val store = rememberStore<AppState>()
    // This is seeded with the provider at first composition and is null when the store has no
    // current subscription.
    val subscriptionProvider = remember {
        mutableStateOf(
            store.state.subscriptionState.currentSubscription?.provider,
        )
    }
    // The key is the remembered state object, so this runs once each time the screen enters
    // composition. onDispose unsubscribes so the store keeps no listener after the screen leaves.
    DisposableEffect(key1 = subscriptionProvider) {
        val unsubscribe =
            store.subscribe { subscriptionProvider.value = store.state.subscriptionState.currentSubscription?.provider }
        onDispose { unsubscribe() }
    }
    val introductionInfoTitle = stringResource(id = R.string.amuse_app_account_delete_introduction_title)
    val introductionInfoContent =
        buildAnnotatedString {
            append(paragraphOne)
            lineBreak(2)
            append(paragraphTwo)
            lineBreak(2)
            append(paragraphThree)
        }
    // Route to the subscription step matching the provider, or straight to confirmation
    val onNext: () -> Unit = remember(subscriptionProvider, dispatcher) {
        {
            // The value is read at click time rather than captured, so a provider change after
            // composition still picks the right route. For example, ADYEN and APPLE both go to the
            // other-subscription step, while null or any other provider goes straight to
            // confirmation.
            if (subscriptionProvider.value == SubscriptionProvider.GOOGLE) {
                dispatcher(NavigationAction.Navigate(path = "account_delete_google_subscription"))
            } else if (subscriptionProvider.value == SubscriptionProvider.ADYEN || subscriptionProvider.value == SubscriptionProvider.APPLE) {
                dispatcher(NavigationAction.Navigate(path = "account_delete_other_subscription"))
            } else {
                dispatcher(NavigationAction.Navigate(path = "account_delete_confirm"))
            }
        }
    }

    StepCard(
        titleText = introductionInfoTitle,
        bodyText = introductionInfoContent,
        showNavigateNext = true,
        navigateNext = onNext,
    )
}
