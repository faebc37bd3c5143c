/*
 * Describes the Room row for one country: its codes, name, phone dial code and three feature
 * flags.
 */
package io.amuse.android.data.cache.entity.country

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is a plain primary key, not generated, so the caller must supply it. TEXT and INTEGER
 * affinities are set explicitly, while the Boolean flags use Room's default mapping.
 */
@Entity(tableName = "country_entity")
data class CountryEntity(
    @PrimaryKey
    val id: Long = 0,

    @ColumnInfo(name = "code", typeAffinity = ColumnInfo.TEXT)
    val code: String,

    @ColumnInfo(name = "name", typeAffinity = ColumnInfo.TEXT)
    val name: String,

    @ColumnInfo(name = "region_code", typeAffinity = ColumnInfo.TEXT)
    val regionCode: String,

    @ColumnInfo(name = "dial_code", typeAffinity = ColumnInfo.INTEGER)
    val dialCode: Int,

    @ColumnInfo(name = "is_signup_enabled")
    val isSignupEnabled: Boolean,

    @ColumnInfo(name = "is_hyper_wallet_enabled")
    val isHyperWalletEnabled: Boolean,

    @ColumnInfo(name = "is_yt_content_id_enabled")
    val isYtContentIdEnabled: Boolean,

)
