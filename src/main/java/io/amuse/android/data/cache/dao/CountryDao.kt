/*
 * Room access for cached countries, with RxJava Single methods alongside suspend ones. The suspend
 * delete and insert are combined into a transactional replace of the whole table.
 */
package io.amuse.android.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.amuse.android.data.cache.entity.country.CountryEntity
import io.reactivex.Single

@Dao
interface CountryDao {
	@Query("DELETE FROM CountryEntity")
	suspend fun deleteAllSuspend()

	@Transaction
	suspend fun deleteAllAndInsertSuspend(countryList: List<CountryEntity>) {
		// Deleting before inserting means countries missing from countryList do not survive the
		// refresh.
		deleteAllSuspend()
		insertSuspend(countryList)
	}

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertSuspend(countryList: List<CountryEntity>)

	@Query("SELECT * FROM CountryEntity")
	fun getCountries(): Single<List<CountryEntity?>?>

	@Query("SELECT * FROM CountryEntity")
	suspend fun getCountriesSuspend(): List<CountryEntity?>

	/**
	 * REPLACE overwrites rows that share a primary key. The Single emits the row ids of the
	 * written rows.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insert(countryEntityList: List<CountryEntity?>?): Single<List<Long?>?>?

	@Query("DELETE FROM CountryEntity")
	fun deleteAll(): Single<Int?>?
}
