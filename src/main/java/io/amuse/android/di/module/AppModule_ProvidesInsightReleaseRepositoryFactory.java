/*
 * Builds InsightReleaseRepository from the insight API service, eight insight DAOs and the
 * InsightResourceHelper, all passed unchanged to AppModule. Of the nine insight DAO types used by
 * these factories, it takes every one except InsightReleaseStoreStatsDao; only the overview
 * repository factory takes that one.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.insight.InsightReleaseRepository;
import io.amuse.android.data.cache.dao.insight.InsightCountryDao;
import io.amuse.android.data.cache.dao.insight.InsightDailyDao;
import io.amuse.android.data.cache.dao.insight.InsightDataFreshnessDao;
import io.amuse.android.data.cache.dao.insight.InsightMonthlyDao;
import io.amuse.android.data.cache.dao.insight.InsightPlaylistDao;
import io.amuse.android.data.cache.dao.insight.InsightSettingsDao;
import io.amuse.android.data.cache.dao.insight.InsightStoresDao;
import io.amuse.android.data.cache.dao.insight.InsightTrackStoreStatsDao;
import io.amuse.android.data.network.insight.InsightApiService;
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper;

import javax.inject.Provider;

public abstract class AppModule_ProvidesInsightReleaseRepositoryFactory implements Provider {
    /**
     * The ten parameters map by position to the module call. Each has a distinct type, so putting
     * two of them in the wrong order breaks compilation instead of silently passing the wrong DAO.
     */
    public static InsightReleaseRepository providesInsightReleaseRepository(InsightApiService insightApiService, InsightTrackStoreStatsDao insightTrackStoreStatsDao, InsightDataFreshnessDao insightDataFreshnessDao, InsightStoresDao insightStoresDao, InsightDailyDao insightDailyDao, InsightMonthlyDao insightMonthlyDao, InsightSettingsDao insightSettingsDao, InsightPlaylistDao insightPlaylistDao, InsightCountryDao insightCountryDao, InsightResourceHelper insightResourceHelper) {
        // A null repository becomes a NullPointerException here.
        return (InsightReleaseRepository) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesInsightReleaseRepository(insightApiService, insightTrackStoreStatsDao, insightDataFreshnessDao, insightStoresDao, insightDailyDao, insightMonthlyDao, insightSettingsDao, insightPlaylistDao, insightCountryDao, insightResourceHelper));
    }
}
