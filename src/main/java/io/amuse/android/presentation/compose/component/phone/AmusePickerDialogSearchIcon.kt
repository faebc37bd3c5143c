/*
 * Defines a search icon once as a stored composable value, ready to pass into any slot that takes
 * a composable lambda.
 */
package io.amuse.android.presentation.compose.component.phone

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R

/**
 * The tint follows the current MaterialTheme onSurface color, so it tracks the theme. The
 * description is read from a string resource each time it composes, so it follows the device
 * language.
 */
val searchIconLambda: @Composable (() -> Unit) = {
    Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = stringResource(R.string.amuse_app_all_purpose_search),
        modifier = Modifier.padding(horizontal = 3.dp),
        tint = MaterialTheme.colors.onSurface,
    )
}
