/*
 * Defines the dependency-injection component tree: one abstract class per Hilt scope, each marked
 * with its scope annotation and implementing every injector and entry-point interface that belongs
 * to that scope. Because each class implements its injector interfaces, each listed inject method
 * becomes a method of that component. The entry points show how the tree is linked. The singleton
 * component hands out builders for activity-retained and service components. The activity-retained
 * component builds activity components, the activity component builds fragment and view
 * components, and the fragment component builds view-with-fragment components.
 */
package io.amuse.android;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import io.amuse.android.data.services.DataSyncService_GeneratedInjector;
import io.amuse.android.di.entryPoint.AmuseEntrypoint;
import io.amuse.android.di.entry_point.AnalyticsEntryPoint;
import io.amuse.android.firebase.servce.FirebaseNotificationService_GeneratedInjector;
import io.amuse.android.presentation.custom.views.NavigationView_GeneratedInjector;
import io.amuse.android.presentation.screens.SingleActivity_GeneratedInjector;
import io.amuse.android.presentation.screens.account.AccountSplitsActivity_GeneratedInjector;
import io.amuse.android.presentation.screens.account.splits.AccountSplitsFragment_GeneratedInjector;
import io.amuse.android.presentation.screens.addMember.AddTeamMemberActivity_GeneratedInjector;
import io.amuse.android.presentation.screens.authentication.signup.artist.SignupCreateArtistFragment_GeneratedInjector;
import io.amuse.android.presentation.screens.authentication.signup.artist.spotify.SignupRegisterArtistSpotifyLinkFragment_GeneratedInjector;
import io.amuse.android.presentation.screens.authentication.signup.artist.spotify.result.SignupRegisterArtistResultFragment_GeneratedInjector;
import io.amuse.android.presentation.screens.createArtist.ArtistCreationActivity_GeneratedInjector;
import io.amuse.android.presentation.screens.createArtist.create.ArtistCreationFragment_GeneratedInjector;
import io.amuse.android.presentation.screens.createArtist.spotify.link.RegisterArtistSpotifyLinkFragment_GeneratedInjector;
import io.amuse.android.presentation.screens.createArtist.spotify.result.BaseRegisterArtistResultFragment_GeneratedInjector;
import io.amuse.android.presentation.screens.createArtist.spotify.result.RegisterArtistResultFragment_GeneratedInjector;
import io.amuse.android.presentation.screens.debug.DebugActivity_GeneratedInjector;
import io.amuse.android.presentation.screens.debug.DebugDialog_GeneratedInjector;
import io.amuse.android.presentation.screens.deeplinking.DeepLinkingActivity_GeneratedInjector;
import io.amuse.android.presentation.screens.emailVerify.EmailVerifyActivity_GeneratedInjector;
import io.amuse.android.presentation.screens.emailVerify.EmailVerifyCompleteFragment_GeneratedInjector;
import io.amuse.android.presentation.screens.emailVerify.EmailVerifyFragment_GeneratedInjector;
import io.amuse.android.presentation.screens.invitesDeeplink.InvitesDeeplinkActivity_GeneratedInjector;
import io.amuse.android.presentation.screens.navigation.NavigationActivity_GeneratedInjector;
import io.amuse.android.presentation.screens.navigation.dialogs.DowngradingDialog_GeneratedInjector;
import io.amuse.android.presentation.screens.navigation.dialogs.PrimaryArtistConfirmDialog_GeneratedInjector;
import io.amuse.android.presentation.screens.navigation.dialogs.PrimaryArtistDialog_GeneratedInjector;
import io.amuse.android.presentation.screens.navigation.dialogs.RateUsDialog_GeneratedInjector;
import io.amuse.android.presentation.screens.navigation.tabs.artisless.ArtistNotCreatedFragment_GeneratedInjector;
import io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistFragment_GeneratedInjector;
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightsFragment_GeneratedInjector;
import io.amuse.android.presentation.screens.navigation.tabs.releases.ReleasesFragment_GeneratedInjector;
import io.amuse.android.presentation.screens.navigation.tabs.upgrade.UpgradeFragment_GeneratedInjector;

import javax.inject.Singleton;

/**
 * The component contracts that DaggerAmuseApp_HiltComponents_SingletonC implements: one per Hilt
 * scope, each extending the injector and entry point interfaces installed in that scope, with the
 * builder that the enclosing scope hands out.
 */
