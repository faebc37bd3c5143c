/*
 * Declares the settings queries on top of the inherited base operations: a Flow of the last
 * releases refresh time, a suspend read of the settings row that may be null, and a suspend clear
 * of the table.
 */
package io.amuse.android.data.cache.dao;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Query;

import io.amuse.android.data.cache.entity.settings.SettingsEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.datetime.Instant;

@Dao
public abstract class SettingsDao extends BaseDao<SettingsEntity> {

  @Query("SELECT releasesLastRefreshTimestamp FROM settings")
  public abstract Flow<Instant> getReleasesLastUpdateFlow();

  @Nullable
  @Query("SELECT * FROM settings")
  public abstract Object getSettings(Continuation<? super SettingsEntity> continuation);

  @Query("DELETE FROM settings")
  public abstract Object deleteAll(Continuation<? super Unit> continuation);

}
