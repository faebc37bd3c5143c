/*
 * Fills the three repository fields of a DataSyncService from Dagger providers. The constructor
 * only keeps the providers. injectMembers then asks each provider for an instance, in the order
 * store, genre, language, and hands each one to a static setter that writes the field directly.
 * The static setters can also be called alone to set one field with an instance already at hand.
 */
package io.amuse.android.core.services;

import dagger.MembersInjector;

import io.amuse.android.core.repository.GenreRepository;
import io.amuse.android.core.repository.LanguageRepository;
import io.amuse.android.core.repository.StoreRepository;

import javax.inject.Provider;

public final class DataSyncService_MembersInjector implements MembersInjector<DataSyncService> {
  private final Provider<StoreRepository> storeRepository;

  private final Provider<GenreRepository> genreRepository;

  private final Provider<LanguageRepository> languageRepository;

  public DataSyncService_MembersInjector(Provider<StoreRepository> storeRepository,
      Provider<GenreRepository> genreRepository,
      Provider<LanguageRepository> languageRepository) {
    this.storeRepository = storeRepository;
    this.genreRepository = genreRepository;
    this.languageRepository = languageRepository;
  }

  @Override
  public void injectMembers(DataSyncService instance) {
    // Each call asks the providers afresh, so whether two services share a repository depends on
    // how each provider is scoped.
    injectStoreRepository(instance, storeRepository.get());
    injectGenreRepository(instance, genreRepository.get());
    injectLanguageRepository(instance, languageRepository.get());
  }

  public static void injectStoreRepository(DataSyncService instance,
      StoreRepository storeRepository) {
    instance.storeRepository = storeRepository;
  }

  public static void injectGenreRepository(DataSyncService instance,
      GenreRepository genreRepository) {
    instance.genreRepository = genreRepository;
  }

  public static void injectLanguageRepository(DataSyncService instance,
      LanguageRepository languageRepository) {
    instance.languageRepository = languageRepository;
  }
}