public final class AmuseApp_HiltComponents {
  /**
   * The private constructor keeps the class from being instantiated elsewhere; it serves only to
   * group the nested component types.
   */
  private AmuseApp_HiltComponents() {
  }

  /**
   * Root component for the whole application. Hilt_AmuseApp casts the built instance to
   * AmuseApp_GeneratedInjector, which works only because this class implements it. Its two builder
   * entry points are where activity-retained and service components start, and AmuseEntrypoint and
   * AnalyticsEntryPoint let code outside injection read singleton bindings from it.
   */
  @Singleton
  public abstract static class SingletonC implements AmuseApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      AmuseEntrypoint,
      AnalyticsEntryPoint {
  }

  /**
   * Lives across an activity's configuration changes. It implements the activity component builder
   * entry point, so activity components are created from it. The retained-lifecycle entry point
   * exposes the lifecycle object that ends with this scope.
   */
  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Reached through the singleton component's ActivityRetainedComponentBuilderEntryPoint; its
     * build methods come from ActivityRetainedComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One component per activity instance. Each listed injector adds the inject method for one
   * activity class, so a new injected activity needs its injector added here. The remaining
   * interfaces supply default view model factories to activities and expose the builders for
   * fragment and view components beneath this one.
   */
  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements SingleActivity_GeneratedInjector,
      AccountSplitsActivity_GeneratedInjector,
      AddTeamMemberActivity_GeneratedInjector,
      ArtistCreationActivity_GeneratedInjector,
      DebugActivity_GeneratedInjector,
      DeepLinkingActivity_GeneratedInjector,
      EmailVerifyActivity_GeneratedInjector,
      InvitesDeeplinkActivity_GeneratedInjector,
      NavigationActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Handed out through ActivityComponentManager.ActivityComponentBuilderEntryPoint, which
     * ActivityRetainedC implements, so each activity component is a subcomponent of an
     * activity-retained one.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Scope for objects that live as long as one view model; HiltViewModelFactory reads
   * ViewModelFactoriesEntryPoint from this component to obtain the view model bindings.
   */
  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Its build methods come from ViewModelComponentBuilder; every ViewModelScoped binding is
     * shared within one built instance.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One component per fragment, with dialog fragments included. Each listed injector adds the
   * inject method for one fragment or dialog class. FragmentEntryPoint supplies default view model
   * factories for fragments, and ViewWithFragmentComponentBuilderEntryPoint lets views hosted in a
   * fragment get a ViewWithFragmentC built beneath it.
   */
  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements AccountSplitsFragment_GeneratedInjector,
      ArtistCreationFragment_GeneratedInjector,
      ArtistFragment_GeneratedInjector,
      ArtistNotCreatedFragment_GeneratedInjector,
      BaseRegisterArtistResultFragment_GeneratedInjector,
      DebugDialog_GeneratedInjector,
      DowngradingDialog_GeneratedInjector,
      EmailVerifyCompleteFragment_GeneratedInjector,
      EmailVerifyFragment_GeneratedInjector,
      InsightsFragment_GeneratedInjector,
      PrimaryArtistConfirmDialog_GeneratedInjector,
      PrimaryArtistDialog_GeneratedInjector,
      RateUsDialog_GeneratedInjector,
      RegisterArtistResultFragment_GeneratedInjector,
      RegisterArtistSpotifyLinkFragment_GeneratedInjector,
      ReleasesFragment_GeneratedInjector,
      SignupCreateArtistFragment_GeneratedInjector,
      SignupRegisterArtistResultFragment_GeneratedInjector,
      SignupRegisterArtistSpotifyLinkFragment_GeneratedInjector,
      UpgradeFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Handed out by ActivityC through FragmentComponentBuilderEntryPoint, so a fragment component
     * sits under the component of its host activity.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views injected under an activity; NavigationView is the only view with an
   * injector on it.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements NavigationView_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    /**
     * Provided by ActivityC through ViewComponentManager.ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Carries the same ViewScoped annotation as ViewC but sits under a fragment. No view injector is
   * listed on it, so it offers only what ViewWithFragmentComponent declares.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * FragmentC is the only class here implementing ViewWithFragmentComponentBuilderEntryPoint, so
     * this builder is reached only from a fragment component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-service component carrying the inject methods for the two services listed, the data sync
   * service and the Firebase notification service.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements DataSyncService_GeneratedInjector,
      FirebaseNotificationService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Created from the singleton component, which implements
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
