/*
 * Builds the screen for adding a contributor artist to one track. The screen reads its values from
 * the release-builder and artist state and changes them only by dispatching
 * ContributorBuilderAction and NavigationAction. It has two modes, chosen by whether a
 * ContributorBuilderModel is present. With no model it shows a search field whose focus toggles
 * the list of related artists and the bottom Save row. With a model it shows the picked
 * contributor as a removable card plus a Spotify connect row. RelatedArtistColumn and
 * SpotifyProfileConnect are stateless pieces that report back only through their callbacks.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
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
import io.amuse.android.domain.model.contributorArtist.ContributorArtist
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.ContributorBuilderAction
import io.amuse.android.domain.redux.releaseBuilder.state.ContributorBuilderModel
import io.amuse.android.domain.redux.releaseBuilder.state.ContributorBuilderValidation
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBRoutes
import io.amuse.android.presentation.compose.screen.releaseBuilder.component.contributor.m3.ContributorItemM3
import io.amuse.android.presentation.compose.screen.releaseBuilder.component.contributor.m3.ContributorItemRemovableM3
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter
import org.reduxkotlin.compose.rememberDispatcher

/**
 * Takes the track id, which it uses both to read that track's current contributors and to target
 * the CreateContributor action. It also takes an optional role picker slot, shown above the form.
 */
