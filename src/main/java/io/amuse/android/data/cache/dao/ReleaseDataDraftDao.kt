/*
 * Room access for locally stored release drafts. superInsert writes a draft and all its child
 * lists in one transaction. getReleaseDraft reads a draft back with its related rows by artist.
 * Each contributor is stored in two steps: its info row is inserted first, and the returned id is
 * copied into its role rows before they are written. Deletes remove either one draft, by its local
 * id, or the whole draft table.
 */
package io.amuse.android.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.amuse.android.data.cache.entity.releaseDraft.ContributorDraft
import io.amuse.android.data.cache.entity.releaseDraft.ContributorInfoDraftEntity
import io.amuse.android.data.cache.entity.releaseDraft.ContributorRoleDraftEntity
import io.amuse.android.data.cache.entity.releaseDraft.CountryDraftEntity
import io.amuse.android.data.cache.entity.releaseDraft.DistributionStoreDraftEntity
import io.amuse.android.data.cache.entity.releaseDraft.ReleaseDataDraftEntity
import io.amuse.android.data.cache.entity.releaseDraft.ReleaseDraftEntity
import io.amuse.android.data.cache.entity.releaseDraft.SplitArtistDraftEntity
import io.amuse.android.data.cache.entity.releaseDraft.TrackDataDraftEntity

@Dao
abstract class ReleaseDataDraftDao : BaseDao<ReleaseDataDraftEntity>() {
	/**
	 * Every child insert uses REPLACE, so a row whose primary key already exists is overwritten
	 * rather than rejected.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract suspend fun insertSuspendTrackDataList(trackDataDrafts: List<TrackDataDraftEntity>)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract suspend fun insertSuspendDistributionStoreList(data: List<DistributionStoreDraftEntity>)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract suspend fun insertSuspendCountryList(releasedCountriesDraft: List<CountryDraftEntity>)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract suspend fun insertSuspendContributorInfo(contributorInfoDraftEntity: ContributorInfoDraftEntity): Long

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract suspend fun insertSuspendContributorRoleList(list: List<ContributorRoleDraftEntity>)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract suspend fun insertSuspendSplitArtistList(splitArtistListDraft: List<SplitArtistDraftEntity>)

	/**
	 * An artist has at most one draft; it comes with its tracks, countries and stores, or null
	 * when the artist has none.
	 */
	@Transaction
	@Query(
		"""SELECT * FROM ReleaseDataDraftEntity where artistId = :artistId"""
	)
	abstract suspend fun getReleaseDraft(artistId: Long): ReleaseDraftEntity?

	@Query(
		"""DELETE FROM ReleaseDataDraftEntity where localDbId = :id"""
	)
	/**
	 * Matches on localDbId, not artistId. The statement itself names only the
	 * ReleaseDataDraftEntity table.
	 */
	abstract suspend fun deleteReleaseDraft(id: Long)

	@Query(
		"""DELETE FROM ReleaseDataDraftEntity"""
	)
	/**
	 * Empties the draft table. The child tables that superInsert writes are not named in this
	 * statement.
	 */
	abstract suspend fun deleteAll()

	@Transaction
	open suspend fun superInsert(
		releaseDataDraftEntity: ReleaseDataDraftEntity,
		trackDataDraftEntity: List<TrackDataDraftEntity>,
		distributionStoreDraftEntity: List<DistributionStoreDraftEntity>,
		countryDraftEntity: List<CountryDraftEntity>,
		contributorDraft: List<ContributorDraft>,
		splitArtistDraft: List<SplitArtistDraftEntity>,
	) {
		// The draft row goes in first, before its tracks, stores, countries, contributors and
		// split artists.
		insertSuspend(releaseDataDraftEntity)
		insertSuspendTrackDataList(trackDataDraftEntity)
		insertSuspendDistributionStoreList(distributionStoreDraftEntity)
		insertSuspendCountryList(countryDraftEntity)
		contributorDraft.forEach {
			// The returned row id becomes the key that links this contributor's roles to its info
			// row.
			val contributorId =
				insertSuspendContributorInfo(it.contributorInfo)
			// Each role is copied with relatedContributorKey replaced by that id. For example, a
			// contributor stored as 7 with two roles writes two role rows keyed 7.
			val contributorRole = it.roleList.map { contributorRoleEntity ->
				contributorRoleEntity.copy(relatedContributorKey = contributorId)
			}
			// Roles are written inside the loop, once per contributor, because each batch needs
			// its own contributor's id.
			insertSuspendContributorRoleList(contributorRole)
		}
		// Split artists are written last and do not depend on the contributor ids.
		insertSuspendSplitArtistList(splitArtistDraft)
	}
}
