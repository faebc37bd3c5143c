/*
 * Renders a Compose screen for choosing the artist to add as a contributor on one track, reading
 * every value from the redux `AppState` through `selectState` and changing it only by dispatching
 * actions. While no artist is picked, a name field is shown; each keystroke stores the search text
 * and validates it, and while the field is focused a scrollable list offers the typed name plus
 * matching related artists. Picking an entry stores it as the artist profile and clears focus,
 * which swaps the field for a removable card, a Spotify connection row and the hint text. The
 * field's focus state decides the layout and which back handler is active. The Next button sends
 * the picked artist, roles and existing contributors in one validate-and-add action.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import io.amuse.android.R
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateAndAddContributorArtistScreen
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateArtistName
import io.amuse.android.domain.redux.releaseBuilder.state.ArtistScreenValidation
import io.amuse.android.domain.redux.releaseBuilder.state.ContributorArtistViewData
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.component.textField.AmuseOutlinedTextField
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBRoutes
import io.amuse.android.presentation.compose.screen.releaseBuilder.component.contributor.ContributorItem
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter

import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

/**
 * Shared contributor picker screen. Embeds the artist name input with related-artist suggestions,
 * the role picker and the Spotify profile connection, and routes the picked contributor through
 * [ValidateAndAddContributorArtistScreen].
 *
 * @param trackId track being edited
 * @param rolePicker role picker composable, hidden while the artist name field is focused
 */
