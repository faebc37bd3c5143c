/*
 * Renders the release-builder summary screen from the Redux store and lets the user submit the
 * release. SummaryScreen reads release-builder and artist state with selectState and hands plain
 * values down to the other composables. SummaryHeaderComponent shows the cover and track count,
 * TrackListData builds one TrackComponent row per track, and ReleaseDetailsDataComponent writes
 * the store, country and release-date lines as one bulleted AnnotatedString indented by
 * bulletPointStyle. The submit button dispatches DistributionAction.SubmitRelease. While
 * submittingLoadingState is Loading, a spinner overlay is shown.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.summary

import android.os.Build
import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import io.amuse.android.R
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.releaseBuilder.action.DistributionAction
import io.amuse.android.domain.redux.util.config.S3Config
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.util.formatToWeekDateTime
import io.amuse.android.presentation.compose.util.formatWeekDateTimeZone
import io.amuse.android.presentation.compose.util.ReleaseDataStringUtil
import io.amuse.android.presentation.compose.util.toShortAbbreviation
import io.amuse.android.util.LoadingState
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

@Composable
fun SummaryScreen() {
    val dispatcher = rememberDispatcher()
    val releaseName by selectState<AppState, _> { rbState.releaseName }
    val coverArtUrl by selectState<AppState, _> { rbState.coverArtFileName ?: "" }
    val trackCount by selectState<AppState, _> { rbState.trackList.size }
    val trackListData by selectState<AppState, _> { rbState.trackList }
    val includedStores by selectState<AppState, _> { rbState.distributionStoreList }
    val countries by selectState<AppState, _> { rbState.releaseCountriesList }
    val disabledCountries by selectState<AppState, _> { rbState.disabledCountriesCodeList }
    // Re-filtered only when either list changes, so disabled country codes drop out of both
    // country counts. Example: 5 countries with 1 code disabled leaves 4 available.
    val availableCountries by remember(countries, disabledCountries) {
        mutableStateOf(countries.filter { it.code !in disabledCountries })
    }
    val releaseDate by selectState<AppState, _> { rbState.releaseDate }
    val releaseTimeState by selectState<AppState, _> { rbState.releaseTime }
    val isReleaseAsap by selectState<AppState, _> { rbState.isReleaseAsap }
    val isTimedRelease by selectState<AppState, _> { rbState.isTimedRelease }
    val rbState by selectState<AppState, _> { rbState }
    val artist by selectState<AppState, _> { artistState.artist }
    val loading by selectState<AppState, _> { rbState.submittingLoadingState }
    val scrollState = rememberScrollState()
    val padding = 24.dp
    // Full-size surface-coloured box emitted first, so the backdrop and content that follow draw
    // over it.
    Box(
        Modifier
            .fillMaxSize()
            .background(MixTapeColors.surface4)
    )
    // Modifier.blur only takes effect from Android 12 (API 31), so the blurred cover backdrop is
    // added only on those devices.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        AsyncImage(
            model = S3Config.getURL() + coverArtUrl,
            contentDescription = null,
            modifier = Modifier
                .size(500.dp)
                .blur(100.dp)
                .padding(bottom = 50.dp)
                .offset(y = (-60).dp)
                .graphicsLayer(
                    translationY = -scrollState.value.toFloat()
                )
                .background(MixTapeColors.transparent)
                .scrollable(
                    state = rememberScrollState(),
                    orientation = Orientation.Vertical
                )
        )
    }

    // The padding is applied before verticalScroll, so it stays fixed while the content scrolls
    // inside it.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .verticalScroll(scrollState),
        Arrangement.Top,
        Alignment.Start
    ) {
        Spacer(Modifier.height(36.dp))
        SummaryHeaderComponent(
            coverArtUrl = coverArtUrl,
            releaseName = releaseName, trackCount = trackCount
        )
        Spacer(Modifier.height(padding))
        TrackListData(trackListData)
        Spacer(Modifier.height(padding))
        Divider(thickness = 1.dp)
        Spacer(Modifier.height(padding))
        // Included stores must be both active and picked, while excluded stores count every
        // unpicked entry. For countries, 4 available with 3 picked gives 3 included and 1
        // excluded.
        val includedStoresCount = includedStores.filter { it.active }.filter { it.isPicked }.size
        val excludedStoresCount = includedStores.filterNot { it.isPicked }.size
        val includedCountriesCount = availableCountries.filter { it.isPicked }.size
        val excludedCountriesCount = availableCountries.filterNot { it.isPicked }.size
        ReleaseDetailsDataComponent(
            includedStoresCount,
            excludedStoresCount,
            includedCountriesCount,
            excludedCountriesCount,
            isReleaseAsap,
            isTimedRelease,
            releaseDate,
            releaseTimeState
        )
        Spacer(Modifier.height(padding))
        Text(
            text = stringResource(R.string.amuse_app_rb_summary_support_description),
            color = MixTapeColors.onSurfaceMuted2,
            style = amuseTypography().body1
        )
        Spacer(Modifier.height(54.dp))
        // Submission sends the whole release-builder state object selected above together with the
        // current artist.
        AmuseButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.hyperwallet_trm_btn_submit),
        ) {
            //submit
            if (artist != null) {
                // A tap does nothing while no artist is loaded. The null check guards the !! on
                // the delegated value.
                dispatcher.invoke(DistributionAction.SubmitRelease(rbState, artist!!))
            }
        }
        Spacer(Modifier.height(padding))
    }
    // Shown only while submission is in the Loading state and removed once the state changes.
    if (loading == LoadingState.Loading) {
        val interactionSource = remember { MutableInteractionSource() }
        // The clickable with an empty handler and no indication takes taps on the area it covers
        // without a ripple, so input cannot reach content beneath it during submission.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MixTapeColors.transparent)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {}), contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = stringResource(R.string.amuse_app_rb_submit_loading_spinner_label))
            }
        }
    }
}

@Composable
fun SummaryHeaderComponent(
    modifier: Modifier = Modifier,
    coverArtUrl: String,
    releaseName: String,
    trackCount: Int
) {
    // The label resource is chosen from the track count, and the same count picks the singular or
    // plural track title below.
    val releaseLabelRes = ReleaseDataStringUtil.releaseLabelRes(trackCount)
    // Example: 1 track gives "1 <track title> (<label>)", and 3 tracks give "3 <tracks title>
    // (<label>)".
    val trackInfo = if (trackCount == 1) {
        "$trackCount ${stringResource(R.string.release_track_title_no_index)} (${stringResource(releaseLabelRes)})"
    } else {
        "$trackCount ${stringResource(R.string.release_create_lbl_tracks_title)} (${stringResource(releaseLabelRes)})"
    }
    Row(modifier) {
        // The image URL is the S3Config base URL with the cover-art file name appended.
        AsyncImage(
            model = S3Config.getURL() + coverArtUrl,
            contentDescription = stringResource(R.string.release_create_lbl_coverart_title),
            modifier = Modifier
                .size(100.dp)
                .clip(RoundedCornerShape(8.dp))
        )
        Spacer(Modifier.width(16.dp))
        // Weight 1 lets the text column take the row width left after the 100 dp cover and the
        // spacer.
        Column(Modifier.weight(1f)) {
            Text(
                text = releaseName,
                color = MixTapeColors.onSurfaceDefault,
                style = amuseTypography().h5
            )
            Spacer(Modifier.height(6.dp))
            Text(
                text = trackInfo,
                color = MixTapeColors.onSurfaceMuted2,
                style = amuseTypography().subtitle2
            )
        }
    }
}

@Composable
fun TrackListData(trackList: List<Track>) {
    Column {
        // Track numbers are 1-based and follow list order, not any field of the track.
        trackList.forEachIndexed { index, track ->
            TrackComponent(
                trackNumber = index + 1,
                trackTitle = track.trackTitle,
                artists = track.contributorList
                    .filter { contributor ->
                        contributor.roleList.any { role ->
                            ContributorRole.artistRoleList.any { it == role }
                        }
                    }
                    .joinToString(", ") { it.artistName }
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

@Composable
fun TrackComponent(
    modifier: Modifier = Modifier,
    trackNumber: Int,
    trackTitle: String,
    artists: String
) {
    // clip comes before background so the fill gets rounded corners, and padding comes after
    // background so it spaces the content inside the coloured area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(MixTapeColors.onSurfaceMuted3)
            .padding(horizontal = 20.dp, vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = trackNumber.toString(),
            color = MixTapeColors.onSurfaceMuted2,
            style = amuseTypography().subtitle1
        )
        Spacer(Modifier.width(16.dp))
        Column(Modifier.weight(1f)) {
            Text(
                text = trackTitle,
                color = MixTapeColors.onSurfaceDefault,
                style = amuseTypography().subtitle1
            )
            Spacer(Modifier.height(6.dp))
            Text(
                text = artists,
                color = MixTapeColors.onSurfaceMuted2,
                style = amuseTypography().caption
            )
        }
    }
}

@Composable
fun ReleaseDetailsDataComponent(
    includedStoresCount: Int,
    excludedStoresCount: Int,
    includedCountriesCount: Int,
    excludedCountriesCount: Int,
    isReleaseAsap: Boolean,
    isTimedRelease: Boolean,
    releaseDate: LocalDate?,
    releaseTime: LocalTime?
) {
    // Reads the device's 12/24-hour setting, which is passed to the date-time formatter for the
    // timed-release line.
    val is24HourFormat = DateFormat.is24HourFormat(LocalContext.current)
    // Date-only text, used by the non-timed branch. It stays null when no date is set.
    val formattedDate = releaseDate?.formatWeekDateTimeZone()
    val textStyle = amuseTypography().body1
    val bulletStyle = bulletPointStyle(textStyle)
    val timeZone = TimeZone.currentSystemDefault()
    // Treats the chosen date and time as wall-clock time in the device zone, turns it into an
    // instant and reads that instant as UTC date-time. Example: Monday 01:00 in a UTC+2 zone
    // becomes Sunday 23:00 UTC. It is null unless both date and time are set, and it is recomputed
    // only when either of them changes.
    val utcDateTime by remember(releaseDate, releaseTime) {
        derivedStateOf {
            if (releaseDate != null && releaseTime != null) {
                releaseDate.atTime(releaseTime).toInstant(timeZone).toLocalDateTime(TimeZone.UTC)
            } else {
                null
            }
        }
    }
    // Builds three bullet lines separated by appendLine: store counts, country counts, then
    // release timing. Each count sentence is the number, a space, a first string part, the other
    // number, a space and a second string part.
    val text = buildAnnotatedString {
        append("\u2022 ")
        append(includedStoresCount.toString())
        append(" ")
        append(stringResource(R.string.amuse_app_rb_summary_stores_included_excluded_info_pt1))
        append(excludedStoresCount.toString())
        append(" ")
        append(stringResource(R.string.amuse_app_rb_summary_stores_included_excluded_info_pt2))
        appendLine()
        append("\u2022 ")
        append(includedCountriesCount.toString())
        append(" ")
        append(stringResource(R.string.amuse_app_rb_summary_countries_included_excluded_info_pt1))
        append(excludedCountriesCount.toString())
        append(" ")
        append(stringResource(R.string.amuse_app_rb_summary_countries_included_excluded_info_pt2))
        appendLine()
        append("\u2022 ")
        // ASAP takes precedence over a timed release. When neither flag is set, only the estimated
        // release date is shown.
        if (isReleaseAsap) {
            append(stringResource(R.string.release_as_soon_as_possible))
        } else if (isTimedRelease) {
            append(stringResource(R.string.amuse_app_rb_summary_est_release_date_info))
            append(" ")
            // For a timed release missing its date or time, only the label is shown.
            if (releaseDate != null && releaseTime != null) {
                append(releaseDate.atTime(releaseTime).formatToWeekDateTime(is24HourFormat))
                append(" ")
                // The local time is followed by the short name the device zone has at that time,
                // so the time reads as wall-clock time for the user.
                append(timeZone.toShortAbbreviation(releaseDate.atTime(releaseTime).toInstant(timeZone)))
                append(" ")
                // Show the store release date in UTC when it falls on another day
                if (utcDateTime != null && utcDateTime?.date != releaseDate) {
                    // The builder length is read before and after the parenthesised text, so the
                    // success colour spans exactly that part.
                    val start = toAnnotatedString().length
                    append("(")
                    append("UTC")
                    append(" ")
                    append(utcDateTime!!.date.formatWeekDateTimeZone())
                    append(" ")
                    append(stringResource(R.string.amuse_abb_summary_timed_release_displayed_in_stores_text))
                    append(")")
                    val end = toAnnotatedString().length
                    addStyle(SpanStyle(color = MixTapeColors.success), start, end)
                }
            }
        } else {
            append(stringResource(R.string.amuse_app_rb_summary_est_release_date_info))
            append(" ")
            // With no date set, the line ends after the label and spaces.
            if (releaseDate != null) {
                append(formattedDate)
            }
            append(" ")
        }
        // Applied last over the whole text so the paragraph style covers every bullet line already
        // appended.
        addStyle(bulletStyle, 0, toAnnotatedString().length)
    }
    Text(
        text = text,
        color = MixTapeColors.onSurfaceDefault,
        style = textStyle
    )
}

// Indents wrapped lines by the width of the bullet prefix
@Composable
private fun bulletPointStyle(textStyle: TextStyle): ParagraphStyle {
    val textMeasurer = rememberTextMeasurer()
    val bulletWidth = remember(textStyle, textMeasurer) {
        // The width of the bullet and tab is measured in pixels with the same text style. It is
        // remembered, so measuring repeats only when the style or measurer changes.
        textMeasurer.measure(text = "\u2022\t", style = textStyle).size.width
    }
    // Converted from pixels to sp through the current density, because TextIndent takes text
    // units. restLine indents every line after the first, so wrapped text lines up after the
    // bullet.
    val restLine = with(LocalDensity.current) { bulletWidth.toSp() }
    return ParagraphStyle(textIndent = TextIndent(restLine = restLine))
}

/**
 * Same conversion as utcDateTime: a wall-clock time in the device zone re-read as the UTC
 * date-time of the same instant.
 */
@Composable
private fun getUTCBasedLocalDateTime(localDateTime: LocalDateTime): LocalDateTime =
    localDateTime.toInstant(TimeZone.currentSystemDefault()).toLocalDateTime(TimeZone.UTC)
