/*
 * Stores user records in amuse_users and answers questions about one user by id. Whole rows come
 * through Maybe, Observable, blocking or LiveData reads, and single columns are read as Boolean,
 * String or Tier. Writes go through insert or update, and deleteAll clears every user.
 */
package io.amuse.android.core.repository.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.amuse.android.core.repository.api.model.Tier
import io.amuse.android.core.repository.room.entity.UserEntity
import io.reactivex.Maybe
import io.reactivex.Observable

@Dao
interface UserDao {

    /**
     * Returns the SQLite row id of the written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: UserEntity): Long

    /**
     * The Maybe completes without a value when no user has this id.
     */
    @Query("SELECT * from amuse_users where id==:userId")
    fun getUserById(userId: Long): Maybe<UserEntity>?

    @Query("SELECT * from amuse_users where id==:userId")
    fun getUserByIdObservable(userId: Long): Observable<UserEntity>?

    @Query("SELECT * from amuse_users where id==:userId")
    fun getUserByIdNonObservable(userId: Long): UserEntity

    @Query("SELECT email_verified from amuse_users where id==:userId")
    fun isEmailVerified(userId: Long): Boolean

    @Query("SELECT hyperwallet_payout_token from amuse_users where id==:userId")
    fun hasHyperWalletToken(userId: Long): Boolean

    @Query("SELECT free_trial_active from amuse_users where id==:userId")
    fun isFreeTrialActive(userId: Long): Boolean

    @Query("SELECT free_trial_eligibility from amuse_users where id==:userId")
    fun isEligibleForFreeTrial(userId: Long): Boolean

    /**
     * COUNT read as a Boolean, so the result is true exactly when a row with this id exists.
     */
    @Query("SELECT COUNT(*) FROM amuse_users where id==:userId")
    fun hasUser(userId: Long): Boolean

    @Query("SELECT email from amuse_users where id==:userId")
    fun getUserEmail(userId: Long): String?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(user: UserEntity)

    @Query("DELETE FROM amuse_users")
    fun deleteAll()

    /**
     * The LiveData emits again whenever amuse_users changes, and holds null when no user matches.
     */
    @Query("SELECT tier from amuse_users where id == :userId LIMIT 1")
    fun getTierLiveData(userId: Long): LiveData<Tier?>

    @Query("SELECT tier from amuse_users where id == :userId LIMIT 1")
    fun getTier(userId: Long): Tier?
}