@Composable
fun GenericContributorPickerScreen(trackId: Long, rolePicker: @Composable () -> Unit = { }) {
    // Existing contributors of the edited track; if the track is not in the list, this falls back
    // to an empty list rather than null, so the Next action always receives a list.
    val artistList by selectState<AppState, _> {
        rbState.trackList.getById(trackId)?.contributorList ?: emptyList()
    }

    // A null search is turned into an empty string, and since every name contains the empty
    // string, an empty field lists the first ten related artists unfiltered.
    val searchField by selectState<AppState, _> { rbState.artistScreenState.searchField ?: "" }

    // Null means no artist is picked yet; this value selects which of the two main branches below
    // is shown.
    val contributorArtistViewData by selectState<AppState, _> { rbState.artistScreenState.contributorArtistViewData }

    val pickedRoleList by selectState<AppState, _> { rbState.artistScreenState.pickedRoleList }

    // Null until the name has been validated once, so the field shows no error and the
    // add-typed-name entry stays hidden at first.
    val nameValidation by selectState<AppState, _> {
        rbState.artistScreenValidation[ArtistScreenValidation.ARTIST_NAME]
    }

    // Only the first name error is formatted and shown under the field.
    val nameError by selectState<AppState, _> {
        rbState.artistScreenValidation[ArtistScreenValidation.ARTIST_NAME]?.validationErrorList?.firstOrNull()
    }
    val validationErrorFormatter = rememberValidationErrorFormatter()

    val rolesValidation by selectState<AppState, _> {
        rbState.artistScreenValidation[ArtistScreenValidation.ROLES]
    }

    val relatedArtists by selectState<AppState, _> { rbState.relatedArtistList }

    val dispatcher = rememberDispatcher()
    // The same interaction source is passed to the text field, so `isFocused` tracks that field
    // and drives the role picker, suggestion list, Next button and back handling.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // Keyed on `Unit`, so related artists are requested once when the screen enters composition,
    // not on each recomposition.
    LaunchedEffect(Unit) { dispatcher(TrackAction.LoadRelatedArtists) }

    // The two handlers have opposite `enabled` flags, so only one is active: while typing, back
    // only closes the suggestions by clearing focus, otherwise it leaves the screen and then
    // resets the artist screen state.
    BackHandler(enabled = isFocused) { focusManager.clearFocus() }
    BackHandler(enabled = !isFocused) {
        dispatcher(NavigationAction.Back)
        dispatcher(TrackAction.ResetArtistScreen)
    }

    // Re-runs whenever the picked artist changes, validating the picked name; when the pick is
    // cleared to null nothing is sent here, and the remove handler resets validation instead.
    LaunchedEffect(contributorArtistViewData) {
        contributorArtistViewData?.let { dispatcher(ValidateArtistName(name = it.name)) }
    }

    Column(
        modifier = Modifier
            .background(MixTapeColors.surface4)
            .padding(24.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Hidden while the name field is focused, leaving the space to the suggestion list.
        AnimatedVisibility(visible = !isFocused) { rolePicker.invoke() }

        if (contributorArtistViewData == null) {
            AmuseOutlinedTextField(
                modifier = Modifier.focusRequester(focusRequester),
                text = searchField,
                isError = nameValidation?.isValid?.not() == true,
                errorMessage = validationErrorFormatter.formatError(nameError),
                hint = stringResource(id = R.string.add_artist_hint_input_artist_name),
                label = stringResource(id = R.string.add_artist_hint_input_artist_name),
                interactionSource = interactionSource,
            ) {
                // Stores the text first and then validates the same value, so the search field and
                // its validation stay in step on every keystroke.
                dispatcher(TrackAction.SetNewArtistSearch(it))
                dispatcher(ValidateArtistName(name = it))
            }

            if (isFocused) {
                // Weight 1 gives the list the height left in the column, and the scroll modifier
                // lets it scroll inside that height.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Adding the typed text as a new artist is offered only when the name passed
                    // validation; the view data built here carries only the name.
                    if (nameValidation?.isValid == true) {
                        ContributorItem.Default(
                            modifier = Modifier.padding(bottom = 8.dp),
                            title = searchField,
                            onClickListener = {
                                dispatcher(TrackAction.SetArtistProfile(ContributorArtistViewData(name = searchField)))
                                focusManager.clearFocus()
                            },
                        ) {
                            Icon(imageVector = Icons.Default.Add, contentDescription = null)
                        }
                    }

                    // Case-insensitive substring match kept in list order and capped at ten; for
                    // example, the search "ka" keeps both "Kate" and "Makaveli".
                    relatedArtists.filter { it.name.contains(searchField, ignoreCase = true) }.take(10).forEach { contributorArtist ->
                        ContributorItem.Default(
                            modifier = Modifier.padding(bottom = 8.dp),
                            title = contributorArtist.name,
                            url = contributorArtist.spotifyImage ?: contributorArtist.photoUrl,
                            subtitle = contributorArtist.spotifyId?.let {
                                // The connected subtitle appears only for artists that have a
                                // Spotify id; otherwise the subtitle is null.
                                stringResource(id = R.string.amuse_app_rb_add_artist_profile_spotify_connected_msg)
                            },
                            onClickListener = {
                                dispatcher(TrackAction.SetArtistProfile(contributorArtist.toViewData()))
                                focusManager.clearFocus()
                            },
                        )
                    }
                }
            }
        } else {
            // The `!!` holds because this branch is reached only when the picked artist is
            // non-null.
            ContributorItem.Removable(
                modifier = Modifier.padding(bottom = 24.dp),
                title = contributorArtistViewData!!.name,
                url = contributorArtistViewData?.spotifyImage
                    ?: contributorArtistViewData?.photoUrl,
                subtitle = stringResource(
                    id = when (contributorArtistViewData?.id) {
                        // The label depends only on whether the picked data has an id.
                        null -> R.string.amuse_app_rb_add_artist_top_bar_label
                        else -> R.string.amuse_app_rb_add_artist_releated_artist_label
                    }
                ),
            ) {
                // Removing clears the profile and its validation, so the name field returns on the
                // next composition.
                dispatcher(TrackAction.SetArtistProfile(null))
                dispatcher(TrackAction.ResetArtistProfileValidation)
            }

            // Connecting is offered only when the picked artist has neither an id nor a Spotify
            // id; it opens the Spotify artist picker route.
            SpotifyProfileConnect(
                enabled = contributorArtistViewData!!.id == null && contributorArtistViewData!!.spotifyId == null,
                isConnected = contributorArtistViewData!!.spotifyId != null,
                onConnectClick = { dispatcher(NavigationAction.Navigate(RBRoutes.SPOTIFY_ARTIST_PICKER.getPath())) }
            )

            // The hint is shown whenever the picked artist has no Spotify id, whether connecting
            // is enabled or not.
            if (contributorArtistViewData?.spotifyId == null) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 32.dp),
                    text = stringResource(id = R.string.amuse_app_rb_add_artist_no_spotify_profile_msg),
                    style = amuseTypography().subtitle1,
                    color = MixTapeColors.onSurfaceMuted2,
                )
            }
        }

        if (isFocused.not()) {
            // The weighted spacer fills the remaining height, pushing the button row to the bottom
            // of the screen.
            Spacer(modifier = Modifier.weight(1f))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // Disabled while nothing is picked, which is what the `!!` in the click handler
                // relies on.
                AmuseButton(
                    enabled = contributorArtistViewData != null,
                    text = stringResource(id = R.string.amuse_app_generic_next),
                    onClick = {
                        dispatcher(
                            ValidateAndAddContributorArtistScreen(
                                trackId = trackId,
                                contributorArtistViewData = contributorArtistViewData!!,
                                pickedRoleList = pickedRoleList,
                                trackContributors = artistList,
                                spotifyArtist = contributorArtistViewData?.spotifyArtist,
                            ),
                        )
                    },
                )
            }
        }
    }
}

