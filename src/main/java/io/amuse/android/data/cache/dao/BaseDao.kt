package io.amuse.android.data.cache.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import io.amuse.android.domain.model.insight.InsightPeriod
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * The writes every DAO shares for its entity type T. Inserts replace a row with the same key.
 */
abstract class BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(obj: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(obj: List<@JvmSuppressWildcards T>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertSuspend(obj: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertSuspend(obj: List<@JvmSuppressWildcards T>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAndReturnValue(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAndReturnValue(obj: List<@JvmSuppressWildcards T>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReactive(obj: T): Maybe<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReactive(obj: List<@JvmSuppressWildcards T>): Single<List<Long>>

    @Update
    abstract fun update(obj: T)

    @Update
    abstract suspend fun updateSuspend(obj: T)

    @Delete
    abstract fun delete(obj: T)

    /**
     * Reads a row with the columns currentPeriod and previousPeriod from a query built by the
     * caller (see InsightDbHelper).
     */
    @RawQuery
    abstract fun runDateRangeRawQuery(query: SupportSQLiteQuery): InsightPeriod
}
