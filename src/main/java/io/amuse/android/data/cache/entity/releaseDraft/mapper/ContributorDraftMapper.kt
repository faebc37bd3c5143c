/*
 * Converts contributors between the domain model and the draft cache entities, one function for
 * saving and one for reading back. Saving splits a Contributor into an info entity linked to a
 * track plus one role entity per role; reading merges them back into a Contributor without the
 * track link or the changeable flag.
 */
package io.amuse.android.data.cache.entity.releaseDraft.mapper

import io.amuse.android.data.cache.entity.releaseDraft.ContributorDraft
import io.amuse.android.data.cache.entity.releaseDraft.ContributorInfoDraftEntity
import io.amuse.android.data.cache.entity.releaseDraft.ContributorRoleDraftEntity
import io.amuse.android.domain.model.track.redux.contributor.Contributor

/**
 * The trackId argument is stored as relatedTrackId, and every contributor saved this way is marked
 * changeable.
 */
fun Contributor.toDraftEntity(trackId: Long): ContributorDraft {
    return ContributorDraft(
        contributorInfo = ContributorInfoDraftEntity(
            id = this.id,
            artistName = artistName,
            avatarUrl = avatarUrl,
            email = email,
            phoneNumber = phoneNumber,
            hasOwner = hasOwner,
            appleId = appleId,
            photoUrl = photoUrl,
            changeable = true,
            relatedTrackId = trackId
        ),
        roleList = roleList.map { role ->
            ContributorRoleDraftEntity(
                contributorRole = role
            )
        }
    )
}

/**
 * Each role entity contributes only its contributorRole, kept in the same list order.
 */
fun ContributorDraft.toViewData(): Contributor {
    return Contributor(
        id = contributorInfo.id,
        artistName = contributorInfo.artistName,
        roleList = roleList.map { role ->
            role.contributorRole
        },
        avatarUrl = contributorInfo.avatarUrl,
        email = contributorInfo.email,
        phoneNumber = contributorInfo.phoneNumber,
        hasOwner = contributorInfo.hasOwner,
        appleId = contributorInfo.appleId,
        photoUrl = contributorInfo.photoUrl
    )
}
