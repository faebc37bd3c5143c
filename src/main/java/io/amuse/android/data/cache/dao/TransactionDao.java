package io.amuse.android.data.cache.dao;

/**
 * Declares no queries of its own and inherits everything from BaseDao.
 */
public abstract class TransactionDao extends BaseDao {
}
