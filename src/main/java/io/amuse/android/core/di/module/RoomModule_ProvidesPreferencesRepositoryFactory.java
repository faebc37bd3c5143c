/*
 * Builds a PreferenceRepository from a PreferenceDao and a PreferenceHelper via
 * RoomModule.providesPreferencesRepository. The DAO typically comes from
 * RoomModule_ProvidesPreferencesDaoFactory, so resolving this repository also resolves the
 * database behind it. A null return from the module is rejected.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.PreferenceRepository;
import io.amuse.android.core.repository.preferences.PreferenceHelper;
import io.amuse.android.core.repository.room.dao.PreferenceDao;

import javax.inject.Provider;

public final class RoomModule_ProvidesPreferencesRepositoryFactory
    implements Factory<PreferenceRepository> {
  private final RoomModule module;

  private final Provider<PreferenceDao> preferenceDaoProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public RoomModule_ProvidesPreferencesRepositoryFactory(RoomModule module,
      Provider<PreferenceDao> preferenceDaoProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.preferenceDaoProvider = preferenceDaoProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public PreferenceRepository get() {
    // The DAO provider is called before the helper provider; if it throws, the helper is never
    // requested.
    return proxyProvidesPreferencesRepository(module, preferenceDaoProvider.get(), preferenceHelperProvider.get());
  }

  /**
   * Matches the constructor; no provider is checked for null until get uses it.
   */
  public static RoomModule_ProvidesPreferencesRepositoryFactory create(RoomModule module,
      Provider<PreferenceDao> preferenceDaoProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new RoomModule_ProvidesPreferencesRepositoryFactory(module, preferenceDaoProvider, preferenceHelperProvider);
  }

  public static PreferenceRepository proxyProvidesPreferencesRepository(RoomModule instance,
      PreferenceDao preferenceDao, PreferenceHelper preferenceHelper) {
    // Lets callers build the repository from existing instances; null from the module becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesPreferencesRepository(preferenceDao, preferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
