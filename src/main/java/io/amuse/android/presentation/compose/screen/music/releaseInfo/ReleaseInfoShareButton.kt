/*
 * Draws a Share text button as a lazy list item. Tapping it passes the release's name and share
 * link to the shareLink extension on the host activity.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import io.amuse.android.R
import io.amuse.android.domain.model.release.Release
import io.amuse.android.util.extension.shareLink

internal class ReleaseInfoShareButton(
    private val releaseState: State<Release?>,
    private val activity: AppCompatActivity?
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        item.apply {
            // The click lambda is rebuilt only when the State object or the activity changes. It
            // reads the State's value at tap time, so later release updates are still used.
            TextButton(
                onClick = remember(releaseState, activity) {
                    {
                        val releaseTitle = releaseState.value?.name
                        val releaseShareLink = releaseState.value?.shareLink
                        // If the release, its name, its share link or the activity is null, the
                        // tap does nothing and gives no feedback.
                        if (releaseTitle != null && releaseShareLink != null && activity != null) {
                            activity.shareLink(releaseTitle, releaseShareLink)
                        }
                    }
                },
                content = { Text(stringResource(R.string.amuse_app_share_release)) }
            )
        }
    }
}
