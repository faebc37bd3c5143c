package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.entity.team.TeamMembersEntityMapper;

import javax.inject.Provider;

/**
 * Yields a freshly constructed TeamMembersEntityMapper through MappersModule.INSTANCE. A null
 * return is turned into NullPointerException by checkNotNullFromProvides.
 */
public abstract class MappersModule_ProvidesTeamMembersEntityMapperFactory implements Provider {
  public static TeamMembersEntityMapper providesTeamMembersEntityMapper() {
    return Preconditions.checkNotNullFromProvides(MappersModule.INSTANCE.providesTeamMembersEntityMapper());
  }
}
