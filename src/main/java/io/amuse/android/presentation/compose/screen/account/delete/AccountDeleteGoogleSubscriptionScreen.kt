/*
 * Shows the account-deletion step for users whose subscription is billed through Google Play. The
 * current subscription is copied from the redux store into Compose state. A store subscription
 * keeps that copy up to date and is removed when the screen leaves composition. The first active
 * purchase id and the app's package name fill a store URL. The card's button opens that URL
 * through a navigation action, and the next arrow moves on to the confirmation step.
 */
package io.amuse.android.presentation.compose.screen.account.delete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.compose.screen.account.delete.component.StepCard
import io.amuse.android.presentation.compose.screen.account.delete.component.lineBreak
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

@Composable
fun AccountDeleteGoogleSubscriptionScreen() {
    val store = rememberStore<AppState>()
    val subscriptionState = remember { mutableStateOf(store.state.subscriptionState.currentSubscription) }

    // The key is the remembered state object, which stays the same across recompositions, so the
    // store listener is added once each time the screen enters composition rather than on every
    // recomposition.
    DisposableEffect(key1 = subscriptionState) {
        val unsubscribe =
            store.subscribe { subscriptionState.value = store.state.subscriptionState.currentSubscription }
        onDispose { unsubscribe() }
    }

    val navigationContext = LocalContext.current
    val dispatcher = rememberDispatcher()

    // This uses the first id of the first active purchase. With no subscription, no purchases, or
    // an empty first purchase list, it falls back to an empty string, so the URL is still built.
    val purchaseId = subscriptionState.value?.activePurchases?.firstOrNull()?.firstOrNull() ?: ""
    val googleSubscriptionStoreUrl = stringResource(
        id = R.string.amuse_app_account_delete_google_store_url,
        purchaseId, navigationContext.packageName,
    )
    val subscriptionTitle = stringResource(id = R.string.amuse_app_account_delete_subscriptions_title)
    val googleSubscriptionInformation =
        buildAnnotatedString {
            append(stringResource(id = R.string.amuse_app_account_delete_google_subscription_paragraph_one))
            lineBreak(2)
            append(stringResource(id = R.string.amuse_app_account_delete_google_subscription_paragraph_two))
            lineBreak(2)
            append(stringResource(id = R.string.amuse_app_account_delete_google_subscription_paragraph_three))
        }
    val googleSubscriptionButton = stringResource(id = R.string.amuse_app_account_delete_google_subscription_button).uppercase()
    // The lambda is keyed on the URL as well as the dispatcher, so a changed purchase id gives a
    // new click lambda instead of one that opens the old URL.
    val onGooglePlaySubscriptionsClick: () -> Unit = remember(dispatcher, googleSubscriptionStoreUrl) {
        {
            dispatcher(NavigationAction.OpenWebActivity(googleSubscriptionStoreUrl))
        }
    }
    val onNext: () -> Unit = remember(dispatcher) {
        {
            dispatcher(NavigationAction.Navigate(path = "account_delete_confirm"))
        }
    }

    StepCard(
        titleText = subscriptionTitle,
        bodyText = googleSubscriptionInformation,
        buttonText = googleSubscriptionButton,
        showNavigateNext = true,
        buttonClick = onGooglePlaySubscriptionsClick,
        navigateNext = onNext,
    )
}
