/*
 * Reads the stored UserSessionEntity in two ways: a one-shot suspend lookup, and a Flow for
 * callers that observe the session.
 */
package io.amuse.android.data.cache.dao;

import io.amuse.android.data.cache.entity.auth.UserSessionEntity;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public abstract class UserSessionDao extends BaseDao<UserSessionEntity> {
  public abstract Object getSession(final Continuation<? super UserSessionEntity> $completion);

  public abstract Flow<UserSessionEntity> getSessionFlow();
}
