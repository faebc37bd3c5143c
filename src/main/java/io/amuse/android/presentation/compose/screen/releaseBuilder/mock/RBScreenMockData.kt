/*
 * Mock release-builder data for screens, built once as fields of a singleton object. Contributors
 * are defined first, grouped into lists and split shares. Those feed a sample Track, and copies of
 * that track fill an RBState. A draft entity and an artist are built alongside. Every date and
 * instant comes from the system clock when the object is first accessed, so the values differ from
 * run to run.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.mock

import io.amuse.android.data.cache.entity.releaseDraft.GenreDraftEntity
import io.amuse.android.data.cache.entity.releaseDraft.LanguageDraftEntity
import io.amuse.android.data.cache.entity.releaseDraft.ReleaseDataDraftEntity
import io.amuse.android.data.cache.entity.releaseDraft.ReleaseDraftEntity
import io.amuse.android.data.cache.entity.releaseDraft.TrackDataDraftEntity
import io.amuse.android.domain.model.artist.Artist
import io.amuse.android.domain.model.distributionStore.DistributionStore
import io.amuse.android.domain.model.genre.Genre
import io.amuse.android.domain.model.language.Language
import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.domain.model.track.TrackOrigin
import io.amuse.android.domain.model.track.TrackYoutubeCIDType
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.model.track.redux.TrackStatus
import io.amuse.android.domain.model.track.redux.TrackVersion
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.model.track.redux.contributor.SplitArtist
import io.amuse.android.domain.redux.releaseBuilder.state.ContributorBuilderState
import io.amuse.android.domain.redux.releaseBuilder.state.RBState
import io.amuse.android.util.LoadingState

import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime

object RBScreenMockData {

    /**
     * Built with positional arguments, so every value must stay in the same order as the
     * DistributionStore constructor's parameters.
     */
    val distributionStore = DistributionStore(
        1,
        null,
        null,
        "Facebook",
        null,
        null,
        null,
        0,
        false,
        true,
        null,
        null,
        listOf("Some store"),
        true,
    )

    /**
     * Reaches callers only through artistList, as its first entry.
     */
    private val primaryArtistOwner = Contributor(
        id = 771,
        artistName = "Rihanna",
        roleList = listOf(ContributorRole.PRIMARY),
    )

    val primaryArtist = Contributor(
        id = 772,
        artistName = "Beyonce",
        roleList = listOf(ContributorRole.PRIMARY),
    )

    /**
     * The only contributor here that sets hasOwner explicitly; the others keep the constructor
     * default.
     */
    val featuredArtist = Contributor(
        id = 773,
        artistName = "Timbaland",
        roleList = listOf(ContributorRole.FEATURED),
        hasOwner = false,
    )
    private val remixArtist = Contributor(
        id = 774,
        artistName = "David Guetta",
        roleList = listOf(ContributorRole.REMIXER),
    )

    private val writerOne = Contributor(
        id = 775,
        artistName = "Timothy Mosley",
        roleList = listOf(ContributorRole.WRITER),
    )
    private val writerTwo = Contributor(
        id = 776,
        artistName = "David",
        roleList = listOf(ContributorRole.WRITER),
    )

    /**
     * Gets every role in ContributorRole.contributorRoleList rather than a single role, unlike the
     * artist and writer entries above.
     */
    private val contributor1 = Contributor(
        id = 777,
        artistName = "David Guetta",
        roleList = ContributorRole.contributorRoleList,
    )

    private val contributor2 = Contributor(
        id = 778,
        artistName = "Timbaland",
        roleList = ContributorRole.contributorRoleList,
    )

    val contributorList: List<Contributor> = listOf(contributor1, contributor2)
    val writerList: List<Contributor> = listOf(writerOne, writerTwo)
    /**
     * The order matters because track concatenates these lists as they stand.
     */
    val artistList: List<Contributor> = listOf(primaryArtistOwner, primaryArtist, featuredArtist, remixArtist)

    /**
     * The rates of the two split entries add up to 50 + 50 = 100. Email and phone are copied from
     * whatever contributor1 holds, which is the Contributor default since none is set above.
     */
    private val splitArtist1 = SplitArtist(
        name = contributor1.artistName,
        rate = 50,
        email = contributor1.email,
        phoneNumber = contributor1.phoneNumber,
    )
    private val splitArtist2 = SplitArtist(
        name = contributor2.artistName,
        rate = 50,
        email = contributor2.email,
        phoneNumber = contributor2.phoneNumber,
    )
    val splitList: List<SplitArtist> = listOf(splitArtist1, splitArtist2)

    /**
     * contributorList is contributors, then writers, then artists: 2 + 2 + 4 = 8 entries. Two
     * display names appear twice with different ids, 777 versus 774 and 778 versus 773.
     */
    val track = Track(
        trackId = 8453,
        trackTitle = "Some cool song",
        trackVersion = TrackVersion.REMIX,
        uploadedTrackFileName = "CoolSong.wav",
        originalTrackFileName = "Record.wav",
        explicitType = TrackExplicitType.NONE,
        originalRecordYear = 2007,
        isrc = "AA3332255555",
        trackOrigin = TrackOrigin.ORIGINAL,
        trackStatus = TrackStatus.COMPLETED,
        contributorList = contributorList + writerList + artistList,
        trackLanguage = Language("English", "English", "English", 1, true, true),
        lyricsLanguage = Language("English", "English", "English", 1, true, true),
        trackSplits = splitList,
    )

    /**
     * A mostly empty track draft. Only the title, version, original file name, lyrics flag,
     * relatedArtistId 0 and the YouTube CID type are set; everything else is null.
     */
    private val trackDataDraftState = TrackDataDraftEntity(
        trackTitle = "Cool Song Name",
        trackVersion = TrackVersion.REMIX,
        remasteredYear = null,
        originalTrackFileName = "Record.wav",
        uploadedTrackFileName = null,
        hasLyrics = true,
        explicitType = null,
        originalRecordYear = null,
        isrc = null,
        trackOrigin = null,
        tikTokStartTimeMillis = null,
        trackLanguageName = null,
        trackLanguageCode = null,
        lyricsLanguageName = null,
        lyricsLanguageCode = null,
        trackDuration = null,
        licensor = null,
        relatedArtistId = 0,
        remixMyself = false,
        youtubeCIDType = TrackYoutubeCIDType.MONETIZE,
    )

    /**
     * releaseDate is today's date in the device time zone, and originalReleaseDate is one calendar
     * month earlier, so 15 May gives 15 April. The final two lists are passed positionally and are
     * empty.
     */
    private val draftState = ReleaseDraftEntity(
        ReleaseDataDraftEntity(
            releaseName = "Test Release",
            labelName = "Test Label Name",
            coverArtFileName = "7bae8c1e-e7d7-48b9-800a-580a5df19f6b.jpg",
            releaseDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date,
            originalReleaseDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.minus(DatePeriod(months = 1)),
            releaseLanguage = LanguageDraftEntity("", "", null, 0, false, false),
            genre = GenreDraftEntity(0, ""),
            hasBeenReleased = false,
            includePreSaveLink = false,
            isAsap = false,
            isTimedRelease = false,
            releaseTime = null,
        ),
        trackList = listOf(),
        emptyList(),
        emptyList(),
    )

    /**
     * The dates are computed again here with the same expressions as in draftState, not copied
     * from it.
     */
    val rbState = RBState(
        releaseName = "Test Release",
        labelName = "Some Cool Label",
        coverArtFileName = "7bae8c1e-e7d7-48b9-800a-580a5df19f6b.jpg",
        releaseDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date,
        originalReleaseDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.minus(DatePeriod(months = 1)),
        releaseLanguage = Language("English", "English", "English", 1, true, true),
        genre = Genre(1, "Punk Rock"),
        trackList = listOf(
            track,
            track.copy(trackTitle = "Other Cool Track", isrc = "BB3332255555"),
            track.copy(trackTitle = "Third Cool Track", isrc = "CC3332255555"),
        ),
        contributorBuilderState = ContributorBuilderState(),
        addSplitArtistScreen = SplitArtist(),
    )

    /**
     * Built positionally, and its timestamp is Clock.System.now() taken at object initialization.
     */
    private val artist: Artist = Artist(
        4808,
        "Michele Cox",
        Clock.System.now(),
        "eripuit",
        "venenatis",
        "Tara Best",
        "sea",
        "Tiffany Horn",
        "lacinia",
        "lacus",
        "finibus",
        "explicari",
        false,
        "https://duckduckgo.com/?q=meliore",
        null,
        9620,
        null,
        null,
        null,
        null,
        null,
    )
}
