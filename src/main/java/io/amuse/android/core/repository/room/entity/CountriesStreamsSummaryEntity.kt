/*
 * Groups per-country stream summaries under one artist id; without @Entity, Room builds no table
 * from it, and the defaults allow a no-argument constructor.
 */
package io.amuse.android.core.repository.room.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

data class CountriesStreamsSummaryEntity(
    @PrimaryKey
    @ColumnInfo(name = "artist_id")
    var artistId: Long? = null,
    @ColumnInfo(name = "countries")
    var countries: List<CountryStreamsSummaryEntity> = arrayListOf()
)
