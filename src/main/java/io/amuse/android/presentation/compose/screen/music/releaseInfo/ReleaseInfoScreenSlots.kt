/*
 * Gathers four release-info composable slots in one object, each pointing at an existing content
 * value: a lazy-list item for the menu header and row content for the share, take-down and delete
 * buttons.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ReleaseInfoScreenSlots {

    internal val shareButtonContent: @Composable (RowScope.() -> Unit) =
        ReleaseInfoShareButtonContent
    internal val menuHeaderContent: @Composable (LazyItemScope.() -> Unit) =
        ReleaseInfoMenuHeaderContent
    internal val takeDownButtonContent: @Composable (RowScope.() -> Unit) =
        ReleaseInfoTakeDownButtonContent
    internal val deleteButtonContent: @Composable (RowScope.() -> Unit) =
        ReleaseInfoDeleteButtonContent
}
