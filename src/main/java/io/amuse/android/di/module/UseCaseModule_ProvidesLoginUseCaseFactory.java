/*
 * Dagger factory that produces a LoginAndPhoneVerificationUseCase from an ApiService, a
 * UserDtoMapper, a UserDao and a UserEntityMapper, each supplied by its own Provider. The static
 * providesLoginUseCase forwards them to UseCaseModule.INSTANCE.providesLoginUseCase, and get()
 * resolves the providers first and then calls it.
 */
package io.amuse.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.UserDao;
import io.amuse.android.data.cache.entity.user.UserEntityMapper;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.network.model.user.UserDtoMapper;
import io.amuse.android.domain.interactors.login.LoginAndPhoneVerificationUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesLoginUseCaseFactory implements Factory<LoginAndPhoneVerificationUseCase> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserDtoMapper> userDtoMapperProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserEntityMapper> userEntityMapperProvider;

  /**
   * The constructor keeps the four providers without calling them, so building the factory creates
   * no dependency.
   */
  public UseCaseModule_ProvidesLoginUseCaseFactory(Provider<ApiService> apiServiceProvider,
      Provider<UserDtoMapper> userDtoMapperProvider, Provider<UserDao> userDaoProvider,
      Provider<UserEntityMapper> userEntityMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.userDtoMapperProvider = userDtoMapperProvider;
    this.userDaoProvider = userDaoProvider;
    this.userEntityMapperProvider = userEntityMapperProvider;
  }

  @Override
  public LoginAndPhoneVerificationUseCase get() {
    // The providers are resolved in argument order on every call: service, network mapper, DAO,
    // then entity mapper. This is the same order the module method declares.
    return providesLoginUseCase(apiServiceProvider.get(), userDtoMapperProvider.get(), userDaoProvider.get(), userEntityMapperProvider.get());
  }

  public static UseCaseModule_ProvidesLoginUseCaseFactory create(
      Provider<ApiService> apiServiceProvider, Provider<UserDtoMapper> userDtoMapperProvider,
      Provider<UserDao> userDaoProvider, Provider<UserEntityMapper> userEntityMapperProvider) {
    // Each create() call builds a new factory that wraps the supplied providers.
    return new UseCaseModule_ProvidesLoginUseCaseFactory(apiServiceProvider, userDtoMapperProvider, userDaoProvider, userEntityMapperProvider);
  }

  public static LoginAndPhoneVerificationUseCase providesLoginUseCase(ApiService apiService,
      UserDtoMapper userDtoMapper, UserDao userDao, UserEntityMapper userEntityMapper) {
    // A null result from the module makes checkNotNullFromProvides throw, so this method never
    // returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesLoginUseCase(apiService, userDtoMapper, userDao, userEntityMapper));
  }
}
