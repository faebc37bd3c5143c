/*
 * Computes the next release-builder state as a pure function: each branch returns a copy of
 * RBState with only the fields its action names replaced, and the input state is not changed. The
 * when tests branches top to bottom and takes the first match; object actions are matched by
 * equality, the rest by type. Actions naming a track by ID go through updateTrack, those naming it
 * by list position through updateTrackAt, and both rebuild trackList so the other tracks keep
 * their values. Validation maps are merged with +, so a newer result replaces an older one for the
 * same key.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.model.track.redux.contributor.SplitArtist
import io.amuse.android.domain.redux.releaseBuilder.action.AddSplitArtistAction
import io.amuse.android.domain.redux.releaseBuilder.action.ContributorBuilderAction
import io.amuse.android.domain.redux.releaseBuilder.action.DistributionAction
import io.amuse.android.domain.redux.releaseBuilder.action.ISRCScreenAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.SplitsAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.domain.redux.releaseBuilder.action.WritersScreenAction
import io.amuse.android.domain.redux.releaseBuilder.state.AddSplitArtistValidation
import io.amuse.android.domain.redux.releaseBuilder.state.ContributorBuilderModel
import io.amuse.android.domain.redux.releaseBuilder.state.ContributorBuilderState
import io.amuse.android.domain.redux.releaseBuilder.state.RBState
import io.amuse.android.domain.redux.releaseBuilder.state.WriterScreenValidation

/**
 * Reducer of the release builder slice. Track actions go to the per-track reducers of this package
 * for the track they name; actions of other slices leave the state as it is.
 */
