/*
 * Renders the splits editor for one track: a header card, one editable percentage row per split
 * artist, the total with validity feedback, and a button to add another person. Every edit leaves
 * through the dispatcher as an action, and the screen always draws from the list that trackSplits
 * returns, so the total only changes after the store sends back a new list. TrackSplitsComponent
 * sums the incoming rates for TotalSplitsComponent and dispatches ValidateTrackSplits when they
 * change. Each SplitArtistComponent keeps its own text field state, cleans the typed text, and
 * reports the parsed number upward using its row index.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.splits.track

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteForever
import androidx.compose.material.icons.rounded.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.model.track.redux.TrackVersion
import io.amuse.android.domain.model.track.redux.contributor.SplitArtist
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.SplitsAction
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateTrackSplits
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.appTypography
import io.amuse.android.presentation.compose.component.AmuseAvatar
import io.amuse.android.presentation.compose.component.button.AmuseTextButton
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBRoutes
import io.amuse.android.presentation.compose.screen.releaseBuilder.component.TrackInfoCard

/**
 * One split row: avatar, name, then either a primary-artist caption or a delete button depending
 * on isSecondary, and a 64 dp percent field. The field holds local text that onSplitsUpdated
 * reports as an Int; the caller decides what to store.
 */
@Composable
fun SplitArtistComponent(
    modifier: Modifier = Modifier,
    rate: Int,
    name: String,
    profilePhoto: String?,
    isSecondary: Boolean,
    onDeleteClick: () -> Unit,
    onSplitsUpdated: (Int) -> Unit,
) {
    val ratString = "$rate"
    // Keyed on rate, so each new rate from the caller replaces whatever was typed and puts the
    // cursor after the last digit; for example, rate 25 gives text "25" with the cursor at 2.
    val textFieldState = remember(rate) { mutableStateOf(TextFieldValue(ratString, TextRange(ratString.length))) }
    val numbersPattern = remember { Regex("^\\d+$") }
    // Runs on first composition and again on every text change, so the current rate is reported
    // once even before any typing. Text that toIntOrNull cannot parse, such as a digit run too
    // long for Int, falls back to the last rate.
    LaunchedEffect(textFieldState.value.text) {
        onSplitsUpdated(textFieldState.value.text.toIntOrNull() ?: rate)
    }
    // Cleans each edit before the field shows it, with cases tried in order. "0" is kept with the
    // cursor at the end, and a cleared field becomes "0". Text with any non-digit keeps only its
    // digits, so "1.5" becomes "15" with the selection untouched. One leading zero is dropped, so
    // typing 7 after "0" gives "07" and then "7".
    fun interceptValue(newTextFieldValue: TextFieldValue) {
        textFieldState.value = when {
            newTextFieldValue.text == "0" -> newTextFieldValue.copy(selection = TextRange(newTextFieldValue.text.length))
            newTextFieldValue.text.isBlank() -> newTextFieldValue.copy(text = "0", selection = TextRange(1))
            !numbersPattern.matches(newTextFieldValue.text) -> {
                val number = newTextFieldValue.text.filter { it.isDigit() }
                newTextFieldValue.copy(text = number)
            }

            newTextFieldValue.text.startsWith("0") -> {
                val number = newTextFieldValue.text.drop(1)
                newTextFieldValue.copy(text = number, selection = TextRange(number.length))
            }

            else -> newTextFieldValue
        }
    }

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        AmuseAvatar(name = name, imageUrl = profilePhoto)
        Spacer(modifier = Modifier.size(16.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = name,
                        style = amuseTypography().subtitle1,
                        color = colorResource(id = R.color.almost_white),
                    )
                    // The caption appears only on the first row, because the caller passes
                    // isSecondary as index != 0.
                    if (!isSecondary) {
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = stringResource(R.string.contributor_role_primary_artist),
                            style = amuseTypography().caption,
                            color = colorResource(id = R.color.grey_3),
                        )
                    }
                }
                Spacer(modifier = Modifier.size(8.dp))
                // Only secondary rows get a delete button; the primary row cannot be removed from
                // here.
                if (isSecondary) {
                    IconButton(
                        onClick = onDeleteClick,
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.DeleteForever,
                            contentDescription = stringResource(id = R.string.delete_cd),
                            tint = MaterialTheme.colors.error,
                        )
                    }
                    Spacer(modifier = Modifier.size(8.dp))
                }
                // Each keystroke passes through interceptValue before it is stored. The decimal
                // keyboard can offer separators, and that function strips them.
                OutlinedTextField(
                    value = textFieldState.value,
                    onValueChange = ::interceptValue,
                    modifier = Modifier.width(64.dp),
                    label = {
                        Text(text = "%")
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Decimal,
                    ),
                    singleLine = true,
                )
            }
        }
    }
}

/**
 * Summary row showing the total percent. It uses an info icon and error colour when isValid is
 * false, and a check icon otherwise. Icon and colour follow isValid alone, not totalSplits, so the
 * caller decides what counts as valid.
 */
