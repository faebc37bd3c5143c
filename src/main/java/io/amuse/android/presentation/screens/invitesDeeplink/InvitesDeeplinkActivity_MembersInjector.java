/*
 * Static setters that put a dispatch wrapper and a user session repository into the invites
 * deep-link activity's fields. Each one assigns one field directly and does no checks, so these
 * fields are only usable after the setters run.
 */
package io.amuse.android.presentation.screens.invitesDeeplink;

import io.amuse.android.core.data.repository.UserSessionRepository;
import io.amuse.android.domain.redux.base.DispatchWrapper;

public abstract class InvitesDeeplinkActivity_MembersInjector {
  public static void injectDispatchWrapper(InvitesDeeplinkActivity instance,
      DispatchWrapper dispatchWrapper) {
    instance.dispatchWrapper = dispatchWrapper;
  }

  public static void injectUserSessionRepository(InvitesDeeplinkActivity instance,
      UserSessionRepository userSessionRepository) {
    instance.userSessionRepository = userSessionRepository;
  }
}
