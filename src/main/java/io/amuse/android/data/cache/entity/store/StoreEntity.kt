/*
 * Defines the Room table "store", with one cached row per store keyed by id. The category and
 * includedStores columns are plain strings that hold JSON written by StoreEntityMapper. Most other
 * columns are nullable or default to 0 or false.
 */
package io.amuse.android.data.cache.entity.store

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because id is the primary key, inserting a row whose id already exists conflicts with the
 * existing row.
 */
@Entity(tableName = "store")
data class StoreEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "logo")
    val logo: String? = null,
    @ColumnInfo(name = "logoColor")
    val logoColor: String? = null,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "orgId")
    val orgId: Int? = null,
    @ColumnInfo(name = "order")
    val order: Int = 0,
    @ColumnInfo(name = "slug")
    val slug: String? = null,
    @ColumnInfo(name = "hexColor")
    val hexColor: String? = null,
    @ColumnInfo(name = "active")
    val active: Boolean = false,
    @ColumnInfo(name = "pro")
    val isPro: Boolean = false,
    @ColumnInfo(name = "parent")
    val parent: Int? = null,
    @ColumnInfo(name = "category")
    val category: String? = null,
    @ColumnInfo(name = "includedStores")
    val includedStores: String? = null
)
