/*
 * Describes one distribution store as stored with a release draft: its display data, category
 * grouping and order, whether it is chosen, and the related artist id.
 */
package io.amuse.android.data.cache.entity.releaseDraft

import androidx.room.PrimaryKey

/**
 * isPicked and relatedArtistId sit beside the store fields in the same record.
 */
data class DistributionStoreDraftEntity (
    @PrimaryKey(autoGenerate = true)
    val storePrimaryKey: Long? = null,
    val storeId: Long,
    val logo: String?,
    val logoColor: String?,
    val storeName: String,
    val slug: String?,
    val hexColor: String?,
    val orgId: Int?,
    val order: Int,
    val active: Boolean,
    val isPro: Boolean,
    val categoryName: String?,
    val categoryOrder: Int?,
    val parent: Int?,
    val includedStores: List<String>,
    val isPicked: Boolean,
    val relatedArtistId: Long
)