/**
 * Draws the Spotify connection row in one of three looks (connected, connectable, unavailable) and
 * is clickable only when `enabled` is true; from the screen above, `enabled` and `isConnected` are
 * never both true.
 */
@Composable
private fun SpotifyProfileConnect(modifier: Modifier = Modifier, enabled: Boolean = true, isConnected: Boolean = true, onConnectClick: () -> Unit = {}) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .then(if (enabled) Modifier.clickable(onClick = onConnectClick) else Modifier)
    ) {
        // Constraint references for the icon, the two text lines, the divider and the trailing
        // arrow.
        val (iconRef, title, subtitle, divider, arrow) = createRefs()

        Box(
            modifier = Modifier
                .size(48.dp)
                .background(color = MixTapeColors.surface3, shape = CircleShape)
                .constrainAs(iconRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(
                    when {
                        // The grey logo is used only when the row is neither connectable nor
                        // connected; a connected row keeps the coloured logo even though it is not
                        // clickable.
                        enabled.not() && isConnected.not() -> R.drawable.ic_social_spotify_grey
                        else -> R.drawable.ic_social_spotify
                    }
                ),
                contentDescription = null,
                modifier = Modifier.padding(8.dp)
            )
        }

        // Placed to the right of the icon and chained between the icon top and the subtitle top,
        // so the two lines stack beside the icon.
        Text(
            modifier = Modifier.constrainAs(title) {
                start.linkTo(iconRef.end, margin = 16.dp)
                top.linkTo(iconRef.top)
                bottom.linkTo(subtitle.top)
            },
            text = stringResource(R.string.amuse_app_rb_add_artist_spotify_profile_label),
            style = amuseTypography().subtitle1,
            color = if (enabled.not() && isConnected.not()) MixTapeColors.disabled2 else MixTapeColors.onSurfaceDefault
        )

        Text(
            modifier = Modifier.constrainAs(subtitle) {
                start.linkTo(title.start)
                top.linkTo(title.bottom)
                bottom.linkTo(iconRef.bottom)
            },
            text = stringResource(
                when {
                    isConnected -> R.string.amuse_app_rb_add_artist_spotify_profile_connected_msg
                    enabled -> R.string.amuse_app_rb_add_artist_spotify_profile_please_connect_msg
                    else -> R.string.amuse_app_rb_add_artist_spotify_profile_unavailable_to_connect_msg
                }
            ),
            style = MaterialTheme.typography.caption,
            color = when {
                // The colour follows the same precedence as the message above, so text and colour
                // always describe the same state.
                isConnected -> MixTapeColors.onSurfaceMuted2
                enabled -> MixTapeColors.primary
                else -> MixTapeColors.disabled2
            }
        )

        Divider(
            modifier = Modifier.constrainAs(divider) {
                // Only the top is constrained, placing the divider 16dp below the icon.
                top.linkTo(iconRef.bottom, margin = 16.dp)
            },
            thickness = 1.dp
        )

        // The arrow appears only on a row that can be tapped and is not yet connected.
        if (isConnected.not() && enabled) {
            Icon(
                modifier = Modifier.constrainAs(arrow) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                },
                imageVector = Icons.Default.ArrowForwardIos,
                contentDescription = null,
                tint = MixTapeColors.onSurfaceMuted2
            )
        }
    }
}
