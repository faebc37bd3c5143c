package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.model.team.TeamMembersDtoMapper;

import javax.inject.Provider;

/**
 * Delegates to MappersModule.INSTANCE for a new TeamMembersDtoMapper. checkNotNullFromProvides
 * guards the result against null with a NullPointerException.
 */
public abstract class MappersModule_ProvidesTeamMembersDtoMapperFactory implements Provider {
  public static TeamMembersDtoMapper providesTeamMembersDtoMapper() {
    return Preconditions.checkNotNullFromProvides(MappersModule.INSTANCE.providesTeamMembersDtoMapper());
  }
}
