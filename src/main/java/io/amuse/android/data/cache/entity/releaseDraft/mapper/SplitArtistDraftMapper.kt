/*
 * Maps split artists field by field between the domain model and the draft cache entity, in both
 * directions.
 */
package io.amuse.android.data.cache.entity.releaseDraft.mapper

import io.amuse.android.data.cache.entity.releaseDraft.SplitArtistDraftEntity
import io.amuse.android.domain.model.track.redux.contributor.SplitArtist

/**
 * trackPrimaryKey becomes relatedTrackId, which ties each stored split to its track;
 * Track.toDraftEntity passes the track's trackId here.
 */
fun SplitArtist.toDraftEntity(trackPrimaryKey: Long): SplitArtistDraftEntity {
    return SplitArtistDraftEntity(
        userId = this.userId,
        rate = this.rate,
        name = this.name,
        email = this.email,
        phoneNumber = this.phoneNumber,
        deletable = this.deletable,
        regionCode = this.regionCode,
        profilePhoto = this.profilePhoto,
        relatedTrackId = trackPrimaryKey,
    )
}

/**
 * relatedTrackId is dropped because SplitArtist has no track link; the owning track follows from
 * the TrackDraft list that holds the entity.
 */
fun SplitArtistDraftEntity.toViewData(): SplitArtist {
    return SplitArtist(
        userId = this.userId,
        rate = this.rate,
        name = this.name,
        email = this.email,
        phoneNumber = this.phoneNumber,
        deletable = this.deletable,
        regionCode = this.regionCode,
        profilePhoto = this.profilePhoto,
    )
}
