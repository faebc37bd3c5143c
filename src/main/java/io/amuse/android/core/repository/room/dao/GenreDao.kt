/*
 * Caches genres in amuse_genre: a Single reads every row, insert overwrites rows with the same
 * primary key, and the count returns 0 when the table is empty.
 */
package io.amuse.android.core.repository.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.amuse.android.core.repository.room.entity.GenreEntity
import io.reactivex.Single

@Dao
interface GenreDao {

    @Query("SELECT * from amuse_genre")
    fun getGenres(): Single<List<GenreEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(genres: List<GenreEntity>)

    @Query("DELETE FROM amuse_genre")
    fun deleteAll()

    @Query("SELECT COUNT(id) FROM amuse_genre")
    fun getGenreCount(): Int
}
