/*
 * Builds a UserRepository for Dagger by delegating to RoomModule.providesUserRepository. The
 * constructor and static create only store the module and five providers (API service, user DAO,
 * user mapper, preferences, database), so nothing is resolved at that point. Each get() pulls one
 * value from every provider and hands them to the static proxy, which rejects a null result.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.UserRepository;
import io.amuse.android.core.repository.api.ApiService;
import io.amuse.android.core.repository.preferences.PreferenceHelper;
import io.amuse.android.core.repository.room.AmuseDatabase;
import io.amuse.android.core.repository.room.dao.UserDao;
import io.amuse.android.core.repository.room.mapper.UserMapper;

import javax.inject.Provider;

public final class RoomModule_ProvidesUserRepositoryFactory implements Factory<UserRepository> {
  private final RoomModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserMapper> userMapperProvider;

  private final Provider<PreferenceHelper> preferencesProvider;

  private final Provider<AmuseDatabase> databaseProvider;

  public RoomModule_ProvidesUserRepositoryFactory(RoomModule module,
      Provider<ApiService> apiServiceProvider, Provider<UserDao> userDaoProvider,
      Provider<UserMapper> userMapperProvider, Provider<PreferenceHelper> preferencesProvider,
      Provider<AmuseDatabase> databaseProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.userDaoProvider = userDaoProvider;
    this.userMapperProvider = userMapperProvider;
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserRepository get() {
    // Every provider is asked again on each get(), so whether the repository or its inputs are
    // shared depends on how those providers are scoped, not on this factory.
    return proxyProvidesUserRepository(module, apiServiceProvider.get(), userDaoProvider.get(), userMapperProvider.get(), preferencesProvider.get(), databaseProvider.get());
  }

  public static RoomModule_ProvidesUserRepositoryFactory create(RoomModule module,
      Provider<ApiService> apiServiceProvider, Provider<UserDao> userDaoProvider,
      Provider<UserMapper> userMapperProvider, Provider<PreferenceHelper> preferencesProvider,
      Provider<AmuseDatabase> databaseProvider) {
    return new RoomModule_ProvidesUserRepositoryFactory(module, apiServiceProvider, userDaoProvider, userMapperProvider, preferencesProvider, databaseProvider);
  }

  /**
   * Being static and public, this lets a caller that already holds resolved dependencies invoke
   * the module method without building a factory.
   */
  public static UserRepository proxyProvidesUserRepository(RoomModule instance,
      ApiService apiService, UserDao userDao, UserMapper userMapper, PreferenceHelper preferences,
      AmuseDatabase db) {
    // The module method is non-nullable, so a null return becomes a NullPointerException with this
    // message rather than an injected null.
    return Preconditions.checkNotNull(instance.providesUserRepository(apiService, userDao, userMapper, preferences, db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
