/*
 * Static setters that write each injected dependency straight into a DataSyncService field, so
 * those fields must be accessible from this package. A later call overwrites the earlier value.
 */
package io.amuse.android.data.services;

import io.amuse.android.core.data.repository.LanguageRepository;
import io.amuse.android.domain.interactors.artist.GetAboutLinksUseCase;

public abstract class DataSyncService_MembersInjector {
  public static void injectLanguageRepository(DataSyncService instance,
      LanguageRepository languageRepository) {
    instance.languageRepository = languageRepository;
  }

  public static void injectGetAboutLinksUseCase(DataSyncService instance,
      GetAboutLinksUseCase getAboutLinksUseCase) {
    instance.getAboutLinksUseCase = getAboutLinksUseCase;
  }
}
