package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Holds one instance of each content lambda, so the same object is reused on every recomposition.
 */
object ReleaseInfoScreenComposableSingletons {

    /**
     * A lambda that takes the scope as a parameter can be assigned to a function type with a
     * receiver.
     */
    internal val lambda_1: @Composable (RowScope.() -> Unit) = ReleaseInfoShareButtonContent
    internal val lambda_2: @Composable (LazyItemScope.() -> Unit) = ReleaseInfoMenuHeaderContent
    internal val lambda_3: @Composable (RowScope.() -> Unit) = ReleaseInfoTakeDownButtonContent
    internal val lambda_4: @Composable (RowScope.() -> Unit) = ReleaseInfoDeleteButtonContent
}
