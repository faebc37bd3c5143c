/*
 * Data access for TransactionEntity, relying only on operations inherited from BaseDao.
 */
package io.amuse.android.data.cache.dao;

import io.amuse.android.data.cache.entity.transaction.TransactionEntity;

public abstract class TransactionDao extends BaseDao<TransactionEntity> {
}
