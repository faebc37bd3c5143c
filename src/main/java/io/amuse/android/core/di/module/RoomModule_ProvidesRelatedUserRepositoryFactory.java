/*
 * Supplies a RelatedUserRepository by resolving an ApiService, a RelatedUserDao, a
 * RelatedUserMapper and a PreferenceHelper. These are handed to
 * RoomModule.providesRelatedUserRepository. The mapper is the one produced by
 * RoomModule_ProvidesRelatedUserMapperFactory when the graph wires them together. Nothing is
 * resolved until get, and the static proxy refuses a null result.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.RelatedUserRepository;
import io.amuse.android.core.repository.api.ApiService;
import io.amuse.android.core.repository.preferences.PreferenceHelper;
import io.amuse.android.core.repository.room.dao.RelatedUserDao;
import io.amuse.android.core.repository.room.mapper.RelatedUserMapper;

import javax.inject.Provider;

public final class RoomModule_ProvidesRelatedUserRepositoryFactory
    implements Factory<RelatedUserRepository> {
  private final RoomModule module;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Holds the RelatedUserDao provider; its name drops the "Related" prefix, but its type is
   * RelatedUserDao.
   */
  private final Provider<RelatedUserDao> userDaoProvider;

  private final Provider<RelatedUserMapper> userMapperProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public RoomModule_ProvidesRelatedUserRepositoryFactory(RoomModule module,
      Provider<ApiService> apiServiceProvider, Provider<RelatedUserDao> userDaoProvider,
      Provider<RelatedUserMapper> userMapperProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.userDaoProvider = userDaoProvider;
    this.userMapperProvider = userMapperProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public RelatedUserRepository get() {
    // The four providers are queried left to right on every call. Any of them throwing stops
    // construction before the module method runs.
    return proxyProvidesRelatedUserRepository(module, apiServiceProvider.get(), userDaoProvider.get(), userMapperProvider.get(), preferenceHelperProvider.get());
  }

  /**
   * Static form of the constructor that stores all five arguments unchecked; null providers fail
   * later, inside get.
   */
  public static RoomModule_ProvidesRelatedUserRepositoryFactory create(RoomModule module,
      Provider<ApiService> apiServiceProvider, Provider<RelatedUserDao> userDaoProvider,
      Provider<RelatedUserMapper> userMapperProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new RoomModule_ProvidesRelatedUserRepositoryFactory(module, apiServiceProvider, userDaoProvider, userMapperProvider, preferenceHelperProvider);
  }

  public static RelatedUserRepository proxyProvidesRelatedUserRepository(RoomModule instance,
      ApiService apiService, RelatedUserDao userDao, RelatedUserMapper userMapper,
      PreferenceHelper preferenceHelper) {
    // Static route that takes ready-made dependencies; if the module returns null, the caller
    // receives a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesRelatedUserRepository(apiService, userDao, userMapper, preferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
