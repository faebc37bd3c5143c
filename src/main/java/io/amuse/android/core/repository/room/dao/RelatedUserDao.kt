/*
 * Stores related users in amuse_related_user; reads are filtered by artist_id, the Observable
 * emits again whenever that table changes, and insert replaces rows with clashing keys.
 */
package io.amuse.android.core.repository.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.amuse.android.core.repository.room.entity.RelatedUserEntity
import io.reactivex.Observable

@Dao
interface RelatedUserDao {

    @Query("SELECT * FROM amuse_related_user where artist_id=:artistId")
    fun getRelatedUsersByArtistId(artistId: Long): Observable<List<RelatedUserEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(relatedUsers: List<RelatedUserEntity>)
}
