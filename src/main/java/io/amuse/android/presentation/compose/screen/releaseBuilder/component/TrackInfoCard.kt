/*
 * Renders a release-builder track card in Compose: TrackInfoCard builds a numbered title line, an
 * optional outlined badge, and role lines for artists, writers and producers, each drawn by
 * RoleListComponent. Contributor lambdas are invoked once per composition, mapped to artist names,
 * and passed on wrapped in new lambdas. The title text and colour live in remembered derived state
 * keyed on the title, so a blank title shows a placeholder in the error colour.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.TrackVersion
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.util.TrackVersionStringUtil

@Composable
fun RoleListComponent(
    modifier: Modifier = Modifier,
    roleTitle: String,
    contributorList: () -> List<String>
) {
    // The lambda runs on every composition, and its result alone keys the remember below, so the
    // joined string is rebuilt only when the list changes by equality.
    val contributors = contributorList()
    val contributorsListString = remember(contributors) {
        // Example: roleTitle "Artists" with ["A", "B"] gives "Artists: A, B"; an empty list gives
        // "Artists: " with nothing after the colon.
        derivedStateOf { "$roleTitle: ${contributors.joinToString(", ")}" }
    }
    Text(
        text = contributorsListString.value,
        style = amuseTypography().body2,
        color = MixTapeColors.onSurfaceMuted2,
        modifier = modifier
    )
}

@Composable
fun TrackInfoCard(
    modifier: Modifier = Modifier,
    trackNumber: Int,
    trackTitle: String,
    artistList: () -> List<Contributor>,
    contributorList: () -> List<Contributor>,
    writerList: () -> List<Contributor>,
    badge: String?,
    trackVersion: TrackVersion
) {
    val trackVersionString = TrackVersionStringUtil.getTrackVersionStringFromRes(trackVersion)
    val trackTitleText =
        buildString {
            append(trackTitle)
            // Example: title "Song" with a version whose string is "Remix" gives "Song - Remix";
            // with NONE the title stays "Song".
            if (trackVersion != TrackVersion.NONE) append(" - $trackVersionString")
        }
    val trackTitlePlaceholder = stringResource(id = R.string.release_create_lbl_untitled_release)
    val isTrackTitleValid =
        remember(trackTitle) {
            // isNotBlank makes a whitespace-only title count as invalid, not just an empty one.
            derivedStateOf { trackTitle.isNotBlank() }
        }

    val titleColor =
        remember(isTrackTitleValid) {
            derivedStateOf {
                if (isTrackTitleValid.value) {
                    R.color.almost_white
                } else {
                    R.color.error
                }
            }
        }
    val title =
        remember(isTrackTitleValid, trackTitleText) {
            derivedStateOf {
                // The check uses the bare title, so a title of "  " shows the placeholder even
                // when a version suffix was appended.
                if (!isTrackTitleValid.value) trackTitlePlaceholder else trackTitleText
            }
        }

    val artistsString = artistList().map { it.artistName }
    val writerString = writerList().map { it.artistName }

    val contributorsList = contributorList()
    // Only contributors whose role list holds PRODUCER are shown; a contributor with several roles
    // including PRODUCER is listed once.
    val producerString = contributorsList.filter { contributor ->
        contributor.roleList.contains(ContributorRole.PRODUCER)
    }.map { it.artistName }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Example: trackNumber 3 and title "Song" render as "3. Song".
        Text(
            text = "$trackNumber. ${title.value}",
            style = amuseTypography().h6,
            color = colorResource(id = titleColor.value),
            modifier = Modifier.padding(bottom = 8.dp)
        )

        // A null badge hides the pill; an empty string still draws an outlined pill with no text.
        if (badge != null) {
            Text(
                text = badge.uppercase(),
                style = amuseTypography().caption,
                color = MixTapeColors.onSurfaceDefault,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .border(
                        width = 1.dp,
                        color = colorResource(id = R.color.almost_white_transparent),
                        shape = RoundedCornerShape(100)
                    )
                    .padding(vertical = 4.dp, horizontal = 8.dp)
            )
        }

        // The artists and writers lines are always drawn, so an empty list still shows its header.
        RoleListComponent(
            modifier = Modifier.padding(bottom = 12.dp),
            roleTitle = stringResource(id = R.string.amuse_app_track_info_artists_header),
            contributorList = { artistsString }
        )

        RoleListComponent(
            modifier = Modifier.padding(bottom = 12.dp),
            roleTitle = stringResource(id = R.string.amuse_app_track_info_writers_header),
            contributorList = { writerString }
        )

        // The producers line appears only when at least one producer was found.
        if (!producerString.isEmpty()) {
            RoleListComponent(
                modifier = Modifier.padding(bottom = 12.dp),
                roleTitle = stringResource(id = R.string.amuse_app_track_info_producers_header),
                contributorList = { producerString }
            )
        }
    }
}
