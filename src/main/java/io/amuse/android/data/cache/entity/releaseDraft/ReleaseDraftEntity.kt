/*
 * Bundles a draft's release data, tracks, countries and stores; equality compares all four fields.
 */
package io.amuse.android.data.cache.entity.releaseDraft

data class ReleaseDraftEntity(
    val releaseDataDraftEntity: ReleaseDataDraftEntity,
    val trackList: List<TrackDraft>,
    val releaseCountriesList: List<CountryDraftEntity>,
    val musicStoreList: List<DistributionStoreDraftEntity>
)
