/*
 * Builds InsightTrackRepository from the insight API service, seven insight DAOs and the
 * InsightResourceHelper. Compared with the release repository factory it leaves out
 * InsightTrackStoreStatsDao, and like that factory it leaves out InsightReleaseStoreStatsDao; its
 * seven DAOs are the remaining shared set.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.insight.InsightTrackRepository;
import io.amuse.android.data.cache.dao.insight.InsightCountryDao;
import io.amuse.android.data.cache.dao.insight.InsightDailyDao;
import io.amuse.android.data.cache.dao.insight.InsightDataFreshnessDao;
import io.amuse.android.data.cache.dao.insight.InsightMonthlyDao;
import io.amuse.android.data.cache.dao.insight.InsightPlaylistDao;
import io.amuse.android.data.cache.dao.insight.InsightSettingsDao;
import io.amuse.android.data.cache.dao.insight.InsightStoresDao;
import io.amuse.android.data.network.insight.InsightApiService;
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper;

import javax.inject.Provider;

public abstract class AppModule_ProvidesInsightTrackRepositoryFactory implements Provider {
    /**
     * The nine parameters pass straight through in order, with the resource helper last as in the
     * other insight factories.
     */
    public static InsightTrackRepository providesInsightTrackRepository(InsightApiService insightApiService, InsightDataFreshnessDao insightDataFreshnessDao, InsightStoresDao insightStoresDao, InsightDailyDao insightDailyDao, InsightMonthlyDao insightMonthlyDao, InsightSettingsDao insightSettingsDao, InsightPlaylistDao insightPlaylistDao, InsightCountryDao insightCountryDao, InsightResourceHelper insightResourceHelper) {
        // A null repository throws NullPointerException instead of being returned.
        return (InsightTrackRepository) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesInsightTrackRepository(insightApiService, insightDataFreshnessDao, insightStoresDao, insightDailyDao, insightMonthlyDao, insightSettingsDao, insightPlaylistDao, insightCountryDao, insightResourceHelper));
    }
}
