/*
 * Stays abstract and implements nothing itself; it only reports that no outside type converters
 * are needed.
 */
package io.amuse.android.data.cache.dao;

import java.util.Collections;
import java.util.List;

public abstract class TransactionDao_Impl extends TransactionDao {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
