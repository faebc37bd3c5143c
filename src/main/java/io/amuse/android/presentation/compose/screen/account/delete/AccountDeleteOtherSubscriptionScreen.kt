/*
 * Shows one step of the account-deletion flow as a StepCard. Its body joins three string
 * resources, and the last one goes through appendLink with a tag, an annotation and the theme's
 * primary color. Its next action dispatches a navigation to the "account_delete_confirm" route.
 */
package io.amuse.android.presentation.compose.screen.account.delete

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import io.amuse.android.R
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.compose.extension.appendLink
import io.amuse.android.presentation.compose.screen.account.delete.component.StepCard
import io.amuse.android.presentation.compose.screen.account.delete.component.lineBreak
import org.reduxkotlin.compose.rememberDispatcher

@Composable
fun AccountDeleteOtherSubscriptionScreen() {
    // onClick uses this dispatcher to send the navigation action.
    val dispatcher = rememberDispatcher()

    val title = stringResource(id = R.string.amuse_app_account_delete_subscriptions_title)
    val message = buildAnnotatedString {
        append(stringResource(id = R.string.amuse_app_account_delete_other_subscriptions_more_information_paragraph_one))
        lineBreak(2)
        append(stringResource(id = R.string.amuse_app_account_delete_other_subscriptions_more_information_paragraph_two))
        lineBreak(2)
        // The tag and annotation also come from string resources, so the link target is the text
        // of the ..._help_center_url resource and can be changed there without touching this code.
        appendLink(
            stringResource(R.string.amuse_app_account_delete_other_subscriptions_more_information_paragraph_three),
            tag = stringResource(R.string.amuse_app_account_delete_other_subscriptions_help_center),
            annotation = stringResource(R.string.amuse_app_account_delete_other_subscriptions_help_center_url),
            color = MaterialTheme.colors.primary,
        )
    }

    // This is fixed at true, so StepCard always gets showNavigateNext = true and this step always
    // offers its next action.
    val buttonEnabled = true
    val onClick: () -> Unit = {
        dispatcher(NavigationAction.Navigate("account_delete_confirm"))
    }
    StepCard(
        titleText = title,
        bodyText = message,
        showNavigateNext = buttonEnabled,
        navigateNext = onClick,
    )
}
