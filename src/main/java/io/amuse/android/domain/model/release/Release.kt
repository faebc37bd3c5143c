/*
 * Holds one music release as a serializable domain model and derives the values the UI shows from
 * it: status checks, primary-artist names, a localized type label, a formatted release date and a
 * stores-live count. The `errorFlags`, `shareLink`, `preSaveLink` and `includePreSaveLink` fields
 * are `var`, so they can change after construction, and every helper reads their current values.
 * `toDto` copies all fields into a `ReleaseDto` for the network layer, converting nested models as
 * it goes.
 */
package io.amuse.android.domain.model.release

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.amuse.android.R
import io.amuse.android.data.cache.entity.genre.toDto
import io.amuse.android.data.network.model.release.ReleaseDto
import io.amuse.android.data.network.model.track.TrackDto
import io.amuse.android.domain.model.genre.Genre
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.presentation.compose.util.formatToDate
import io.amuse.android.presentation.compose.util.formatWeekDateTimeZone
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * `created` is serialized as an ISO-8601 instant, and `releaseDate` and `originalReleaseDate` as
 * ISO-8601 local dates.
 */
@Serializable
data class Release(
    val id: Long,
    val type: ReleaseType?,
    @Serializable(with = InstantIso8601Serializer::class)
    val created: Instant?,
    val status: ReleaseStatus?,
    val name: String,
    val label: String?,
    @Serializable(with = LocalDateIso8601Serializer::class)
    val releaseDate: LocalDate?,
    val releaseTimestamp: Long?,
    @Serializable(with = LocalDateIso8601Serializer::class)
    val originalReleaseDate: LocalDate?,
    val upc: String?,
    val coverArt: ReleaseCoverArt?,
    var errorFlags: ReleaseErrorFlags,
    val tracks: List<TrackDto>,
    val excludedStores: ArrayList<Int>,
    val excludedCountries: ArrayList<String>,
    val scheduleType: ScheduleType,
    val genre: Genre?,
    val contributors: List<ReleaseContributorRole>?,
    var shareLink: String?,
    var preSaveLink: String?,
    var includePreSaveLink: Boolean,
) {
    /**
     * The constant is on the left of each status comparison, so a null `status` makes every one of
     * these checks false.
     */
    fun isStatusDelivered() = ReleaseStatus.DELIVERED == status

    fun isStatusTakenDown() = ReleaseStatus.TAKEN_DOWN == status

    fun isStatusReleased() = ReleaseStatus.RELEASED == status

    fun isStatusPending() = ReleaseStatus.PENDING == status

    fun isStatusNotApproved() = ReleaseStatus.NOT_APPROVED == status

    fun hasErrors() = errorFlags.hasErrors()

    /**
     * True only when at least one fixable error exists and no non-fixable error does. A release
     * with both kinds returns false.
     */
    fun isFixable() = !errorFlags.hasNotFixableErrors() && errorFlags.hasFixableErrors()

    val coverArtThumbnail: String?
        get() = coverArt?.thumbnail

    /***
     * @return comma separated String of Primary Artist names. ex.: "Artist1, Artist2 or an empty String if there is no Primary Artists.
     * */
    fun getPrimaryArtistNames(): String = contributors?.filter {
        // Primary role
        it.role == ContributorRole.PRIMARY
    }?.joinToString(", ") { it.artistName } ?: ""

    /**
     * Counts only PRIMARY contributors. For example, one primary artist plus one featured artist
     * gives false, and null contributors also give false.
     */
    fun hasMoreThanOneArtist() = contributors?.filter {
        // Primary role
        it.role == ContributorRole.PRIMARY
    }?.size?.let { it > 1 } ?: false

    @Composable
    fun typeReadable(): String {
        // `stringResource` needs a composition, so this can only be called from composable code. A
        // null or unlisted type gives an empty string.
        return when (type) {
            ReleaseType.SINGLE -> stringResource(R.string.core_lbl_single)
            ReleaseType.EP -> stringResource(R.string.core_lbl_ep)
            ReleaseType.ALBUM -> stringResource(R.string.core_lbl_album)
            else -> ""
        }
    }

    /**
     * Converts Release data class into Dto.
     * **/
    fun toDto(): ReleaseDto = ReleaseDto(
        id = this.id,
        type = this.type,
        created = this.created,
        status = this.status,
        name = this.name,
        label = this.label,
        releaseDate = this.releaseDate,
        releaseTimestamp = this.releaseTimestamp,
        originalReleaseDate = this.originalReleaseDate,
        upc = this.upc,
        coverArt = this.coverArt?.toDto(),
        errorFlags = this.errorFlags.toDto(),
        tracks = this.tracks,
        excludedStores = this.excludedStores,
        excludedCountries = this.excludedCountries,
        scheduleType = this.scheduleType,
        genre = this.genre?.toDto(),
        contributors = contributors?.map { it.toDto() }?.let {
            // A null contributor list stays null. Otherwise the mapped DTOs are wrapped in an
            // `ArrayList`.
            ArrayList(
                it,
            )
        },
        shareLink = shareLink,
        preSaveLink = preSaveLink,
        includePreSaveLink = includePreSaveLink,
    )

    /**
     * Returns null only when both `releaseTimestamp` and `releaseDate` are null.
     */
    fun getReleaseDateDisplayString(): String? {
        // A timestamp, when present, takes precedence over the plain date.
        return if (releaseTimestamp == null) {
            releaseDate?.run { formatToDate() }
        } else {
            // The timestamp is read as epoch seconds and then formatted in the device's current
            // time zone, so the shown day can differ between devices.
            val instant = Instant.fromEpochSeconds(releaseTimestamp)
            instant.formatWeekDateTimeZone(
                TimeZone.currentSystemDefault(),
            )
        }
    }

    /**
     * The id match and the PRIMARY role must hold on the same contributor entry.
     */
    fun isPrimaryArtist(artistId: Long) = contributors?.any { contributor ->
        contributor.artistId == artistId && contributor.role == ContributorRole.PRIMARY
    } ?: false

    fun hasPreSaveLink(): Boolean {
        // Enum comparison follows the declaration order of `ReleaseStatus`, so pre-save applies
        // only to statuses declared before RELEASED, and only when `includePreSaveLink` is set. A
        // null status gives false.
        return status?.let { status ->
            status < ReleaseStatus.RELEASED && includePreSaveLink
        } ?: false
    }

    /**
     * A release with a label of its own: the fix-me banner speaks to self-served labels then.
     */
    val isSelfServedAndLabels: Boolean
        get() = !label.isNullOrBlank()

    /**
     * The "Stores Live" row: none before the release is out, else all stores but the excluded ones.
     */
    fun storesLiveCountString(): String = when {
        // Any status other than RELEASED or DELIVERED gives "0". Otherwise the count depends on
        // exclusions: for example, three excluded stores gives "All but 3".
        !isStatusReleased() && !isStatusDelivered() -> "0"
        excludedStores.isEmpty() -> "All"
        else -> "All but ${excludedStores.size}"
    }
}
