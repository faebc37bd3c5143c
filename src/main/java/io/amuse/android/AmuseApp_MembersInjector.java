package io.amuse.android;

import io.amuse.android.core.data.repository.InitRepository;
import io.amuse.android.domain.redux.base.DispatchWrapper;

/**
 * Static setters that each assign one AmuseApp field directly; the target fields are the public
 * backing fields of AmuseApp's lateinit properties.
 */
public abstract class AmuseApp_MembersInjector {
  public static void injectInitRepository(AmuseApp instance, InitRepository initRepository) {
    instance.initRepository = initRepository;
  }

  public static void injectDispatchWrapper(AmuseApp instance, DispatchWrapper dispatchWrapper) {
    instance.dispatchWrapper = dispatchWrapper;
  }
}
