/*
 * Wraps a raw SQL string and its positional bind arguments in a SimpleSQLiteQuery and runs it
 * through the DAO's date-range query.
 */
package io.amuse.android.core.data.utils

import androidx.sqlite.db.SimpleSQLiteQuery
import io.amuse.android.data.cache.dao.BaseDao
import io.amuse.android.domain.model.insight.InsightPeriod

object InsightDbHelper {
    fun dateSqlHelper(dao: BaseDao<*>, query: String, args: Array<Any?>?): InsightPeriod {
        return dao.runDateRangeRawQuery(
            SimpleSQLiteQuery(query, args),
        )
    }
}
