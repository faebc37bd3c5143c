/*
 * Holds two composable lambdas as fields of one object, so every reader gets the same instance.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable

internal object ComposableSingletons {

    /**
     * The null contentDescription leaves the Add icon unlabeled for accessibility services.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null,
        )
    }

    // Details component with a no-op action handler
    val `lambda-2`: @Composable () -> Unit = @Composable {
        RBDetailsComponent {}
    }

}
