/*
 * Creates an EditReleaseRepository from seven dependencies, including a ReleaseDao, an
 * AmuseUploaderBuilder and the ReleaseDateCalculator. It delegates to CacheModule.INSTANCE and
 * fails fast on a null result.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.EditReleaseRepository;
import io.amuse.android.data.cache.dao.ReleaseDao;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.redux.base.DispatchWrapper;
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware;
import io.amuse.android.domain.redux.util.ReleaseDateCalculator;
import io.amuse.android.domain.redux.validation.ValidationManager;
import io.amuse.android.util.transfer.AmuseUploaderBuilder;

import javax.inject.Provider;

public abstract class CacheModule_ProvidedEditReleaseRepositoryFactory implements Provider {
  public static EditReleaseRepository providedEditReleaseRepository(ApiService apiService,
      ReleaseDateCalculator releaseDateCalculator, ReleaseDao releaseDao,
      ValidationManager validationManager, AmuseUploaderBuilder amuseUploaderBuilder,
      DispatchWrapper dispatchWrapper, ActionBusMiddleware actionBusMiddleware) {
    // The argument order must match the module method's parameter list. A null return makes
    // checkNotNullFromProvides throw a NullPointerException rather than hand null to the injection
    // site.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providedEditReleaseRepository(apiService, releaseDateCalculator, releaseDao, validationManager, amuseUploaderBuilder, dispatchWrapper, actionBusMiddleware));
  }
}
