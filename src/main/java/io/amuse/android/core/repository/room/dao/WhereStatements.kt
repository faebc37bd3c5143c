package io.amuse.android.core.repository.room.dao

/**
 * The where condition of TrackDao.getRBTrackInfo, as its generated query in TrackDao_Impl holds it:
 * tracks of releases that are pending approval, delivered or released.
 */
const val findReleasesWhereStatement =
    "tracks.releaseId=releases.id and releases.status in ('pending_approval', 'delivered', 'released')"

/**
 * The where condition of ReleaseDao.getAllReleasesMerged: its generated query in ReleaseDao_Impl
 * selects every release, with no condition, so this one holds for every row.
 */
const val findAllReleasesWhereStatement = "1"
