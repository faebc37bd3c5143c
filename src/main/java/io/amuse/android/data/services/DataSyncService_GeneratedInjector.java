/*
 * Declares the hook that fills a DataSyncService's injected dependencies.
 */
package io.amuse.android.data.services;

public interface DataSyncService_GeneratedInjector {
  void injectDataSyncService(DataSyncService dataSyncService);
}
