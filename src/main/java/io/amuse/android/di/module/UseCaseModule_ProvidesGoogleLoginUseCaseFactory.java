/*
 * Dagger factory that assembles a GoogleLoginUseCase from an ApiService, a UserDtoMapper, a
 * UserDao and a UserEntityMapper. Each dependency is reached through a stored Provider. get()
 * resolves them and calls the static providesGoogleLoginUseCase, which delegates to
 * UseCaseModule.INSTANCE.providesGoogleLoginUseCase and rejects a null result.
 */
package io.amuse.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.UserDao;
import io.amuse.android.data.cache.entity.user.UserEntityMapper;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.network.model.user.UserDtoMapper;
import io.amuse.android.domain.interactors.login.GoogleLoginUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesGoogleLoginUseCaseFactory implements Factory<GoogleLoginUseCase> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserDtoMapper> userDtoMapperProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserEntityMapper> userEntityMapperProvider;

  /**
   * Only the providers are kept here; nothing is resolved until get() is called.
   */
  public UseCaseModule_ProvidesGoogleLoginUseCaseFactory(Provider<ApiService> apiServiceProvider,
      Provider<UserDtoMapper> userDtoMapperProvider, Provider<UserDao> userDaoProvider,
      Provider<UserEntityMapper> userEntityMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.userDtoMapperProvider = userDtoMapperProvider;
    this.userDaoProvider = userDaoProvider;
    this.userEntityMapperProvider = userEntityMapperProvider;
  }

  @Override
  public GoogleLoginUseCase get() {
    // Every call resolves all four providers in argument order and builds a fresh use case through
    // the module; this class caches nothing.
    return providesGoogleLoginUseCase(apiServiceProvider.get(), userDtoMapperProvider.get(), userDaoProvider.get(), userEntityMapperProvider.get());
  }

  public static UseCaseModule_ProvidesGoogleLoginUseCaseFactory create(
      Provider<ApiService> apiServiceProvider, Provider<UserDtoMapper> userDtoMapperProvider,
      Provider<UserDao> userDaoProvider, Provider<UserEntityMapper> userEntityMapperProvider) {
    // create() returns a new factory around the given providers on each call.
    return new UseCaseModule_ProvidesGoogleLoginUseCaseFactory(apiServiceProvider, userDtoMapperProvider, userDaoProvider, userEntityMapperProvider);
  }

  public static GoogleLoginUseCase providesGoogleLoginUseCase(ApiService apiService,
      UserDtoMapper userDtoMapper, UserDao userDao, UserEntityMapper userEntityMapper) {
    // checkNotNullFromProvides throws when the module returns null, so callers get a
    // GoogleLoginUseCase or an exception.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGoogleLoginUseCase(apiService, userDtoMapper, userDao, userEntityMapper));
  }
}
