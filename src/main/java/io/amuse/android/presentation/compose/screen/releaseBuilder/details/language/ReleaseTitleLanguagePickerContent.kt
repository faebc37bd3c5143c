/*
 * Supplies two composable lambdas for the language picker: a one-dp spacer to use as a lazy-list
 * item, and a preview of LanguagePickerComponent.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.language

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R

internal val hairlineSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.size(1.dp))
}

/**
 * The preview passes the empty-language string, null, three sample names, false and an empty
 * trailing lambda, so interacting with it has no effect.
 */
internal val languagePickerPreview: @Composable () -> Unit = {
    LanguagePickerComponent(
        stringResource(id = R.string.release_create_lbl_language_empty),
        null,
        listOf("England", "Poland", "Estonia"),
        false
    ) {

    }
}
