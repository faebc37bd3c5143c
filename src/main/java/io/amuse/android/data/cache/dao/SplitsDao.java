package io.amuse.android.data.cache.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.amuse.android.data.cache.entity.split.SplitEntity;
import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.rx2.RxConvertKt;
import kotlin.coroutines.Continuation;

@Dao
public abstract class SplitsDao extends BaseDao<SplitEntity> {

  /**
   * REPLACE overwrites rows with a matching key; the Single emits the row id of each inserted
   * entity in list order.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract Single<List<Long>> insertReactive(List<SplitEntity> splitEntities);

  /**
   * Two forms of the same query: an RxJava Single and a suspend function.
   */
  @Query("SELECT * FROM splits")
  public abstract Single<List<SplitEntity>> getSplits();

  @Query("SELECT * FROM splits")
  public abstract Object getSplitsSuspend(Continuation<? super List<SplitEntity>> continuation);

  /**
   * Reads the number of stored splits on the calling thread.
   */
  @Query("SELECT COUNT(*) FROM splits")
  public abstract int getCountImmediate();

  /**
   * The cached splits, read when the flow is collected.
   */
  public Flow<List<SplitEntity>> getAllSuspend() {
    return RxConvertKt.asFlow(getSplits().toObservable());
  }

  /**
   * Inserts the splits, replacing rows with the same key.
   */
  public Object insertOrUpdateSuspend(List<SplitEntity> splitEntities, Continuation<? super Unit> continuation) {
    return insertSuspend(splitEntities, continuation);
  }
}
