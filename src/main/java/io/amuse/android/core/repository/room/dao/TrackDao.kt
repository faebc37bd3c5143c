/*
 * Reads track data: a single track by ISRC, and a per-track summary that joins releases, tracks
 * and artists into RBTrackInfoModel rows.
 */
package io.amuse.android.core.repository.room.dao

import androidx.room.Dao
import androidx.room.Query
import io.amuse.android.core.repository.room.entity.TrackEntity
import io.amuse.android.core.repository.ui.RBTrackInfoModel
import io.reactivex.Single

@Dao
interface TrackDao {

    /**
     * Null when no track matches; if several share the ISRC, only one is returned.
     */
    @Query("SELECT * FROM amuse_tracks WHERE `isrc`= :isrc limit 1")
    fun getByIsrc(isrc: String): TrackEntity?

    @Query(
        """SELECT amuse_releases.id as id,
                       amuse_releases.cover_uri as coverUrl,
                       amuse_tracks.isrc as isrc, 
                       trim(group_concat(artists.display_name, ', '), ', ') as artistNames
                  FROM amuse_releases 
                  LEFT JOIN amuse_tracks ON amuse_releases.id = amuse_tracks.release_id
                  LEFT JOIN (SELECT * from amuse_track_artist LEFT JOIN amuse_artist ON amuse_track_artist.artist_id = amuse_artist.id) artists ON artists.track_id = amuse_tracks.id
             WHERE $findReleasesWhereStatement
               AND amuse_releases.labels not null
          group by amuse_tracks.id
          ORDER by amuse_releases.id DESC
    """
    )
    /**
     * Grouping by track id gives one row per track. group_concat joins that track's artist display
     * names with ", ", and trim strips leading or trailing commas and spaces, so artists A and B
     * give "A, B". Room maps the column aliases onto RBTrackInfoModel by name, so renaming either
     * side breaks the mapping.
     */
    fun getRBTrackInfo(): Single<List<RBTrackInfoModel>>
}
