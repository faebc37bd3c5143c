/*
 * Adds two abstract suspending operations to the BaseDao for SubscriptionEntity; each takes a
 * Continuation and returns Object, which is how suspend functions appear from Java.
 */
package io.amuse.android.data.cache.dao;

import io.amuse.android.data.cache.entity.subscription.SubscriptionEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SubscriptionDao extends BaseDao<SubscriptionEntity> {

    public abstract Object deleteAll(Continuation<? super Unit> $completion);

    public abstract Object getCurrentSubscriptionSuspend(Continuation<? super SubscriptionEntity> $completion);

}
