/*
 * Room DAO for SplitArtistDraftEntity that adds nothing to the inherited BaseDao operations.
 */
package io.amuse.android.data.cache.dao;

import io.amuse.android.data.cache.entity.releaseDraft.SplitArtistDraftEntity;
import androidx.room.Dao;

@Dao
public abstract class SplitArtistDraftDao extends BaseDao<SplitArtistDraftEntity> {
}
