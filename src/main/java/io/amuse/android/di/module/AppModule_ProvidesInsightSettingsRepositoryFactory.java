/*
 * Builds InsightSettingsRepository from both network services, ApiService and InsightApiService,
 * plus the stores and settings DAOs. Unlike the other insight repository factories, it takes no
 * freshness, daily, monthly, playlist or country DAO and no resource helper.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.insight.InsightSettingsRepository;
import io.amuse.android.data.cache.dao.insight.InsightSettingsDao;
import io.amuse.android.data.cache.dao.insight.InsightStoresDao;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.network.insight.InsightApiService;

import javax.inject.Provider;

public abstract class AppModule_ProvidesInsightSettingsRepositoryFactory implements Provider {
    public static InsightSettingsRepository providesInsightSettingsRepository(ApiService apiService, InsightApiService insightApiService, InsightStoresDao insightStoresDao, InsightSettingsDao insightSettingsDao) {
        // A null from AppModule becomes a NullPointerException here.
        return (InsightSettingsRepository) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesInsightSettingsRepository(apiService, insightApiService, insightStoresDao, insightSettingsDao));
    }
}
