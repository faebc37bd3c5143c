/*
 * Stores one cached login session as a Room row: the access and refresh cookies, their expiry
 * instants and the signed-in user id. Two checks read the session state from those fields.
 */
package io.amuse.android.data.cache.entity.auth

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

/**
 * No table name is given, so Room names the table after the class. The Instant columns need a type
 * converter registered with the database.
 */
@Entity
data class UserSessionEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    @ColumnInfo(name = "access_cookie")
    val accessCookie: String? = null,
    @ColumnInfo(name = "access_cookie_expire")
    val accessCookieExpire: Instant? = null,
    @ColumnInfo(name = "refresh_cookie")
    val refreshCookie: String? = null,
    @ColumnInfo(name = "refresh_cookie_expire")
    val refreshCookieExpire: Instant? = null,
    @ColumnInfo(name = "current_user_id")
    val userId: Long? = null,
) {
    /**
     * True only when both cookies hold non-blank text. A missing or blank cookie gives false, and
     * expiry is not checked here.
     */
    fun hasCredentials(): Boolean =
        !accessCookie.isNullOrBlank() && !refreshCookie.isNullOrBlank()

    /** Whether the refresh cookie has expired; null when its expiry is unknown. */
    fun isExpired(): Boolean? = refreshCookieExpire?.isBefore(Instant.now())
}
