/*
 * Supplies ReleaseSplitDtoMapper objects through the Provider interface; the mapper needs no
 * dependencies, so get simply builds a new one on each call.
 */
package io.amuse.android.data.network.model.trackSplit;

import javax.inject.Provider;

public final class ReleaseSplitDtoMapper_Factory implements Provider<ReleaseSplitDtoMapper> {
  @Override
  public ReleaseSplitDtoMapper get() {
    return newInstance();
  }

  public static ReleaseSplitDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReleaseSplitDtoMapper newInstance() {
    return new ReleaseSplitDtoMapper();
  }

  /**
   * Created lazily on the first call to create, which then always returns this one factory.
   */
  private static final class InstanceHolder {
    private static final ReleaseSplitDtoMapper_Factory INSTANCE = new ReleaseSplitDtoMapper_Factory();
  }
}