@Composable
fun GenericContributorBuilderScreen(
    trackId: Long,
    rolePicker: @Composable () -> Unit = {}
) {
    // A track that is not found in the list yields an empty contributor list rather than null.
    val trackContributors by rememberStateNonNull { rbState.trackList.getById(trackId)?.contributorList ?: listOf() }
    val searchValue: String by rememberStateNonNull { rbState.contributorBuilderState.searchField ?: "" }
    val contributorBuilderModel: ContributorBuilderModel? by rememberState { rbState.contributorBuilderState.contributorBuilderModel }

    val pickedRoleList by rememberState { rbState.contributorBuilderState.pickedRoleList }
    val nameValidation by rememberState { rbState.contributorBuilderValidation[ContributorBuilderValidation.NAME] }
    // Holds the NAME validation errors for the field's supporting text. A missing NAME entry gives
    // an empty list, so no supporting text is added.
    val nameErrorList by rememberState { rbState.contributorBuilderValidation[ContributorBuilderValidation.NAME]?.validationErrorList ?: emptyList() }
    val artistProfileId by rememberState { artistState.artist?.id }
    val validationErrorFormatter = rememberValidationErrorFormatter()
    val relatedArtistList by rememberStateNonNull { rbState.relatedContributorList }

    val dispatcher = rememberDispatcher()
    val focusInteractionSource = remember { MutableInteractionSource() }
    val isSearchFieldFocused by focusInteractionSource.collectIsFocusedAsState()
    val focusManager = LocalFocusManager.current
    val focusRequester = remember {
        FocusRequester()
    }
    // Set to true only in the Spotify connect click, just before navigating away. The disposal
    // effect below passes this flag on, so it can tell whether the screen was left through that
    // navigation.
    val isActive = remember { mutableStateOf(false) }

    // Runs once, on first composition, with the values read at that moment. Related artists are
    // requested only when there is an artist profile id and the list has not already been loaded.
    LaunchedEffect(Unit) {
        if (artistProfileId != null && relatedArtistList.isEmpty()) {
            dispatcher.invoke(ContributorBuilderAction.LoadRelatedArtists(artistProfileId!!))
        }
    }

    // Keyed on the model, so each newly picked or cleared contributor restarts the effect. When a
    // model is present its name is validated, which refreshes the NAME entry read above.
    LaunchedEffect(contributorBuilderModel) {
        contributorBuilderModel?.also {
            dispatcher.invoke(ContributorBuilderAction.ValidateContributorName(it.name))
        }
    }

    // The flag is reset each time the screen enters composition, so a return from the Spotify
    // picker starts again from false.
    DisposableEffect(Unit) {
        isActive.value = false
        onDispose {
            ResetOnDisposeEffect({ dispatcher(it) }, isActive).dispose()
        }
    }

    // Enabled only while the search field has focus. Back then clears focus, which restores the
    // role picker and Save row, instead of leaving the screen.
    BackHandler(isSearchFieldFocused) {
        focusManager.clearFocus()
    }

    Scaffold(
        containerColor = MaterialTheme.colorScheme.surfaceContainer,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The role picker is hidden while typing, so the suggestion list can take the space.
            AnimatedVisibility(!isSearchFieldFocused) {
                rolePicker()
            }

            // No model yet means the user is still choosing, so the search field is shown. Once a
            // model is set, the card replaces the field.
            if (contributorBuilderModel == null) {
                OutlinedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .focusRequester(focusRequester),
                    value = searchValue,
                    interactionSource = focusInteractionSource,
                    onValueChange = {
                        dispatcher.invoke(ContributorBuilderAction.SetContributorSearchValue(it))
                    },
                    label = {
                        Text(text = stringResource(id = R.string.amuse_app_rb_add_artist_name_field_label))
                    },
                    placeholder = {
                        Text(text = stringResource(id = R.string.amuse_app_rb_add_artist_name_field_placeholder))
                    },
                    supportingText = validationErrorFormatter.addSupportingTextOnError(nameErrorList),
                    isError = !(nameValidation?.isValid ?: true),
                )
                // Suggestions appear only while the field is focused. The "new artist" entry needs
                // a NAME validation that exists and is valid. For example, a null validation gives
                // showNewArtist = false, while the field's isError is also false for null, because
                // the two defaults differ.
                if (isSearchFieldFocused) {
                    RelatedArtistColumn(
                        modifier = Modifier.weight(1f),
                        newArtistName = searchValue,
                        relatedArtistList = relatedArtistList,
                        showNewArtist = nameValidation?.isValid ?: false
                    ) {
                        // Setting the profile makes the model non-null. Clearing focus then hides
                        // the list and brings back the Save row, so the screen switches to the
                        // card mode.
                        dispatcher.invoke(ContributorBuilderAction.SetContributorProfile(it))
                        focusManager.clearFocus()
                    }
                }
            } else {
                // The subtitle tells the two kinds of entry apart: a model with a null id is one
                // the user typed in, and a model with an id came from the related list. Removing
                // the card clears the profile and also resets the NAME validation to null, so the
                // search field comes back without an error state.
                contributorBuilderModel?.also { contributorModel ->
                    ContributorItemRemovableM3(
                        modifier = Modifier
                            .padding(bottom = 24.dp)
                            .padding(horizontal = 24.dp),
                        name = contributorModel.name,
                        containerColor = MaterialTheme.colorScheme.surface,
                        tonalElevation = 0.2.dp,
                        avatarUrl = contributorModel.spotifyImage ?: contributorModel.photoUrl,
                        subtitle = if (contributorModel.id == null) stringResource(
                            id = R.string.amuse_app_rb_add_artist_top_bar_label
                        ) else stringResource(
                            id = R.string.amuse_app_rb_add_artist_releated_artist_label
                        ),
                        onRemoveClicked = {
                            dispatcher.invoke(ContributorBuilderAction.SetContributorProfile(null))
                            dispatcher.invoke(
                                ContributorBuilderAction.UpdateContributorValidation(
                                    component = ContributorBuilderValidation.NAME,
                                    validationModel = null
                                )
                            )
                        }
                    )
                    // Connecting is offered only for a typed-in artist (id null) that has no
                    // Spotify id yet. A related artist with no spotifyId therefore shows the
                    // disabled, greyed state. Any model with a spotifyId shows as connected.
                    SpotifyProfileConnect(
                        enabled = contributorModel.id == null && contributorModel.spotifyId == null,
                        isConnected = contributorModel.spotifyId != null,
                        onClick = {
                            isActive.value = true
                            dispatcher.invoke(
                                NavigationAction.Navigate(
                                    path = RBRoutes.SPOTIFY_ARTIST_PICKER.path
                                )
                            )
                        }
                    )
                    // The hint under the connect row is shown whenever the picked contributor has
                    // no Spotify id, whether or not connecting is possible.
                    if (contributorModel.spotifyId == null) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(24.dp),
                            text = stringResource(id = R.string.amuse_app_rb_add_artist_no_spotify_profile_msg),
                            style = MaterialTheme.typography.titleMedium,
                            color = LocalContentColor.current.copy(alpha = .6f)
                        )
                    }
                }
            }
            // The Save row is hidden while the search field is focused. The weighted Spacer pushes
            // the row to the bottom of the column.
            if (!isSearchFieldFocused) {
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // The button is enabled only when a model exists, which is the precondition
                    // the !! in its click handler relies on.
                    AmuseButton(
                        modifier = Modifier.padding(24.dp),
                        enabled = contributorBuilderModel != null,
                        text = stringResource(id = R.string.core_lbl_save),
                        onClick = {
                            contributorBuilderModel!!.also {
                                // Sends the picked roles (null becomes an empty list) and the
                                // track's existing contributors along with the new one. For the
                                // image it prefers the Spotify image and falls back to photoUrl.
                                dispatcher.invoke(
                                    ContributorBuilderAction.CreateContributor(
                                        trackId = trackId,
                                        contributor = it,
                                        roleList = pickedRoleList.orEmpty(),
                                        artistList = trackContributors,
                                        spotifyId = it.spotifyId,
                                        spotifyImageUrl = it.spotifyImage ?: it.photoUrl
                                    )
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Renders the scrollable suggestion list: an optional entry for the typed name, then related
 * artists. Every choice is reported to onArtistClick as a ContributorBuilderModel.
 */
@Composable
fun RelatedArtistColumn(
    modifier: Modifier = Modifier,
    newArtistName: String,
    relatedArtistList: List<ContributorArtist>,
    showNewArtist: Boolean = true,
    onArtistClick: (ContributorBuilderModel) -> Unit
) {
    val containerColor = MaterialTheme.colorScheme.surface
    val tonalElevation = 0.2.dp
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The "new artist" entry builds a model from the typed name alone, so its id stays unset.
        // The caller's subtitle logic and Spotify connect rules depend on that.
        if (showNewArtist) {
            ContributorItemM3(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 8.dp),
                name = newArtistName,
                color = containerColor,
                tonalElevation = tonalElevation,
                onClick = {
                    onArtistClick.invoke(ContributorBuilderModel(name = newArtistName))
                }
            ) {
                Image(
                    modifier = Modifier.padding(16.dp),
                    painter = painterResource(id = R.drawable.ic_avatar_person),
                    contentDescription = null
                )
            }
        }
        // Only related artists that have a Spotify id are listed, and at most the first 10 of
        // them, in list order. Each listed artist therefore gets the connected status text.
        relatedArtistList
            .filter { it.spotifyId != null }
            .take(10)
            .forEach { artist ->
                val status = if (artist.spotifyId != null) {
                    stringResource(R.string.amuse_app_rb_add_artist_profile_spotify_connected_msg)
                } else {
                    null
                }
                ContributorItemM3(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .padding(bottom = 8.dp),
                    name = artist.name,
                    avatarUrl = artist.spotifyImage ?: artist.photoUrl,
                    description = status,
                    color = containerColor,
                    tonalElevation = tonalElevation,
                    onClick = {
                        onArtistClick.invoke(artist.toViewData())
                    }
                )
            }
    }
}


/**
 * Draws a row with a Spotify icon, a title, a status line and a bottom divider. Clicks are
 * forwarded only when enabled is true. The two flags give three looks: connected, connectable
 * (with a forward arrow), and unavailable (greyed).
 */
@Composable
private fun SpotifyProfileConnect(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isConnected: Boolean = true,
    onClick: () -> Unit = {}
) {
    // A disabled row gets no clickable modifier at all, so it has no ripple and does not respond
    // to touch.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (enabled) {
                    Modifier.clickable { onClick.invoke() }
                } else {
                    Modifier
                }
            )
    ) {
        // The goToRef reference is created every time, but it is attached only when the arrow is
        // drawn.
        val (iconRef, titleRef, statusRef, separatorRef, goToRef) = createRefs()
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(
                    color = MaterialTheme.colorScheme.surfaceContainerLowest,
                    shape = CircleShape
                )
                .constrainAs(iconRef) {
                    // The icon is pinned 16dp from the start and is centred vertically by linking
                    // it to both the top and the bottom.
                    start.linkTo(parent.start, 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            contentAlignment = Alignment.Center
        ) {
            Image(
                modifier = Modifier.padding(8.dp),
                painter = painterResource(
                    id = if (!enabled && !isConnected) {
                        R.drawable.ic_social_spotify_grey
                    } else {
                        R.drawable.ic_social_spotify
                    }
                ),
                contentDescription = null
            )
        }
        Text(
            text = stringResource(R.string.amuse_app_rb_add_artist_spotify_profile_label),
            style = MaterialTheme.typography.titleMedium,
            color = if (!enabled && !isConnected) {
                LocalContentColor.current.copy(alpha = .2f)
            } else {
                LocalContentColor.current
            },
            modifier = Modifier.constrainAs(titleRef) {
                // The title and status are chained vertically with a 2dp gap between them, and
                // 16dp from the top and bottom. Together they set the row's height.
                start.linkTo(iconRef.end, 16.dp)
                top.linkTo(parent.top, 16.dp)
                bottom.linkTo(statusRef.top, 2.dp)
            }
        )
        Text(
            text = stringResource(
                when {
                    isConnected -> R.string.amuse_app_rb_add_artist_spotify_profile_connected_msg
                    enabled -> R.string.amuse_app_rb_add_artist_spotify_profile_please_connect_msg
                    else -> R.string.amuse_app_rb_add_artist_spotify_profile_unavailable_to_connect_msg
                }
            ),
            style = MaterialTheme.typography.bodySmall,
            color = if (isConnected) {
                LocalContentColor.current.copy(alpha = .6f)
            } else if (enabled) {
                MaterialTheme.colorScheme.primary
            } else {
                LocalContentColor.current.copy(alpha = .2f)
            },
            modifier = Modifier.constrainAs(statusRef) {
                start.linkTo(iconRef.end, 16.dp)
                top.linkTo(titleRef.bottom, 2.dp)
                bottom.linkTo(parent.bottom, 16.dp)
            }
        )
        // Linked only at the bottom and to both sides, so the divider spans the row, inset 16dp on
        // each side.
        HorizontalDivider(
            modifier = Modifier.constrainAs(separatorRef) {
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
                bottom.linkTo(parent.bottom)
            },
            thickness = 1.dp
        )
        // The forward arrow appears only in the connectable state, which is also the only state
        // where a click navigates.
        if (!isConnected && enabled) {
            Icon(
                modifier = Modifier.constrainAs(goToRef) {
                    end.linkTo(parent.end, 16.dp)
                    top.linkTo(parent.top, 16.dp)
                    bottom.linkTo(parent.bottom, 16.dp)
                },
                imageVector = Icons.AutoMirrored.Default.ArrowForwardIos,
                contentDescription = null,
                tint = LocalContentColor.current
            )
        }
    }
}
