/*
 * Reads, replaces and clears rows of the amuse_artist table. The full artist list comes as a
 * one-shot Maybe, a live Observable or a blocking call, and all three sort by id from highest to
 * lowest.
 */
package io.amuse.android.core.repository.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.amuse.android.core.repository.room.entity.ArtistEntity
import io.reactivex.Maybe
import io.reactivex.Observable

@Dao
interface ArtistDao {

    @Query("SELECT * from amuse_artist ORDER BY amuse_artist.id DESC")
    fun getArtists(): Maybe<List<ArtistEntity>>

    /**
     * Emits the whole list again each time amuse_artist changes.
     */
    @Query("SELECT * from amuse_artist ORDER BY amuse_artist.id DESC")
    fun getArtistsObservable(): Observable<List<ArtistEntity>>

    @Query("SELECT * from amuse_artist ORDER BY amuse_artist.id DESC")
    fun getArtistsNonObservable(): List<ArtistEntity>

    @Query("SELECT * from amuse_artist where id==:artistId")
    fun getArtistById(artistId: Long): Maybe<ArtistEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(artists: List<ArtistEntity>)

    @Query("DELETE FROM amuse_artist")
    fun deleteAll()

    @Query("SELECT COUNT(*) FROM amuse_artist")
    fun getCount(): Int

    /**
     * The count is read as a Boolean, so a matching row gives true and no row gives false.
     */
    @Query("SELECT COUNT(*) FROM amuse_artist WHERE id == :id")
    fun hasArtist(id: Long): Boolean
}