@Composable
fun TotalSplitsComponent(
    modifier: Modifier = Modifier,
    totalSplits: Int,
    isValid: Boolean,
    errorMessage: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End,
        ) {
            if (!isValid) {
                Icon(
                    modifier = Modifier.size(20.dp),
                    imageVector = Icons.Rounded.Info,
                    contentDescription = null,
                    tint = MixTapeColors.error2,
                )
            } else {
                Icon(
                    modifier = Modifier.size(20.dp),
                    painter = painterResource(id = R.drawable.ic_correct),
                    contentDescription = null,
                    tint = colorResource(R.color.another_green),
                )
            }
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = stringResource(R.string.release_builder_splits_lbl_total_split),
                style = appTypography().subtitle1,
                color = colorResource(id = R.color.almost_white),
            )
            Spacer(modifier = Modifier.size(16.dp))
            Text(
                text = totalSplits.toString(),
                style = amuseTypography().h6,
                color = if (!isValid) {
                    MixTapeColors.error2
                } else {
                    MixTapeColors.onSurfaceDefault
                },
            )
            Spacer(modifier = Modifier.size(16.dp))
        }
        // Blank text hides both the message line and its spacer.
        if (errorMessage.isNotBlank()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = errorMessage,
                style = amuseTypography().caption,
                color = MaterialTheme.colors.error,
                textAlign = TextAlign.End,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Lays out the whole track and routes every callback to dispatcher. trackSplits is called here,
 * while the artist, contributor and writer lambdas are passed on as references so TrackInfoCard
 * reads them itself.
 */
@Composable
fun TrackSplitsComponent(
    modifier: Modifier = Modifier,
    trackTitle: String,
    artistList: () -> List<Contributor>,
    contributorList: () -> List<Contributor>,
    writerList: () -> List<Contributor>,
    trackSplits: () -> List<SplitArtist>,
    badge: String?,
    trackVersion: TrackVersion,
    isValid: Boolean,
    errorMessage: String,
    trackId: Long,
    trackIndex: Int,
    dispatcher: (Any) -> Unit,
) {
    val invokedSplits = trackSplits()
    // Recomputed only when the incoming list differs by equality from the last one; for rates 50,
    // 30 and 20 the total is 100.
    val totalSplitsState = remember(invokedSplits) { derivedStateOf { invokedSplits.sumOf { it.rate } } }
    // Keyed on the sum, so validation is sent on first composition and whenever the total changes.
    // It is not sent when rates shift between artists with the same total, for example 60/40
    // becoming 50/50.
    LaunchedEffect(key1 = totalSplitsState.value) {
        dispatcher(ValidateTrackSplits(trackId, invokedSplits))
    }
    // Not keyed, so it keeps the first list seen for as long as this composable stays in the
    // composition. The effect below compares against it.
    val stateSplits = remember {
        mutableStateOf(invokedSplits)
    }
    // Re-created from the incoming list whenever that list changes, and kept through the saveable
    // state registry across recreation.
    val savedSplits = rememberSaveable(invokedSplits) {
        mutableStateOf(invokedSplits)
    }
    // This runs in an effect keyed on the incoming list. When the saved value differs from the
    // first-seen list, it dispatches a validation and then overwrites the saved value, which
    // affects the next comparison.
    LaunchedEffect(invokedSplits) {
        // Example: first composition sets both values to list A, so nothing is sent. When list B
        // arrives, savedSplits is re-created as B while stateSplits is still A. isEdited is then
        // true, savedSplits becomes A, and validation is sent with B. The total-keyed effect above
        // may also send one if B's sum differs.
        val isEdited = savedSplits.value != stateSplits.value
        savedSplits.value = stateSplits.value
        if (isEdited) {
            dispatcher(ValidateTrackSplits(trackId, invokedSplits))
        }
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // trackIndex is zero-based; the card shows it plus one, so index 0 appears as track 1.
        TrackInfoCard(
            trackNumber = trackIndex + 1,
            trackTitle = trackTitle,
            artistList = artistList::invoke,
            contributorList = contributorList::invoke,
            writerList = writerList::invoke,
            badge = badge,
            trackVersion = trackVersion,
        )
        Divider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colorResource(id = R.color.grey_divider_30),
            thickness = 1.dp,
        )
        // Rows are addressed by position, since delete and update actions carry only index. They
        // reach the intended artist only while this list's order matches the order the store
        // applies them to.
        invokedSplits.forEachIndexed { index, s ->
            Column {
                SplitArtistComponent(
                    modifier = Modifier.padding(16.dp),
                    rate = s.rate,
                    name = s.name,
                    profilePhoto = s.profilePhoto,
                    isSecondary = index != 0,
                    onDeleteClick = {
                        dispatcher(SplitsAction.DeleteSplitsArtist(trackId, index))
                    },
                    onSplitsUpdated = {
                        dispatcher(SplitsAction.UpdateSplits(trackId, index, it))
                    },
                )
                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = colorResource(id = R.color.grey_divider_30),
                    thickness = 1.dp,
                )
            }
        }
        // Shows the locally summed total, while isValid and errorMessage come from the caller.
        TotalSplitsComponent(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            totalSplits = totalSplitsState.value,
            isValid = isValid,
            errorMessage = errorMessage,
        )
        Divider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colorResource(id = R.color.grey_divider_30),
            thickness = 1.dp,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Opens the add-person screen for this track by appending the id to the route path;
            // for example, trackId 42 adds "/42".
            AmuseTextButton(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                leadingIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_add),
                        contentDescription = null,
                    )
                },
                onClick = {
                    dispatcher(NavigationAction.Navigate(RBRoutes.RB_SPLITS_ADD_SPLIT_ARTIST.path + "/$trackId"))
                },
                text = stringResource(id = R.string.add_person_lbl_title).uppercase(),
            )
        }
    }
}
