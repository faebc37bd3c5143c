/*
 * Dagger factory that assembles a CheckEmailVerifiedUseCase from an ApiService, a UserDao and a
 * UserEntityDtoMapper, each reached through its own Provider. get() resolves the three providers
 * and passes the results to the static providesCheckEmailVerifiedUseCase. That method delegates to
 * UseCaseModule.INSTANCE and rejects a null result.
 */
package io.amuse.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.UserDao;
import io.amuse.android.data.cache.entity.user.UserEntityDtoMapper;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.interactors.signup.CheckEmailVerifiedUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesCheckEmailVerifiedUseCaseFactory implements Factory<CheckEmailVerifiedUseCase> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserEntityDtoMapper> userEntityMapperProvider;

  /**
   * The constructor only keeps the providers, so no service, DAO or mapper is created before the
   * first get().
   */
  public UseCaseModule_ProvidesCheckEmailVerifiedUseCaseFactory(
      Provider<ApiService> apiServiceProvider, Provider<UserDao> userDaoProvider,
      Provider<UserEntityDtoMapper> userEntityMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.userDaoProvider = userDaoProvider;
    this.userEntityMapperProvider = userEntityMapperProvider;
  }

  @Override
  public CheckEmailVerifiedUseCase get() {
    // The three providers are resolved in argument order on every call, and the module receives
    // them in the order of its own parameters: service, DAO, then mapper.
    return providesCheckEmailVerifiedUseCase(apiServiceProvider.get(), userDaoProvider.get(), userEntityMapperProvider.get());
  }

  public static UseCaseModule_ProvidesCheckEmailVerifiedUseCaseFactory create(
      Provider<ApiService> apiServiceProvider, Provider<UserDao> userDaoProvider,
      Provider<UserEntityDtoMapper> userEntityMapperProvider) {
    // Each create() call returns a new factory that wraps the given providers.
    return new UseCaseModule_ProvidesCheckEmailVerifiedUseCaseFactory(apiServiceProvider, userDaoProvider, userEntityMapperProvider);
  }

  public static CheckEmailVerifiedUseCase providesCheckEmailVerifiedUseCase(ApiService apiService,
      UserDao userDao, UserEntityDtoMapper userEntityMapper) {
    // A null from the module makes checkNotNullFromProvides throw instead of returning null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesCheckEmailVerifiedUseCase(apiService, userDao, userEntityMapper));
  }
}
