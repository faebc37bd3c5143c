/*
 * Assembles a TeamRepository from six dependencies: an ApiService, a PreferenceHelper, a RoleDao
 * with its RoleMapper, and an InvitationDao with its InvitationMapper. The constructor and create
 * only store the module and the six providers. The get method resolves each provider and passes
 * the results to RoomModule.providesTeamRepository through the static proxy method, which also
 * serves callers that already hold the instances. A null from the module is turned into a
 * NullPointerException.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.TeamRepository;
import io.amuse.android.core.repository.api.ApiService;
import io.amuse.android.core.repository.preferences.PreferenceHelper;
import io.amuse.android.core.repository.room.dao.InvitationDao;
import io.amuse.android.core.repository.room.dao.RoleDao;
import io.amuse.android.core.repository.room.mapper.InvitationMapper;
import io.amuse.android.core.repository.room.mapper.RoleMapper;

import javax.inject.Provider;

public final class RoomModule_ProvidesTeamRepositoryFactory implements Factory<TeamRepository> {
  private final RoomModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * Role and invitation data each come as a DAO plus a mapper, held as separate providers and
   * passed to the module side by side.
   */
  private final Provider<RoleDao> roleDaoProvider;

  private final Provider<RoleMapper> roleMapperProvider;

  private final Provider<InvitationDao> invitationDaoProvider;

  private final Provider<InvitationMapper> invitationMapperProvider;

  public RoomModule_ProvidesTeamRepositoryFactory(RoomModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<RoleDao> roleDaoProvider,
      Provider<RoleMapper> roleMapperProvider, Provider<InvitationDao> invitationDaoProvider,
      Provider<InvitationMapper> invitationMapperProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.roleDaoProvider = roleDaoProvider;
    this.roleMapperProvider = roleMapperProvider;
    this.invitationDaoProvider = invitationDaoProvider;
    this.invitationMapperProvider = invitationMapperProvider;
  }

  @Override
  public TeamRepository get() {
    // Providers are resolved left to right, in the same order as the module method's parameters;
    // if one throws, the later providers and the module call are skipped.
    return proxyProvidesTeamRepository(module, apiServiceProvider.get(), preferenceHelperProvider.get(), roleDaoProvider.get(), roleMapperProvider.get(), invitationDaoProvider.get(), invitationMapperProvider.get());
  }

  public static RoomModule_ProvidesTeamRepositoryFactory create(RoomModule module,
      Provider<ApiService> apiServiceProvider, Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<RoleDao> roleDaoProvider, Provider<RoleMapper> roleMapperProvider,
      Provider<InvitationDao> invitationDaoProvider,
      Provider<InvitationMapper> invitationMapperProvider) {
    return new RoomModule_ProvidesTeamRepositoryFactory(module, apiServiceProvider, preferenceHelperProvider, roleDaoProvider, roleMapperProvider, invitationDaoProvider, invitationMapperProvider);
  }

  public static TeamRepository proxyProvidesTeamRepository(RoomModule instance, ApiService apiService,
      PreferenceHelper preferenceHelper, RoleDao roleDao, RoleMapper roleMapper,
      InvitationDao invitationDao, InvitationMapper invitationMapper) {
    // The six arguments are passed on unchecked; only the repository the module returns is checked
    // for null, and a null throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesTeamRepository(apiService, preferenceHelper, roleDao, roleMapper, invitationDao, invitationMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
