/*
 * Holds one shared module object whose methods each construct a fresh, argument-free mapper for
 * sign-up artists, splits DTOs, team-member DTOs or team-member entities. Repeated calls therefore
 * never share a mapper instance.
 */
package io.amuse.android.di.module;

import io.amuse.android.data.cache.entity.team.TeamMembersEntityMapper;
import io.amuse.android.data.network.model.signup.SignupArtistMapper;
import io.amuse.android.data.network.model.split.SplitsDtoMapper;
import io.amuse.android.data.network.model.team.TeamMembersDtoMapper;

public final class MappersModule {
  /**
   * Assigned once in the static initializer. The private constructor makes this the only instance
   * the mapper factories can delegate to.
   */
  public static final MappersModule INSTANCE;

  static {
    MappersModule module = new MappersModule();
    INSTANCE = module;
  }

  private MappersModule() {
  }

  /**
   * Each call returns a new mapper, with no caching at this level.
   */
  public final SignupArtistMapper providesSignupArtistMapper() {
    return new SignupArtistMapper();
  }

  public final SplitsDtoMapper providesSplitsDtoMapper() {
    return new SplitsDtoMapper();
  }

  public final TeamMembersDtoMapper providesTeamMembersDtoMapper() {
    return new TeamMembersDtoMapper();
  }

  public final TeamMembersEntityMapper providesTeamMembersEntityMapper() {
    return new TeamMembersEntityMapper();
  }
}
