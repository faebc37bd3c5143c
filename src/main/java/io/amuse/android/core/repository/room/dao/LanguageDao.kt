/*
 * Caches languages in amuse_language: a Single reads every row, insert replaces rows with a
 * clashing primary key, deleteAll empties the table and getLanguagesCount returns 0 when it is
 * empty.
 */
package io.amuse.android.core.repository.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.amuse.android.core.repository.room.entity.LanguageEntity
import io.reactivex.Single

@Dao
interface LanguageDao {

    @Query("SELECT * from amuse_language")
    fun getLanguages(): Single<List<LanguageEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(languages: List<LanguageEntity>)

    @Query("DELETE FROM amuse_language")
    fun deleteAll()

    @Query("SELECT COUNT(id) FROM amuse_language")
    fun getLanguagesCount(): Int
}
