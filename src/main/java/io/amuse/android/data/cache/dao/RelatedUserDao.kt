package io.amuse.android.data.cache.dao

import androidx.room.Dao
import androidx.room.Query
import io.amuse.android.data.cache.entity.relatedUser.RelatedUserEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RelatedUserDao : BaseDao<RelatedUserEntity>() {

    /**
     * Only users tied to this artist; emits again whenever the table changes.
     */
    @Query("SELECT * FROM related_users WHERE related_users.artistId = :artistId")
    abstract fun getRelatedUsersByArtistIdFlow(artistId: Long): Flow<List<RelatedUserEntity>>

    @Query("DELETE FROM related_users")
    abstract fun deleteAll()
}
