/*
 * Sets each of SingleActivity's injected members by plain assignment, with one static method per
 * field. The 24 methods each write a distinct field, so they can run in any order and none depends
 * on another. A repeated call replaces the earlier value, and a null argument is stored as given.
 */
package io.amuse.android.presentation.screens;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.gson.Gson;

import io.amuse.android.core.data.repository.AnalyticsRepository;
import io.amuse.android.core.data.repository.ArtistRepository;
import io.amuse.android.core.data.repository.CountryRepository;
import io.amuse.android.core.data.repository.EditReleaseRepository;
import io.amuse.android.core.data.repository.HyperwalletRepository;
import io.amuse.android.core.data.repository.ReleaseRepository;
import io.amuse.android.core.data.repository.StoresRepository;
import io.amuse.android.core.data.repository.TrackRepository;
import io.amuse.android.core.data.repository.UserAndAccountRepository;
import io.amuse.android.core.data.repository.UserSessionRepository;
import io.amuse.android.core.data.repository.WalletRepository;
import io.amuse.android.core.data.repository.googleplaybilling.GooglePlayBillingHelper;
import io.amuse.android.core.data.repository.googleplaybilling.SubscriptionPlanRepository;
import io.amuse.android.core.data.repository.releaseBuilder.ContributorBuilderRepository;
import io.amuse.android.core.data.repository.releaseBuilder.ReleaseBuilderRepository;
import io.amuse.android.core.data.repository.releaseBuilder.ReleaseDraftRepository;
import io.amuse.android.domain.redux.base.DispatchWrapper;
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware;
import io.amuse.android.domain.redux.validation.ValidationManager;
import io.amuse.android.firebase.FirebaseVariables;

import org.reduxkotlin.TypedStore;

/**
 * Abstract and holding only static methods, so it is never instantiated. Because the fields are
 * written directly from this package, none of them can be private in SingleActivity.
 */
public abstract class SingleActivity_MembersInjector {
  /**
   * The field is written directly, so no method of SingleActivity runs when it is set.
   */
  public static void injectAnalyticsRepository(SingleActivity instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  public static void injectHyperwalletRepository(SingleActivity instance,
      HyperwalletRepository hyperwalletRepository) {
    instance.hyperwalletRepository = hyperwalletRepository;
  }

  /**
   * The draft, edit, artist, stores, contributor builder, release builder, track and release
   * repositories are each set by a separate call, and none of these calls checks the others.
   */
  public static void injectReleaseDraftRepository(SingleActivity instance,
      ReleaseDraftRepository releaseDraftRepository) {
    instance.releaseDraftRepository = releaseDraftRepository;
  }

  public static void injectEditReleaseRepository(SingleActivity instance,
      EditReleaseRepository editReleaseRepository) {
    instance.editReleaseRepository = editReleaseRepository;
  }

  public static void injectArtistRepository(SingleActivity instance,
      ArtistRepository artistRepository) {
    instance.artistRepository = artistRepository;
  }

  public static void injectStoresRepository(SingleActivity instance,
      StoresRepository storesRepository) {
    instance.storesRepository = storesRepository;
  }

  public static void injectContributorBuilderRepository(SingleActivity instance,
      ContributorBuilderRepository contributorBuilderRepository) {
    instance.contributorBuilderRepository = contributorBuilderRepository;
  }

  public static void injectReleaseBuilderRepository(SingleActivity instance,
      ReleaseBuilderRepository releaseBuilderRepository) {
    instance.releaseBuilderRepository = releaseBuilderRepository;
  }

  public static void injectTrackRepository(SingleActivity instance,
      TrackRepository trackRepository) {
    instance.trackRepository = trackRepository;
  }

  public static void injectReleaseRepository(SingleActivity instance,
      ReleaseRepository releaseRepository) {
    instance.releaseRepository = releaseRepository;
  }

  public static void injectCountryRepository(SingleActivity instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }

  /**
   * Only the reference is stored; nothing here configures the Gson instance.
   */
  public static void injectGson(SingleActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectGoogleSignInClient(SingleActivity instance,
      GoogleSignInClient googleSignInClient) {
    instance.googleSignInClient = googleSignInClient;
  }

  /**
   * TypedStore arrives as a raw type, so the store's generic parameters are not checked at this
   * call.
   */
  public static void injectAppStore(SingleActivity instance,
      TypedStore appStore) {
    instance.appStore = appStore;
  }

  public static void injectUserSessionRepository(SingleActivity instance,
      UserSessionRepository userSessionRepository) {
    instance.userSessionRepository = userSessionRepository;
  }

  public static void injectUserAndAccountRepository(SingleActivity instance,
      UserAndAccountRepository userAndAccountRepository) {
    instance.userAndAccountRepository = userAndAccountRepository;
  }

  /**
   * SingleActivity gets its own FirebaseVariables reference through this method, separate from
   * NavigationView_MembersInjector's setter for the same type.
   */
  public static void injectFirebaseVariables(SingleActivity instance,
      FirebaseVariables firebaseVariables) {
    instance.firebaseVariables = firebaseVariables;
  }

  /**
   * No link between appStore and dispatchWrapper is enforced here; each field is set only when its
   * own method is called.
   */
  public static void injectDispatchWrapper(SingleActivity instance,
      DispatchWrapper dispatchWrapper) {
    instance.dispatchWrapper = dispatchWrapper;
  }

  public static void injectValidationManager(SingleActivity instance,
      ValidationManager validationManager) {
    instance.validationManager = validationManager;
  }

  /**
   * The billing helper and the subscription plan repository are set by two independent calls, so
   * either may be present without the other.
   */
  public static void injectGooglePlayBillingHelper(SingleActivity instance,
      GooglePlayBillingHelper googlePlayBillingHelper) {
    instance.googlePlayBillingHelper = googlePlayBillingHelper;
  }

  public static void injectSubscriptionPlanRepository(SingleActivity instance,
      SubscriptionPlanRepository subscriptionPlanRepository) {
    instance.subscriptionPlanRepository = subscriptionPlanRepository;
  }

  public static void injectWalletRepository(SingleActivity instance,
      WalletRepository walletRepository) {
    instance.walletRepository = walletRepository;
  }

  /**
   * The AWS S3 TransferUtility is stored like any other member; it is not started or configured
   * here.
   */
  public static void injectTransferUtility(SingleActivity instance,
      TransferUtility transferUtility) {
    instance.transferUtility = transferUtility;
  }

  /**
   * The method and the field are named actionHooks while the parameter type is
   * ActionBusMiddleware, so a search by type name will not match the field's name.
   */
  public static void injectActionHooks(SingleActivity instance, ActionBusMiddleware actionHooks) {
    instance.actionHooks = actionHooks;
  }
}
