package io.amuse.android.presentation.screens

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavBackStackEntry
import com.hcaptcha.sdk.HCaptchaConfig
import io.amuse.android.R
import io.amuse.android.presentation.compose.component.dialog.AmuseDialog
import io.amuse.android.presentation.compose.component.dialog.AmuseDialogM3
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.compose.screen.account.AccountScreen
import io.amuse.android.presentation.compose.screen.account.delete.AccountDeleteConfirmScreen
import io.amuse.android.presentation.compose.screen.account.delete.AccountDeleteGoogleSubscriptionScreen
import io.amuse.android.presentation.compose.screen.account.delete.AccountDeleteIntroductionScreen
import io.amuse.android.presentation.compose.screen.account.delete.AccountDeleteOtherSubscriptionScreen
import io.amuse.android.presentation.compose.screen.music.releaseInfo.ReleaseInfoScreen
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBArgs
import io.amuse.android.presentation.compose.screen.signup.AccountCreationScreen
import io.amuse.android.util.CaptchaHelper

/**
 * Sign-up form destination. The captcha helper is built once per activity from the site key of
 * the activity's captcha config.
 */
internal class SignUpContent(
    private val hCaptchaConfig: HCaptchaConfig,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        val activity = LocalContext.current as FragmentActivity
        val helper = remember(activity) { CaptchaHelper(activity, hCaptchaConfig.siteKey) }
        AccountCreationScreen(helper = helper)
    }
}

/**
 * Account destination. The screen sets its own title and an edit action that opens the profile
 * editor, and back runs the activity's back handling.
 */
internal class AccountContent(
    private val title: MutableState<String>,
    private val activity: SingleActivity,
    private val dispatcher: (Any) -> Unit,
    private val actionsDelegate: MutableState<TopBarActions?>,
    private val backOverrideDelegate: MutableState<(() -> Unit)?>,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        title.value = stringResource(id = R.string.amuse_app_account_screen)
        val edit = stringResource(id = R.string.amuse_app_account_edit)
        SingleActivity.setNavigationActions(actionsDelegate) {
            TextButton(onClick = { dispatcher(NavigationAction.Navigate("account_edit")) }) { Text(edit) }
        }
        val onBack = remember(activity) { { activity.onBackPressed() } }
        SingleActivity.setNavigationBackOverride(backOverrideDelegate, onBack)
        AccountScreen()
    }
}

internal class AccountDeleteIntroductionContent(private val title: MutableState<String>) :
    @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        title.value = stringResource(id = R.string.amuse_app_account_delete_introduction_titlebar)
        AccountDeleteIntroductionScreen()
    }
}

internal class AccountDeleteGoogleSubscriptionContent(private val title: MutableState<String>) :
    @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        title.value = stringResource(id = R.string.amuse_app_account_delete_introduction_titlebar)
        AccountDeleteGoogleSubscriptionScreen()
    }
}

internal class AccountDeleteOtherSubscriptionContent(private val title: MutableState<String>) :
    @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        title.value = stringResource(id = R.string.amuse_app_account_delete_introduction_titlebar)
        AccountDeleteOtherSubscriptionScreen()
    }
}

internal class AccountDeleteConfirmContent(private val title: MutableState<String>) :
    @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        title.value = stringResource(id = R.string.amuse_app_account_delete_introduction_titlebar)
        AccountDeleteConfirmScreen()
    }
}

/**
 * Release info destination; back closes the activity, like the release builder's details.
 */
internal class ReleaseInfoContent(
    private val activity: SingleActivity,
    private val backOverrideDelegate: MutableState<(() -> Unit)?>,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        ReleaseInfoScreen()
        val finishActivity: () -> Unit = remember(activity) { activity::finish }
        backOverrideDelegate.value = finishActivity
    }
}

/**
 * Dialog with a header and a message that ends the flow: confirming or dismissing it finishes the
 * activity.
 */
internal class TerminalDialogContent(private val activity: SingleActivity) :
    @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        val message = entry.arguments?.getString(RBArgs.DIALOG_MESSAGE.value) ?: ""
        val header = entry.arguments?.getString(RBArgs.DIALOG_HEADER.value) ?: ""
        val onFinish: () -> Unit = remember(activity) { activity::finish }
        AmuseDialog(title = header, text = message, onActionClick = onFinish)
    }
}

internal class TerminalDialogM3Content(private val activity: SingleActivity) :
    @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        val message = entry.arguments?.getString(RBArgs.DIALOG_MESSAGE.value) ?: ""
        val header = entry.arguments?.getString(RBArgs.DIALOG_HEADER.value) ?: ""
        val onFinish: () -> Unit = remember(activity) { activity::finish }
        AmuseDialogM3(header = header, description = message, onActionClick = onFinish)
    }
}
