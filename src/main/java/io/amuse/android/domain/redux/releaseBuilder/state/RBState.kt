/*
 * Holds the release builder's state as one immutable serializable value, RBState, whose every
 * field has a default so that RBState() is a complete starting state. Fields are grouped by
 * screen: release metadata and track list, picker lists with their loading states, cover art
 * validation, contributor and split artist forms, stores, countries, schedule and time settings,
 * and per-screen validation maps. Because it is a data class, a change is made with copy(), which
 * replaces only the named fields and keeps the rest. With kotlinx.serialization, any field missing
 * from decoded input takes its default here.
 */
package io.amuse.android.domain.redux.releaseBuilder.state

import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.model.contributorArtist.ContributorArtist
import io.amuse.android.domain.model.distributionCountry.DistributionCountry
import io.amuse.android.domain.model.distributionStore.DistributionStore
import io.amuse.android.domain.model.genre.Genre
import io.amuse.android.domain.model.language.Language
import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist
import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.model.track.redux.contributor.SplitArtist
import io.amuse.android.domain.redux.util.config.CoverArtValidationStep
import io.amuse.android.util.LoadingState
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable
import java.util.EnumMap

/**
 * Each validation map starts with every entry of its enum as a key mapped to null, so a lookup by
 * any key finds a present key with a null value. validationStepState instead starts as an empty
 * EnumMap with no keys. Loading states start differently: the language, genre and Spotify artist
 * pickers start at Loading, screenLoadingSate, coverArtLoadingState and
 * releaseCountriesScreenLoadingState start at null, and the rest start at Success.
 * worldTimeCalculatorModelList starts with one default WorldTimeCalculatorModel rather than empty,
 * explicitTypeMap holds all TrackExplicitType entries, and trackScreenBottomSheet is nullable but
 * starts at Nothing.
 */
@Serializable
data class RBState(
    // Metadata in Release summary
    val releaseName: String = "",
    val labelName: String = "",
    val coverArtFileName: String? = null,
    val releaseDate: LocalDate? = null,
    val releaseTime: LocalTime? = null,
    val originalReleaseDate: LocalDate? = null,
    val releaseLanguage: Language? = null,
    val genre: Genre? = null,

    // Track
    val trackList: List<Track> = emptyList(),
    // Release summary

    val hasBeenReleased: Boolean = false,
    val includePreSaveLink: Boolean = false,
    val isReleaseSubmitLoading: Boolean = false,

    // Meta data
    val screenLoadingSate: LoadingState? = null,
    val tobBarTitle: String = "",

    //Language
    val languagePickerLoadingState: LoadingState = LoadingState.Loading,
    val languageList: List<Language> = emptyList(),

    //Genre
    val genrePickerLoadingState: LoadingState = LoadingState.Loading,
    val genreList: List<Genre> = emptyList(),

    //Cover Art
    val coverArtLoadingState: LoadingState? = null,
    val validationStepState: Map<CoverArtValidationStep, Int?> = EnumMap(CoverArtValidationStep::class.java),
    val preValidatedArtUriString: String? = null,

    // SpotifyArtists
    val spotifyArtistPickerLoadingState: LoadingState = LoadingState.Loading,
    val spotifyArtistList: List<SpotifyArtist> = emptyList(),
    val spotifyProfileSearchField: String = "",

    // contributorBuilder
    val contributorBuilderLoadingState: LoadingState = LoadingState.Success,
    val contributorBuilderState: ContributorBuilderState = ContributorBuilderState(),
    val relatedContributorList: List<ContributorArtist> =
        emptyList(),
    val contributorBuilderValidation: Map<ContributorBuilderValidation, ValidationModel?> =
        ContributorBuilderValidation.entries.associateWith { null },

    // add split Artist
    val addSplitArtistLoadingState: LoadingState = LoadingState.Success,
    val addSplitArtistScreen: SplitArtist = SplitArtist(),
    val addSplitArtistValidation: Map<AddSplitArtistValidation, ValidationModel?> =
        AddSplitArtistValidation.entries.associateWith { null },

    // Splits Screen
    val splitsScreenLoadingState: LoadingState = LoadingState.Success,

    // Store Screen
    val distributionStoreList: List<DistributionStore> = emptyList(),
    val storeScreenLoadingSate: LoadingState = LoadingState.Success,

    // Country Screen
    val releaseCountriesScreenLoadingState: LoadingState? = null,
    val releaseCountriesList: List<DistributionCountry> = emptyList(),
    val disabledCountriesCodeList: List<String> = emptyList(),

    // Schedule Screen
    val releaseDateValue: String = "",
    val isReleaseAsap: Boolean = false,
    val minOriginalReleaseDate: LocalDate? = null,
    val releaseBuilderMinDate: LocalDate? = null,
    val releaseBuilderMaxDate: LocalDate? = null,
    val releaseDateValidation: ValidationModel? = null,
    val plusDays: Int? = null,
    val releaseDatePickerShown: Boolean = false,
    // time related fields
    val isTimedRelease:Boolean = false,
    val worldTimeCalculatorModelList: List<WorldTimeCalculatorModel> = listOf(WorldTimeCalculatorModel()),

    // Distribution validations
    val distributionValidations: Map<DistributionValidation, ValidationModel?> =
        DistributionValidation.entries.associateWith { null },
    val actionScrollToDistributionComponent: DistributionValidation? = null,
    // Release Screen validation
    val releaseScreenValidations: Map<ReleaseValidation, ValidationModel?> =
        ReleaseValidation.entries.associateWith { null },
    val actionScrollToValidationComponent: ReleaseValidation? = null,

    // Track screen
    val trackScreenLoadingState: LoadingState = LoadingState.Success,
    val explicitTypeMap: List<TrackExplicitType> = TrackExplicitType.entries,
    val isrcField: String? = null,
    val isrcValidationModel: ValidationModel? = null,
    val isrcLoadingState: LoadingState = LoadingState.Success,
    // writer screen
    val writerFirstName: String? = null,
    val writerLastName: String? = null,
    val writerScreenValidation: Map<WriterScreenValidation, ValidationModel?> =
        WriterScreenValidation.entries.associateWith { null },
    val writerScreenLoadingState: LoadingState = LoadingState.Success,
    // submit release loading
    val submittingLoadingState: LoadingState = LoadingState.Success,
    val trackScreenBottomSheet: TrackScreenBottomSheetState? = TrackScreenBottomSheetState.Nothing,
)
