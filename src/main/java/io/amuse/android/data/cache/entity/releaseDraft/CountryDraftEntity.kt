/*
 * Room row for a country stored with a draft, tied to an artist through relatedArtistId.
 */
package io.amuse.android.data.cache.entity.releaseDraft

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "draft_countries",
)
/**
 * countryPrimaryKey stays null until Room generates it on insert.
 */
data class CountryDraftEntity(
    @PrimaryKey(autoGenerate = true)
    val countryPrimaryKey: Long? = null,
    val code: String,
    val countryName: String,
    val regionCode: String,
    val dialCode: Int,
    val isPicked: Boolean,
    val relatedArtistId: Long,
)
