/*
 * Returns the RBSplitsModelMapper created by MappersModule, which takes no dependencies; a null
 * result raises a NullPointerException.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.db.mapper.RBSplitsModelMapper;

import javax.inject.Provider;

public abstract class MappersModule_ProvidesRBSplitsMapperFactory implements Provider {

  public static RBSplitsModelMapper providesRBSplitsMapper() {
    return Preconditions.checkNotNullFromProvides(MappersModule.INSTANCE.providesRBSplitsMapper());
  }
}
