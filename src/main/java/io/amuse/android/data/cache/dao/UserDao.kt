package io.amuse.android.data.cache.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.amuse.android.data.cache.entity.user.UserEntity
import io.amuse.android.domain.model.user.Tier
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Dao
abstract class UserDao : BaseDao<UserEntity>() {

    /**
     * Assumes at most one cached user; with no row every LIMIT 1 query here yields null, or false
     * for isEmailVerified.
     */
    @Query("SELECT DISTINCT * FROM User LIMIT 1")
    abstract fun getCurrentUser(): UserEntity?

    @Query("SELECT DISTINCT * FROM User LIMIT 1")
    abstract suspend fun getCurrentUserSuspend(): UserEntity?

    /**
     * Marks the cached user's email as verified or not, then emits the stored flag.
     */
    open fun updateEmailVerifiedSuspend(emailVerified: Boolean): Flow<Boolean?> = flow {
        getCurrentUserSuspend()?.let { updateSuspend(it.copy(emailVerified = emailVerified)) }
        emit(getCurrentUserSuspend()?.emailVerified)
    }

    @Query("SELECT DISTINCT * FROM User LIMIT 1")
    abstract fun getCurrentUserObservable(): Observable<UserEntity?>

    @Query("SELECT * FROM User LIMIT 1")
    abstract fun getUserFlow(): Flow<UserEntity?>

    @Query("SELECT email FROM User LIMIT 1")
    abstract fun getUserEmail(): String?

    @Query("SELECT is_email_verified FROM User LIMIT 1")
    abstract fun isEmailVerified(): Boolean

    @Transaction
    open fun deleteAllAndInsert(data: UserEntity) {
        // Runs inside the transaction, so readers never see an empty User table between the delete
        // and the insert.
        deleteAll()
        insert(data)
    }

    /**
     * Replaces the cached user in one transaction and returns the row id of the new row.
     */
    @Transaction
    open fun deleteAllAndInsertAndReturnValue(data: UserEntity): Long {
        deleteAll()
        return insertAndReturnValue(data)
    }

    @Query("DELETE FROM User")
    abstract fun deleteAll()

    /**
     * Returns null when no user row is cached, not a default tier.
     */
    @Query("SELECT tier FROM User LIMIT 1")
    abstract fun getTier(): Tier?

    @Query("SELECT tier FROM User LIMIT 1")
    abstract fun getTierLiveData(): LiveData<Tier?>

    /**
     * The Rx forms of the reads above, for the use cases of the View screens. The Single forms
     * fail with EmptyResultSetException when no user is cached; the Maybe completes empty.
     */
    @Query("SELECT * FROM User LIMIT 1")
    abstract fun getUser(): Single<UserEntity>

    @Query("SELECT * FROM User LIMIT 1")
    abstract fun getCurrentUserMaybe(): Maybe<UserEntity>

    @Query("SELECT email FROM User LIMIT 1")
    abstract fun getUserEmailSingle(): Single<String>

    @Query("SELECT tier FROM User LIMIT 1")
    abstract fun getTierReactive(): Observable<Tier>

    @Query("SELECT isFrozen FROM User LIMIT 1")
    abstract fun isUserFrozenSingle(): Single<Boolean>

    @Update
    abstract fun updateReactive(user: UserEntity): Completable
}
