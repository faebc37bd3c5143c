package io.amuse.android.presentation.compose.screen.account.delete

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.amuse.android.R
import io.amuse.android.presentation.compose.screen.account.delete.component.StepCard

@Composable
fun AccountDeletePriorityUser() {
    // Only the title and body are shown: no action button and no next step.
    StepCard(
        titleText = stringResource(R.string.amuse_app_account_delete_priority_user_title),
        bodyText = stringResource(R.string.amuse_app_account_delete_priority_user_can_not_cancel),
        showNavigateNext = false,
    )
}
