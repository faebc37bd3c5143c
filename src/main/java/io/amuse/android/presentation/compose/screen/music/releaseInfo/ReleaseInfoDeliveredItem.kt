package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import io.amuse.android.R
import io.amuse.android.domain.model.release.Release
import io.amuse.android.domain.model.release.ReleaseStatus
import io.amuse.android.presentation.compose.component.menuItem.AmuseMenuItemM3
import io.amuse.android.presentation.compose.component.menuItem.AmuseMenuParamsM3
import io.amuse.android.presentation.compose.util.formatToDate
import io.amuse.android.presentation.compose.util.formatWeekDateTimeZone
import kotlinx.datetime.Instant

/**
 * Shows when the release reached stores. A date is given only for approved, released or delivered
 * releases.
 */
internal class ReleaseInfoDeliveredItem(
    private val releaseState: State<Release?>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        item.apply {
            val deliveryDate = when (releaseState.value?.status) {
                // Prefers the exact timestamp, falling back to the plain release date and then
                // "-". Example: 1700000000 seconds becomes an Instant formatted with weekday, time
                // and zone.
                ReleaseStatus.APPROVED, ReleaseStatus.RELEASED, ReleaseStatus.DELIVERED -> {
                    val release = releaseState.value
                    release?.releaseTimestamp
                        ?.let {
                            formatWeekDateTimeZone(
                                Instant.fromEpochSeconds(it.toLong())
                            )
                        } ?: release?.releaseDate?.formatToDate() ?: "-"
                }

                else -> "-"
            }
            // This item is always shown; with no release loaded yet, its description is "-".
            AmuseMenuItemM3(
                amuseMenuParams = AmuseMenuParamsM3(
                    key = stringResource(R.string.amuse_app_release_info_menu_delivered_to_stores),
                    value = deliveryDate
                )
            )
        }
    }
}