fun rbReducer(state: RBState, action: Any): RBState = when (action) {
    // ResetReleaseBuilder drops tracks, validations and loading states for RBState's defaults, and
    // PopulateRBState swaps in the given state whole. Further down, RemoveTrack and
    // ReorderTrackItem renumber order to match list position: removing B from [A0, B1, C2] gives
    // [A0, C1]; moving oldIndex 0 to newIndex 2 removes A first, leaving [B, C], then inserts it
    // at 2 for [B0, C1, A2], so newIndex counts positions after the removal, and both indices must
    // be in range or the list calls throw. SetSpotifyArtistList stores an empty list for null.
    RBAction.ResetReleaseBuilder -> RBState()
    is RBAction.PopulateRBState -> action.rbState
    is RBAction.SetLabel -> state.copy(labelName = action.label)
    is RBAction.SetGenre -> state.copy(genre = action.genre)
    is RBAction.SetLanguage -> state.copy(releaseLanguage = action.language)
    is RBAction.SetReleaseTitle -> state.copy(releaseName = action.title)
    is RBAction.UpdateTopBar -> state.copy(tobBarTitle = action.title)
    is RBAction.TogglePreSaveLink -> state.copy(includePreSaveLink = action.isToggled)
    is RBAction.SetReleaseDateValue -> state.copy(releaseDateValue = action.releaseDateValue)
    is RBAction.SetReleaseDate -> state.copy(releaseDate = action.date)
    is RBAction.SetReleaseTime -> state.copy(releaseTime = action.time)
    is RBAction.SetIfTrackHasBeenReleased -> state.copy(hasBeenReleased = action.isEnabled)
    is RBAction.SetCoverArtUploadLoadingState -> state.copy(coverArtLoadingState = action.loadingState)
    is RBAction.SetCoverArt -> state.copy(coverArtFileName = action.path)
    is RBAction.SetPreValidCoverArt -> state.copy(preValidatedArtUriString = action.path)
    is RBAction.SetTimedReleaseOn -> state.copy(isTimedRelease = action.isOn)
    is RBAction.SetScreenLoadingState -> state.copy(screenLoadingSate = action.loadingState)
    is RBAction.ShowReleaseDatePickerDialog -> state.copy(releaseDatePickerShown = action.show)
    is RBAction.SetTrackLoadingState -> state.copy(trackScreenLoadingState = action.loadingState)
    is RBAction.SetLanguagePickerLoadingState -> state.copy(languagePickerLoadingState = action.loadingState)
    is RBAction.SetGenrePickerLoadingState -> state.copy(genrePickerLoadingState = action.loadingState)
    is RBAction.UpdateSubmittingLoadingState -> state.copy(submittingLoadingState = action.loadingState)
    is RBAction.SetSpotifyArtistsLoadingState -> state.copy(spotifyArtistPickerLoadingState = action.loadingState)
    is RBAction.SetOriginalReleaseDate -> state.copy(originalReleaseDate = action.date)
    is RBAction.ActionScrollToValidationComponent ->
        state.copy(actionScrollToValidationComponent = action.releaseValidationComponent)
    is RBAction.SetReleaseDateValidationModel -> state.copy(releaseDateValidation = action.validationModel)
    is RBAction.UpdateValidationStep -> state.copy(validationStepState = action.validationStepHashMap)
    is RBAction.SetSpotifyArtistList -> state.copy(spotifyArtistList = action.spotifyArtistList.orEmpty())
    is RBAction.UpdateGenres -> state.copy(genreList = action.genreList)
    is RBAction.UpdateLanguages -> state.copy(languageList = action.languageList)
    is RBAction.RemoveTrack -> state.copy(
        trackList = state.trackList.filter { it.trackId != action.trackId }
            .mapIndexed { index, track -> track.copy(order = index) }
    )
    is RBAction.ReorderTrackItem -> state.copy(
        trackList = state.trackList.toMutableList().apply { add(action.newIndex, removeAt(action.oldIndex)) }
            .mapIndexed { index, track -> track.copy(order = index) }
    )
    // Appends one default WorldTimeCalculatorModel; SetWorldTimeCalculatorModel replaces only the
    // model at action.index, so an index outside the list changes nothing. AddTrackWithData gives
    // the new track an order equal to the current track count, so after tracks 0, 1 and 2 it gets
    // 3, and starts its contributors with the one track artist and its splits with the given list.
    // The track-screen branches below each build a per-track reducer from the action and hand it
    // to updateTrack with that action's trackId.
    RBAction.AddWorldTimeCalculatorModel -> state.copy(
        worldTimeCalculatorModelList = state.worldTimeCalculatorModelList +
            io.amuse.android.domain.redux.releaseBuilder.state.WorldTimeCalculatorModel()
    )
    is RBAction.SetWorldTimeCalculatorModel -> state.copy(
        worldTimeCalculatorModelList = state.worldTimeCalculatorModelList.mapIndexed { index, model ->
            if (index == action.index) action.updatedModel else model
        }
    )
    is RBAction.AddTrackWithData -> state.copy(
        trackList = state.trackList + Track(
            order = state.trackList.size,
            contributorList = listOf(action.trackArtist),
            trackSplits = action.splitArtists,
        )
    )
    is RBAction.UpdateReleaseValidationComponent -> state.copy(
        releaseScreenValidations = state.releaseScreenValidations + (action.releaseValidationComponent to action.validationModel)
    )
    is RBAction.UpdateReleaseValidations -> state.copy(
        releaseScreenValidations = state.releaseScreenValidations + action.releaseValidations
    )
    is RBAction.UpdateTrackValidationComponent ->
        state.updateTrack(action.trackId, UpdateTrackValidationComponentReducer(action))
    is RBAction.UpdateTrackValidations -> state.updateTrack(action.trackId, UpdateTrackValidationsReducer(action))

    // Track screen
    is TrackAction.ActionScrollToComponent -> state.updateTrack(action.trackId, ScrollToComponentReducer(action))
    is TrackAction.AddTrackArtistToList -> state.updateTrack(action.trackId, AddTrackArtistToListReducer(action))
    is TrackAction.AddTrackWriter -> state.updateTrack(action.trackId, AddTrackWriterReducer(action))
    is TrackAction.RemoveArtistFromList -> state.updateTrack(action.trackId, RemoveArtistFromListReducer(action))
    is TrackAction.RemoveWriter -> state.updateTrack(action.trackId, RemoveWriterReducer(action))
    is TrackAction.SetCID -> state.updateTrack(action.trackId, SetCIDReducer(action))
    is TrackAction.SetExplicitContent -> state.updateTrack(action.trackId, SetExplicitContentReducer(action))
    is TrackAction.SetHasLyrics -> state.updateTrack(action.trackId, SetHasLyricsReducer(action))
    is TrackAction.SetLicensor -> state.updateTrack(action.trackId, SetLicensorReducer(action))
    is TrackAction.SetLyricsLanguage -> state.updateTrack(action.trackId, SetLyricsLanguageReducer(action))
    is TrackAction.SetOriginalRecordYear -> state.updateTrack(action.trackId, SetOriginalRecordYearReducer(action))
    is TrackAction.SetRemasterYear -> state.updateTrack(action.trackId, SetRemasterYearReducer(action))
    is TrackAction.SetRemixMyself -> state.updateTrack(action.trackId, SetRemixMyselfReducer(action))
    is TrackAction.SetTrackIsrc -> state.updateTrack(action.trackId, SetTrackIsrcReducer(action))
    is TrackAction.SetTrackLanguage -> state.updateTrack(action.trackId, SetTrackLanguageReducer(action))
    is TrackAction.SetTrackOrigin -> state.updateTrack(action.trackId, SetTrackOriginReducer(action))
    is TrackAction.SetTrackTitle -> state.updateTrack(action.trackId, SetTrackTitleReducer(action))
    is TrackAction.SetTrackVersion -> state.updateTrack(action.trackId, SetTrackVersionReducer(action))
    is TrackAction.TikTokStartTime -> state.updateTrack(action.trackId, TikTokStartTimeReducer(action))
    is TrackAction.TrackUploadingIsCompleted ->
        state.updateTrack(action.trackId, TrackUploadingIsCompletedReducer(action))
    is TrackAction.TrackUploadingProgressStatus ->
        state.updateTrack(action.trackId, TrackUploadingProgressStatusReducer(action))
    is TrackAction.RemoveTrackFile -> state.updateTrack(action.trackId, ClearTrackStatusReducer)
    is TrackAction.TrackUploadingIsFailed -> state.updateTrack(action.trackId, FailedTrackReducer)
    is TrackAction.TrackUploadingIsLocked -> state.updateTrack(action.trackId, LockedTrackReducer)
    is TrackAction.UpdateTrackArtist -> state.updateTrack(action.trackId, UpdateTrackArtistReducer(action))
    is TrackAction.AddTrackContributorToList -> state.updateTrackAt(action.trackIndex) {
        // Appends the contributor to the end of the list of the track at trackIndex; unlike the
        // ID-based branches above, this selects by position in trackList, and an index with no
        // track leaves every track unchanged.
        it.copy(contributorList = it.contributorList + action.contributor)
    }
    is TrackAction.UpdateTrackContributor -> state.updateTrackAt(action.trackIndex) {
        // Swaps in the new contributor for each one with the same id and keeps the rest; when no
        // id matches, the list stays as it was, so this branch never adds a contributor.
        it.copy(contributorList = it.contributorList.map { contributor ->
            if (contributor.id == action.contributor.id) action.contributor else contributor
        })
    }
    // Clears isCIDAvailable on every track, since this action names no track. The bottom-sheet
    // branch below sets a screen-level field and touches no track.
    TrackAction.DisableCIDForTracks -> state.copy(trackList = state.trackList.map { it.copy(isCIDAvailable = false) })
    is TrackAction.SetTrackScreenBottomSheetState -> state.copy(trackScreenBottomSheet = action.bottomSheetState)
    // Has the same effect as ResetContributorBuilderScreen below: a fresh builder state, and a
    // validation map that keeps its keys with every value null, so an empty map stays empty.
    // ResetSplitArtistScreen instead builds its map from all AddSplitArtistValidation entries, so
    // each component is present. SetContributorRole replaces the picked roles with a one-item
    // list. SetSpotifyProfile starts from a model named after the Spotify artist only when none
    // exists yet; an existing model keeps its name and only gains the Spotify id and image.
    TrackAction.ResetContributorScreen -> state.copy(
        contributorBuilderState = ContributorBuilderState(),
        contributorBuilderValidation = state.contributorBuilderValidation.mapValues { null },
    )

    // Splits screen
    is SplitsAction.AddSplitsArtist -> state.updateTrack(action.trackId, AddSplitsArtistReducer(action))
    is SplitsAction.DeleteSplitsArtist -> state.updateTrack(action.trackId, DeleteSplitsArtistReducer(action))
    is SplitsAction.UpdateSplits -> state.updateTrack(action.trackId, UpdateSplitRateReducer(action))
    is SplitsAction.UpdateTrackSplitsValidation ->
        state.updateTrack(action.trackId, UpdateTrackSplitsValidationReducer(action))

    // Add split artist screen
    AddSplitArtistAction.ResetSplitArtistScreen -> state.copy(
        addSplitArtistScreen = SplitArtist(),
        addSplitArtistValidation = AddSplitArtistValidation.entries.associateWith { null },
    )
    is AddSplitArtistAction.SetSplitArtistName ->
        state.copy(addSplitArtistScreen = state.addSplitArtistScreen.copy(name = action.name))
    is AddSplitArtistAction.SetSplitArtistEmail ->
        state.copy(addSplitArtistScreen = state.addSplitArtistScreen.copy(email = action.email))
    is AddSplitArtistAction.SetSplitArtistPhone -> state.copy(
        addSplitArtistScreen = state.addSplitArtistScreen.copy(
            phoneNumber = action.phoneNumber,
            regionCode = action.regionCode
        )
    )
    is AddSplitArtistAction.UpdateValidationComponent -> state.copy(
        addSplitArtistValidation = state.addSplitArtistValidation + (action.component to action.validationModel)
    )
    is AddSplitArtistAction.UpdateValidations ->
        state.copy(addSplitArtistValidation = state.addSplitArtistValidation + action.validationMap)

    // ISRC screen
    is ISRCScreenAction.SetISRC -> state.copy(isrcField = action.isrcCode)
    is ISRCScreenAction.SetISRCScreenLoadingState -> state.copy(isrcLoadingState = action.loadingState)
    is ISRCScreenAction.UpdateISRCValidation -> state.copy(isrcValidationModel = action.validationModel)

    // Contributor builder
    ContributorBuilderAction.ResetContributorBuilderScreen -> state.copy(
        contributorBuilderState = ContributorBuilderState(),
        contributorBuilderValidation = state.contributorBuilderValidation.mapValues { null },
    )
    is ContributorBuilderAction.SetContributorSearchValue ->
        state.copy(contributorBuilderState = state.contributorBuilderState.copy(searchField = action.searchField))
    is ContributorBuilderAction.SetContributorProfile ->
        state.copy(contributorBuilderState = state.contributorBuilderState.copy(contributorBuilderModel = action.contributorArtist))
    is ContributorBuilderAction.SetContributorRoleList ->
        state.copy(contributorBuilderState = state.contributorBuilderState.copy(pickedRoleList = action.artistRoleList))
    is ContributorBuilderAction.SetContributorRole ->
        state.copy(contributorBuilderState = state.contributorBuilderState.copy(pickedRoleList = listOf(action.artistRole)))
    is ContributorBuilderAction.SetSpotifySearchField -> state.copy(spotifyProfileSearchField = action.searchQuery)
    is ContributorBuilderAction.SetSpotifyProfile -> state.copy(
        contributorBuilderState = state.contributorBuilderState.copy(
            contributorBuilderModel = (
                state.contributorBuilderState.contributorBuilderModel
                    ?: ContributorBuilderModel(name = action.spotifyArtist.name)
                ).copy(spotifyId = action.spotifyArtist.id, spotifyImage = action.spotifyArtist.imageUrl)
        )
    )
    is ContributorBuilderAction.SetContributorScreenLoadingState ->
        state.copy(contributorBuilderLoadingState = action.loadingState)
    is ContributorBuilderAction.UpdateContributorValidation -> state.copy(
        contributorBuilderValidation = state.contributorBuilderValidation + (action.component to action.validationModel)
    )
    is ContributorBuilderAction.UpdateContributorValidationMap ->
        state.copy(contributorBuilderValidation = state.contributorBuilderValidation + action.validationMap)

    // Writers screen
    is WritersScreenAction.SetFirstName -> state.copy(writerFirstName = action.fileName)
    is WritersScreenAction.SetLastName -> state.copy(writerLastName = action.lastName)
    is WritersScreenAction.UpdateWritersValidation -> state.copy(
        writerScreenValidation = state.writerScreenValidation + (action.validationComponent to action.validationModel)
    )
    is WritersScreenAction.SetLoadingState -> state.copy(writerScreenLoadingState = action.loadingState)
    // Clears both writer names to null and rebuilds the writer validation map from all
    // WriterScreenValidation entries, each set to null. In the distribution branches,
    // DisableProStores works on action.storeList, not the stored list: from [pro picked, free
    // picked] it stores [pro unpicked, free picked], leaving stores that are not pro as they were.
    // SetUpReleaseDateParams sets the min date, max date, chosen date, time and plusDays in one
    // copy, so they change together. Any action not matched above reaches else and gets back the
    // same state object.
    WritersScreenAction.ResetScreen -> state.copy(
        writerFirstName = null,
        writerLastName = null,
        writerScreenValidation = WriterScreenValidation.entries.associateWith { null },
    )

    // Distribution
    is DistributionAction.ActionScrollToComponent ->
        state.copy(actionScrollToDistributionComponent = action.distributionValidation)
    is DistributionAction.SetDisabledCountries -> state.copy(disabledCountriesCodeList = action.disabledCountries)
    is DistributionAction.UpdateCountries -> state.copy(releaseCountriesList = action.countriesList)
    is DistributionAction.UpdateStores -> state.copy(distributionStoreList = action.storeList)
    is DistributionAction.DisableProStores -> state.copy(
        distributionStoreList = action.storeList.map { if (it.isPro) it.copy(isPicked = false) else it }
    )
    is DistributionAction.SetAsapRelease -> state.copy(isReleaseAsap = action.isAsap)
    is DistributionAction.SetCountriesScreenLoadingState ->
        state.copy(releaseCountriesScreenLoadingState = action.loadingState)
    is DistributionAction.SetStoresScreenLoadingState -> state.copy(storeScreenLoadingSate = action.loadingState)
    is DistributionAction.SetUpReleaseDateParams -> state.copy(
        releaseBuilderMinDate = action.minDate,
        releaseBuilderMaxDate = action.maxDate,
        releaseDate = action.selectedDate,
        releaseTime = action.selectedTime,
        plusDays = action.plusDays,
    )
    is DistributionAction.UpdateValidations ->
        state.copy(distributionValidations = state.distributionValidations + action.validationMap)
    is DistributionAction.UpdateValidationComponent -> state.copy(
        distributionValidations = state.distributionValidations + (action.validationType to action.model)
    )

    else -> state
}

/**
 * Calls reducer once on each track whose trackId equals trackId and keeps the other tracks as they
 * are, in the same order. With no match the new list holds the same tracks; with repeated IDs
 * every matching track is changed. The per-track reducers, such as SetCIDReducer(action), are
 * passed in as (Track) -> Track values.
 */
private fun RBState.updateTrack(trackId: Long, reducer: (Track) -> Track): RBState =
    copy(trackList = trackList.map { if (it.trackId == trackId) reducer(it) else it })

/**
 * Works like updateTrack but by position: only the track at trackIndex goes through reducer. A
 * negative or too-large index matches nothing, so no track changes and nothing throws.
 */
private fun RBState.updateTrackAt(trackIndex: Int, reducer: (Track) -> Track): RBState =
    copy(trackList = trackList.mapIndexed { index, track -> if (index == trackIndex) reducer(track) else track })
