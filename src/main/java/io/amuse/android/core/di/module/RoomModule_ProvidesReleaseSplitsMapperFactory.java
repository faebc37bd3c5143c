/*
 * Supplies a ReleaseSplitsMapper built by RoomModule.providesReleaseSplitsMapper from a
 * ReleaseSplitsInviteMapper. get() first resolves the invite mapper through its provider, then
 * passes it on through the static proxy, which rejects a null result.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.mapper.ReleaseSplitsInviteMapper;
import io.amuse.android.core.repository.room.mapper.ReleaseSplitsMapper;

import javax.inject.Provider;

public final class RoomModule_ProvidesReleaseSplitsMapperFactory implements Factory<ReleaseSplitsMapper> {
  private final RoomModule module;

  /**
   * Source of the invite mapper that the splits mapper is built from. It is read on every get(),
   * not at construction.
   */
  private final Provider<ReleaseSplitsInviteMapper> releaseSplitsInviteMapperProvider;

  public RoomModule_ProvidesReleaseSplitsMapperFactory(RoomModule module,
      Provider<ReleaseSplitsInviteMapper> releaseSplitsInviteMapperProvider) {
    this.module = module;
    this.releaseSplitsInviteMapperProvider = releaseSplitsInviteMapperProvider;
  }

  @Override
  public ReleaseSplitsMapper get() {
    return proxyProvidesReleaseSplitsMapper(module, releaseSplitsInviteMapperProvider.get());
  }

  public static RoomModule_ProvidesReleaseSplitsMapperFactory create(RoomModule module,
      Provider<ReleaseSplitsInviteMapper> releaseSplitsInviteMapperProvider) {
    return new RoomModule_ProvidesReleaseSplitsMapperFactory(module, releaseSplitsInviteMapperProvider);
  }

  /**
   * Takes an invite mapper that is already resolved, so callers holding one skip the provider. A
   * null result raises NullPointerException.
   */
  public static ReleaseSplitsMapper proxyProvidesReleaseSplitsMapper(RoomModule instance,
      ReleaseSplitsInviteMapper releaseSplitsInviteMapper) {
    return Preconditions.checkNotNull(instance.providesReleaseSplitsMapper(releaseSplitsInviteMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
