/*
 * Room DAO with no queries, so it adds no database operations.
 */
package io.amuse.android.core.repository.room.dao

import androidx.room.Dao

@Dao
interface SpotifyArtistDao
