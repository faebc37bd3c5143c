/*
 * Supplies a LanguageRepository to the graph by combining an ApiService, a LanguageDao and a
 * LanguageMapper in RoomModule.providesLanguageRepository. The LanguageDao normally comes from
 * RoomModule_ProvidesLanguagekDaoFactory and the mapper from
 * RoomModule_ProvidesLanguageMapperFactory, so those must be resolvable first. The providers are
 * stored at construction and only called inside get.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.LanguageRepository;
import io.amuse.android.core.repository.api.ApiService;
import io.amuse.android.core.repository.room.dao.LanguageDao;
import io.amuse.android.core.repository.room.mapper.LanguageMapper;

import javax.inject.Provider;

public final class RoomModule_ProvidesLanguageRepositoryFactory
    implements Factory<LanguageRepository> {
  private final RoomModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<LanguageDao> languageDaoProvider;

  private final Provider<LanguageMapper> languageMapperProvider;

  public RoomModule_ProvidesLanguageRepositoryFactory(RoomModule module,
      Provider<ApiService> apiServiceProvider, Provider<LanguageDao> languageDaoProvider,
      Provider<LanguageMapper> languageMapperProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.languageDaoProvider = languageDaoProvider;
    this.languageMapperProvider = languageMapperProvider;
  }

  @Override
  public LanguageRepository get() {
    // Each get asks the three providers afresh, apiService first and languageMapper last. Repeated
    // calls share instances only if those providers are scoped.
    return proxyProvidesLanguageRepository(module, apiServiceProvider.get(), languageDaoProvider.get(), languageMapperProvider.get());
  }

  /**
   * Static alternative to the constructor; it validates nothing, so wiring errors appear only when
   * get is called.
   */
  public static RoomModule_ProvidesLanguageRepositoryFactory create(RoomModule module,
      Provider<ApiService> apiServiceProvider, Provider<LanguageDao> languageDaoProvider,
      Provider<LanguageMapper> languageMapperProvider) {
    return new RoomModule_ProvidesLanguageRepositoryFactory(module, apiServiceProvider, languageDaoProvider, languageMapperProvider);
  }

  public static LanguageRepository proxyProvidesLanguageRepository(RoomModule instance,
      ApiService apiService, LanguageDao languageDao, LanguageMapper languageMapper) {
    // Static route for callers holding concrete dependencies; a null repository from the module
    // triggers a NullPointerException.
    return Preconditions.checkNotNull(instance.providesLanguageRepository(apiService, languageDao, languageMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
