/*
 * Builds the app's dependency graph as a tree of components: a singleton root made from an
 * ApplicationContextModule hands out builders for activity-retained, activity, fragment, view,
 * view-with-fragment, ViewModel and service components, and each child keeps references to its
 * ancestors so it can reach their objects. Objects are created lazily. Each component owns a
 * nested SwitchingProvider whose get() picks a construction recipe by an integer id. Wrapping in
 * Dagger's DoubleCheck caches the first result for the life of that component, while unwrapped
 * providers build a new object on every get(). Inject methods copy shared objects from the root
 * into activities, fragments, views and services, and ViewModels are resolved through a name-keyed
 * provider map. The one ordering rule is that applicationContextModule() must be called on the
 * root builder before build().
 */
package io.amuse.android;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.amuse.android.core.data.preferences.PreferenceHelper;
import io.amuse.android.core.data.repository.ActionCollectorRepository;
import io.amuse.android.core.data.repository.AnalyticsRepository;
import io.amuse.android.core.data.repository.ArtistRepository;
import io.amuse.android.core.data.repository.CountryRepository;
import io.amuse.android.core.data.repository.EditReleaseRepository;
import io.amuse.android.core.data.repository.GenresRepository;
import io.amuse.android.core.data.repository.HyperwalletRepository;
import io.amuse.android.core.data.repository.InitRepository;
import io.amuse.android.core.data.repository.LanguageRepository;
import io.amuse.android.core.data.repository.PreferenceRepository;
import io.amuse.android.core.data.repository.RelatedUserRepository;
import io.amuse.android.core.data.repository.ReleaseRepository;
import io.amuse.android.core.data.repository.SplashRepository;
import io.amuse.android.core.data.repository.SpotifyArtistRepository;
import io.amuse.android.core.data.repository.StoresRepository;
import io.amuse.android.core.data.repository.TrackRepository;
import io.amuse.android.core.data.repository.UserAndAccountRepository;
import io.amuse.android.core.data.repository.UserSessionRepository;
import io.amuse.android.core.data.repository.WalletRepository;
import io.amuse.android.core.data.repository.googleplaybilling.GooglePlayBillingHelper;
import io.amuse.android.core.data.repository.googleplaybilling.SubscriptionPlanRepository;
import io.amuse.android.core.data.repository.insight.InsightOverviewRepository;
import io.amuse.android.core.data.repository.insight.InsightReleaseRepository;
import io.amuse.android.core.data.repository.insight.InsightSettingsRepository;
import io.amuse.android.core.data.repository.insight.InsightTrackRepository;
import io.amuse.android.core.data.repository.releaseBuilder.ContributorBuilderRepository;
import io.amuse.android.core.data.repository.releaseBuilder.ReleaseBuilderRepository;
import io.amuse.android.core.data.repository.releaseBuilder.ReleaseDraftRepository;
import io.amuse.android.data.cache.dao.AboutLinksDataDao;
import io.amuse.android.data.cache.dao.ArtistDao;
import io.amuse.android.data.cache.dao.CountryDao;
import io.amuse.android.data.cache.dao.GenreDao;
import io.amuse.android.data.cache.dao.LanguageDao;
import io.amuse.android.data.cache.dao.PreferenceDao;
import io.amuse.android.data.cache.dao.RelatedUserDao;
import io.amuse.android.data.cache.dao.ReleaseDao;
import io.amuse.android.data.cache.dao.ReleaseDataDraftDao;
import io.amuse.android.data.cache.dao.SettingsDao;
import io.amuse.android.data.cache.dao.SplitsDao;
import io.amuse.android.data.cache.dao.StoreDao;
import io.amuse.android.data.cache.dao.SubscriptionDao;
import io.amuse.android.data.cache.dao.TeamMembersDao;
import io.amuse.android.data.cache.dao.TrackDao;
import io.amuse.android.data.cache.dao.TrackDataDraftDao;
import io.amuse.android.data.cache.dao.TrackSplitsDao;
import io.amuse.android.data.cache.dao.UserDao;
import io.amuse.android.data.cache.dao.UserSessionDao;
import io.amuse.android.data.cache.dao.WalletDao;
import io.amuse.android.data.cache.dao.insight.InsightCountryDao;
import io.amuse.android.data.cache.dao.insight.InsightDailyDao;
import io.amuse.android.data.cache.dao.insight.InsightDataFreshnessDao;
import io.amuse.android.data.cache.dao.insight.InsightMonthlyDao;
import io.amuse.android.data.cache.dao.insight.InsightPlaylistDao;
import io.amuse.android.data.cache.dao.insight.InsightReleaseStoreStatsDao;
import io.amuse.android.data.cache.dao.insight.InsightSettingsDao;
import io.amuse.android.data.cache.dao.insight.InsightStoresDao;
import io.amuse.android.data.cache.dao.insight.InsightTrackStoreStatsDao;
import io.amuse.android.data.cache.database.AmuseDatabase;
import io.amuse.android.data.cache.entity.aboutLinksData.AboutLinksDataEntityMapper;
import io.amuse.android.data.cache.entity.country.CountryEntityMapper;
import io.amuse.android.data.cache.entity.relatedUser.RelatedUserEntityMapper;
import io.amuse.android.data.cache.entity.split.SplitsEntityMapper;
import io.amuse.android.data.cache.entity.store.StoreEntityMapper;
import io.amuse.android.data.cache.entity.team.TeamMembersEntityMapper;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.network.RefreshApiService;
import io.amuse.android.data.network.insight.InsightApiService;
import io.amuse.android.data.network.model.aboutLinksData.AboutLinksDataDtoMapper;
import io.amuse.android.data.network.model.country.CountryDtoMapper;
import io.amuse.android.data.network.model.signup.SignupArtistMapper;
import io.amuse.android.data.network.model.split.SplitsDtoMapper;
import io.amuse.android.data.network.model.spotifyArtist.SpotifyArtistDtoMapper;
import io.amuse.android.data.network.model.store.StoreDtoMapper;
import io.amuse.android.data.network.model.team.TeamMembersDtoMapper;
import io.amuse.android.data.services.DataSyncService;
import io.amuse.android.data.services.DataSyncService_MembersInjector;
import io.amuse.android.di.module.AnalyticsModule_ProvidesAppAnalyticsFactory;
import io.amuse.android.di.module.AppModule_ProvidesAboutLinksDataDtoMapperFactory;
import io.amuse.android.di.module.AppModule_ProvidesAboutLinksDataEntityMapperFactory;
import io.amuse.android.di.module.AppModule_ProvidesAmazonS3Factory;
import io.amuse.android.di.module.AppModule_ProvidesApplicationFactory;
import io.amuse.android.di.module.AppModule_ProvidesGetAboutLinksUseCaseFactory;
import io.amuse.android.di.module.AppModule_ProvidesGooglePlayBillingRepositoryFactory;
import io.amuse.android.di.module.AppModule_ProvidesGoogleSignInClientFactory;
import io.amuse.android.di.module.AppModule_ProvidesInitRepositoryFactory;
import io.amuse.android.di.module.AppModule_ProvidesInsightReleaseRepositoryFactory;
import io.amuse.android.di.module.AppModule_ProvidesInsightRepositoryFactory;
import io.amuse.android.di.module.AppModule_ProvidesInsightResourceMapperFactory;
import io.amuse.android.di.module.AppModule_ProvidesInsightSettingsRepositoryFactory;
import io.amuse.android.di.module.AppModule_ProvidesInsightTrackRepositoryFactory;
import io.amuse.android.di.module.AppModule_ProvidesReleaseDateCalculatorFactory;
import io.amuse.android.di.module.AppModule_ProvidesTransferUtilityFactory;
import io.amuse.android.di.module.AppModule_ProvidesValidationManagerFactory;
import io.amuse.android.di.module.CacheModule_ProvideActionCollectorRepositoryFactory;
import io.amuse.android.di.module.CacheModule_ProvideCountriesRepositoryFactory;
import io.amuse.android.di.module.CacheModule_ProvideReleaseDataDraftDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvideReleaseDraftRepositoryFactory;
import io.amuse.android.di.module.CacheModule_ProvideSplashRepositoryFactory;
import io.amuse.android.di.module.CacheModule_ProvideStoresRepositoryFactory;
import io.amuse.android.di.module.CacheModule_ProvideTrackDataDraftDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidedContributorBuilderRepositoryFactory;
import io.amuse.android.di.module.CacheModule_ProvidedEditReleaseRepositoryFactory;
import io.amuse.android.di.module.CacheModule_ProvidedReleaseBuilderRepositoryFactory;
import io.amuse.android.di.module.CacheModule_ProvidesAboutLinksDataDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesAnalyticsRepositoryFactory;
import io.amuse.android.di.module.CacheModule_ProvidesArtistDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesArtistRepositoryFactory;
import io.amuse.android.di.module.CacheModule_ProvidesAuthDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesAuthRepositoryFactory;
import io.amuse.android.di.module.CacheModule_ProvidesCountryDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesGenreDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesGenresRepositoryFactory;
import io.amuse.android.di.module.CacheModule_ProvidesHyperwalletRepositoryFactory;
import io.amuse.android.di.module.CacheModule_ProvidesInsightCountryDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesInsightDailyDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesInsightDataFreshnessDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesInsightMonthlyDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesInsightPlaylistDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesInsightReleaseStoreStatsDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesInsightSettingsDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesInsightStoresDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesInsightTrackStoreStatsDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesLanguageRepositoryFactory;
import io.amuse.android.di.module.CacheModule_ProvidesLanguagesDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesPreferencesDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesPreferencesRepositoryFactory;
import io.amuse.android.di.module.CacheModule_ProvidesRefreshDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesRelatedUserDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesRelatedUserRepositoryFactory;
import io.amuse.android.di.module.CacheModule_ProvidesReleaseDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesReleaseRepositoryFactory;
import io.amuse.android.di.module.CacheModule_ProvidesReleaseSplitsDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesRoomDatabaseFactory;
import io.amuse.android.di.module.CacheModule_ProvidesSplitsDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesStoreDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesSubscriptionDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesSubscriptionPlanRepositoryFactory;
import io.amuse.android.di.module.CacheModule_ProvidesTeamMembersDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesTrackDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesTrackRepositoryFactory;
import io.amuse.android.di.module.CacheModule_ProvidesUserDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesUserRepositoryFactory;
import io.amuse.android.di.module.CacheModule_ProvidesWalletDaoFactory;
import io.amuse.android.di.module.CacheModule_ProvidesWalletRepositoryFactory;
import io.amuse.android.di.module.CacheModule_ProvidesSpotifyArtistRepositoryFactory;
import io.amuse.android.di.module.ComposeNavigationModule_ProvideNavHosControllerWrapperRBFactory;
import io.amuse.android.di.module.ComposeNavigationModule_ProvideNavHostControllerFactory;
import io.amuse.android.di.module.CustomerIOModule_ProvidesCustomerIOFactory;
import io.amuse.android.di.module.FirebaseModule_ProvidesFirebaseAnalyticsFactory;
import io.amuse.android.di.module.FirebaseModule_ProvidesFirebaseRemoteConfigFactory;
import io.amuse.android.di.module.FirebaseModule_ProvidesFirebaseVariablesFactory;
import io.amuse.android.di.module.MappersModule_ProvidesSignupArtistMapperFactory;
import io.amuse.android.di.module.MappersModule_ProvidesSplitsDtoMapperFactory;
import io.amuse.android.di.module.MappersModule_ProvidesTeamMembersDtoMapperFactory;
import io.amuse.android.di.module.MappersModule_ProvidesTeamMembersEntityMapperFactory;
import io.amuse.android.di.module.NetworkModule_ProvideAmuseUploaderBuilderFactory;
import io.amuse.android.di.module.NetworkModule_ProvidesApiServiceFactory;
import io.amuse.android.di.module.NetworkModule_ProvidesApiUrlFactory;
import io.amuse.android.di.module.NetworkModule_ProvidesGsonFactory;
import io.amuse.android.di.module.NetworkModule_ProvidesHttpClientFactory;
import io.amuse.android.di.module.NetworkModule_ProvidesInsightsApiServiceFactory;
import io.amuse.android.di.module.NetworkModule_ProvidesRefreshApiServiceFactory;
import io.amuse.android.di.module.NetworkModule_ProvidesRefreshHttpClientFactory;
import io.amuse.android.di.module.NetworkModule_ProvidesRefreshRetrofitFactory;
import io.amuse.android.di.module.NetworkModule_ProvidesRetrofitFactory;
import io.amuse.android.di.module.NetworkModule_ProvidesSpotifyArtistDtoMapperFactory;
import io.amuse.android.di.module.PreferenceModule_ProvidesAppSettingsFactory;
import io.amuse.android.di.module.PreferenceModule_ProvidesPreferenceHelper$amuse_7_9_0_productionFactory;
import io.amuse.android.di.module.StoreModule_ProvideAppStoreFactory;
import io.amuse.android.di.module.StoreModule_ProvideStoreDispatchWrapperFactory;
import io.amuse.android.di.module.StoreModule_ProvidesActionBusMiddlwareFactory;
import io.amuse.android.di.module.UseCaseModule_ProvidesCreateArtistUseCaseFactory;
import io.amuse.android.di.module.UseCaseModule_ProvidesDisconnectAudiomackUseCaseFactory;
import io.amuse.android.di.module.UseCaseModule_ProvidesDisconnectSpotifyUseCaseFactory;
import io.amuse.android.di.module.UseCaseModule_ProvidesGetAudiomackConnectStatusUseCaseFactory;
import io.amuse.android.di.module.UseCaseModule_ProvidesGetAudiomackConnectUrlUseCaseFactory;
import io.amuse.android.di.module.UseCaseModule_ProvidesGetCountriesUseCaseFactory;
import io.amuse.android.di.module.UseCaseModule_ProvidesGetSplitsUseCaseFactory;
import io.amuse.android.di.module.UseCaseModule_ProvidesGetSpotifyArtistsBySpotifyIdUseCaseFactory;
import io.amuse.android.di.module.UseCaseModule_ProvidesGetSpotifyArtistsUseCaseFactory;
import io.amuse.android.di.module.UseCaseModule_ProvidesGetSpotifyConnectStatusUseCaseFactory;
import io.amuse.android.di.module.UseCaseModule_ProvidesGetSpotifyConnectUrlUseCaseFactory;
import io.amuse.android.di.module.UseCaseModule_ProvidesGetTeamMembersUseCaseFactory;
import io.amuse.android.di.module.UseCaseModule_ProvidesInvalidateSpotifyConnectUseCaseFactory;
import io.amuse.android.di.module.UseCaseModule_ProvidesRemoveFromTeamUseCaseFactory;
import io.amuse.android.di.module.UseCaseModule_ProvidesResendTeamInvitationUseCaseFactory;
import io.amuse.android.di.module.UseCaseModule_ProvidesTeamRoleUpdateUseCaseFactory;
import io.amuse.android.di.module.UseCaseModule_ProvidesUpdateSocialUseCaseFactory;
import io.amuse.android.domain.interactors.artist.DisconnectAudiomackUseCase;
import io.amuse.android.domain.interactors.artist.DisconnectSpotifyUseCase;
import io.amuse.android.domain.interactors.artist.GetAboutLinksUseCase;
import io.amuse.android.domain.interactors.artist.GetAudiomackConnectStatusUseCase;
import io.amuse.android.domain.interactors.artist.GetAudiomackConnectUrlUseCase;
import io.amuse.android.domain.interactors.artist.GetSpotifyConnectStatusUseCase;
import io.amuse.android.domain.interactors.artist.GetSpotifyConnectUrlUseCase;
import io.amuse.android.domain.interactors.artist.InvalidateSpotifyConnectUseCase;
import io.amuse.android.domain.interactors.artist.UpdateSocialUseCase;
import io.amuse.android.domain.interactors.country.GetCountriesUseCase;
import io.amuse.android.domain.interactors.signup.CreateArtistUseCase;
import io.amuse.android.domain.interactors.signup.GetSpotifyArtistsUseCase;
import io.amuse.android.domain.interactors.signup.GetSpotifyUserBySpotifyIdUseCase;
import io.amuse.android.domain.interactors.splits.GetSplitsUseCase;
import io.amuse.android.domain.interactors.team.GetTeamMembersUseCase;
import io.amuse.android.domain.interactors.team.RemoveFromTeamUseCase;
import io.amuse.android.domain.interactors.team.ResendTeamInvitationUseCase;
import io.amuse.android.domain.interactors.team.TeamRoleUpdateUseCase;
import io.amuse.android.domain.redux.base.DispatchWrapper;
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware;
import io.amuse.android.domain.redux.util.ReleaseDateCalculator;
import io.amuse.android.domain.redux.validation.ValidationManager;
import io.amuse.android.firebase.FirebaseVariables;
import io.amuse.android.firebase.servce.FirebaseNotificationService;
import io.amuse.android.firebase.servce.FirebaseNotificationService_MembersInjector;
import io.amuse.android.misc.analytics.AppAnalytics;
import io.amuse.android.presentation.compose.insight.viewmodel.InformationScreenViewModel;
import io.amuse.android.presentation.compose.insight.viewmodel.InformationScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsMusicViewModel;
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsMusicViewModel_HiltModules_KeyModule_ProvideFactory;
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsReleaseDetailViewModel;
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsReleaseDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsSettingsViewModel;
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsTimeSeriesDetailViewModel;
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsTimeSeriesDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsTrackDetailViewModel;
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsTrackDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import io.amuse.android.presentation.compose.insight.viewmodel.SeeAllCountriesViewModel;
import io.amuse.android.presentation.compose.insight.viewmodel.SeeAllCountriesViewModel_HiltModules_KeyModule_ProvideFactory;
import io.amuse.android.presentation.compose.insight.viewmodel.SeeAllPlaylistsViewModel;
import io.amuse.android.presentation.compose.insight.viewmodel.SeeAllPlaylistsViewModel_HiltModules_KeyModule_ProvideFactory;
import io.amuse.android.presentation.compose.insight.viewmodel.SeeAllReleasesViewModel;
import io.amuse.android.presentation.compose.insight.viewmodel.SeeAllReleasesViewModel_HiltModules_KeyModule_ProvideFactory;
import io.amuse.android.presentation.compose.insight.viewmodel.SeeAllTracksViewModel;
import io.amuse.android.presentation.compose.insight.viewmodel.SeeAllTracksViewModel_HiltModules_KeyModule_ProvideFactory;
import io.amuse.android.presentation.custom.views.NavigationView;
import io.amuse.android.presentation.custom.views.NavigationView_MembersInjector;
import io.amuse.android.presentation.screens.SingleActivity;
import io.amuse.android.presentation.screens.SingleActivity_MembersInjector;
import io.amuse.android.presentation.screens.account.AccountSplitsActivity;
import io.amuse.android.presentation.screens.account.splits.AccountSplitsFragment;
import io.amuse.android.presentation.screens.account.splits.AccountSplitsViewModel;
import io.amuse.android.presentation.screens.account.splits.AccountSplitsViewModel_HiltModules_KeyModule_ProvideFactory;
import io.amuse.android.presentation.screens.addMember.AddTeamMemberActivity;
import io.amuse.android.presentation.screens.addMember.AddTeamMemberActivity_MembersInjector;
import io.amuse.android.presentation.screens.addMember.AddTeamMemberViewModel;
import io.amuse.android.presentation.screens.addMember.AddTeamMemberViewModel_HiltModules_KeyModule_ProvideFactory;
import io.amuse.android.presentation.screens.authentication.signup.artist.SignupCreateArtistFragment;
import io.amuse.android.presentation.screens.authentication.signup.artist.SignupCreateArtistFragment_MembersInjector;
import io.amuse.android.presentation.screens.authentication.signup.artist.spotify.SignupRegisterArtistSpotifyLinkFragment;
import io.amuse.android.presentation.screens.authentication.signup.artist.spotify.SignupRegisterArtistSpotifyLinkFragment_MembersInjector;
import io.amuse.android.presentation.screens.authentication.signup.artist.spotify.result.SignupRegisterArtistResultFragment;
import io.amuse.android.presentation.screens.authentication.signup.artist.spotify.result.SignupRegisterArtistResultFragment_MembersInjector;
import io.amuse.android.presentation.screens.createArtist.ArtistCreationActivity;
import io.amuse.android.presentation.screens.createArtist.create.ArtistCreationFragment;
import io.amuse.android.presentation.screens.createArtist.create.CreateArtistViewModel;
import io.amuse.android.presentation.screens.createArtist.create.CreateArtistViewModel_HiltModules_KeyModule_ProvideFactory;
import io.amuse.android.presentation.screens.createArtist.spotify.link.RegisterArtistSpotifyLinkFragment;
import io.amuse.android.presentation.screens.createArtist.spotify.link.RegisterArtistSpotifyLinkViewModel;
import io.amuse.android.presentation.screens.createArtist.spotify.link.RegisterArtistSpotifyLinkViewModel_HiltModules_KeyModule_ProvideFactory;
import io.amuse.android.presentation.screens.createArtist.spotify.result.BaseRegisterArtistResultFragment;
import io.amuse.android.presentation.screens.createArtist.spotify.result.RegisterArtistResultFragment;
import io.amuse.android.presentation.screens.createArtist.spotify.result.RegisterArtistResultViewModel;
import io.amuse.android.presentation.screens.createArtist.spotify.result.RegisterArtistResultViewModel_HiltModules_KeyModule_ProvideFactory;
import io.amuse.android.presentation.screens.debug.DebugActivity;
import io.amuse.android.presentation.screens.debug.DebugDialog;
import io.amuse.android.presentation.screens.debug.DebugViewModel;
import io.amuse.android.presentation.screens.debug.DebugViewModel_HiltModules_KeyModule_ProvideFactory;
import io.amuse.android.presentation.screens.deeplinking.DeepLinkingActivity;
import io.amuse.android.presentation.screens.deeplinking.DeepLinkingActivity_MembersInjector;
import io.amuse.android.presentation.screens.emailVerify.EmailVerifyActivity;
import io.amuse.android.presentation.screens.emailVerify.EmailVerifyCompleteFragment;
import io.amuse.android.presentation.screens.emailVerify.EmailVerifyFragment;
import io.amuse.android.presentation.screens.emailVerify.EmailVerifyViewModel;
import io.amuse.android.presentation.screens.emailVerify.EmailVerifyViewModel_HiltModules_KeyModule_ProvideFactory;
import io.amuse.android.presentation.screens.invitesDeeplink.InvitesDeeplinkActivity;
import io.amuse.android.presentation.screens.invitesDeeplink.InvitesDeeplinkActivity_MembersInjector;
import io.amuse.android.presentation.screens.invitesDeeplink.InvitesDeeplinkViewModel;
import io.amuse.android.presentation.screens.invitesDeeplink.InvitesDeeplinkViewModel_HiltModules_KeyModule_ProvideFactory;
import io.amuse.android.presentation.screens.navigation.NavigationActivity;
import io.amuse.android.presentation.screens.navigation.NavigationActivity_MembersInjector;
import io.amuse.android.presentation.screens.navigation.NavigationViewModel;
import io.amuse.android.presentation.screens.navigation.NavigationViewModel_HiltModules_KeyModule_ProvideFactory;
import io.amuse.android.presentation.screens.navigation.dialogs.DowngradingDialog;
import io.amuse.android.presentation.screens.navigation.dialogs.PrimaryArtistConfirmDialog;
import io.amuse.android.presentation.screens.navigation.dialogs.PrimaryArtistDialog;
import io.amuse.android.presentation.screens.navigation.dialogs.RateUsDialog;
import io.amuse.android.presentation.screens.navigation.dialogs.RateUsDialog_MembersInjector;
import io.amuse.android.presentation.screens.navigation.tabs.artisless.ArtistNotCreatedFragment;
import io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistFragment;
import io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistFragment_MembersInjector;
import io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistViewModel;
import io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistViewModel_HiltModules_KeyModule_ProvideFactory;
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper;
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightsFragment;
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightsFragment_MembersInjector;
import io.amuse.android.presentation.screens.navigation.tabs.releases.ReleasesFragment;
import io.amuse.android.presentation.screens.navigation.tabs.releases.ReleasesFragment_MembersInjector;
import io.amuse.android.presentation.screens.navigation.tabs.upgrade.UpgradeFragment;
import io.amuse.android.presentation.screens.navigation.tabs.upgrade.UpgradeFragment_MembersInjector;
import io.amuse.android.util.transfer.AmuseUploaderBuilder;
import io.customer.sdk.CustomerIO;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.reduxkotlin.TypedStore;

import retrofit2.Retrofit;

/**
 * Unchecked and raw-type warnings are suppressed because the ViewModel map places typed providers
 * under a raw Provider cast, and every SwitchingProvider.get() casts its result to T. Each
 * component's correctness rests on the id-to-case pairing, not on the compiler's type checks.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class DaggerAmuseApp_HiltComponents_SingletonC {
  // Each call returns a new Builder, and each built root owns its own DoubleCheck providers. Two
  // roots built this way therefore share nothing: each gets its own database, store, HTTP clients
  // and repositories.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * This is the only input the root needs. Every Context and Application in the graph comes from
     * this module through ApplicationContextModule_ProvideContextFactory or
     * ApplicationContextModule_ProvideApplicationFactory.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Dagger's checkNotNull throws NullPointerException here, so a null module fails at this
      // call rather than later at build(). Calling the method again replaces the earlier module.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AmuseApp_HiltComponents.SingletonC build() {
      // Dagger's checkBuilderRequirement throws IllegalStateException naming
      // ApplicationContextModule if applicationContextModule() was never called. The
      // SingletonCImpl constructor only wires lazy providers, so no database, client or repository
      // exists yet when build() returns.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Produces the component for a view that lives inside a fragment. It captures all four ancestor
  // components so the child can reach singleton, retained, activity and fragment objects, and it
  // needs a View before build().
  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Left null until view() is called. build() reads it and rejects the null case.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view throws NullPointerException immediately. Calling view() twice keeps only the
      // last view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AmuseApp_HiltComponents.ViewWithFragmentC build() {
      // This throws IllegalStateException if view() was never called. The view is passed on, but
      // the resulting component keeps only its ancestor references.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Same shape as ViewWithFragmentCBuilder but without a fragment parent. This is the path for
  // views attached directly to an activity, so the resulting component can reach singleton,
  // retained and activity objects only.
  private static final class ViewCBuilder implements ViewComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // This rejects null with NullPointerException, so a missing view is caught before build() is
      // reached.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AmuseApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // The parents here are only the singleton root and the activity-retained component, never an
  // activity. A ViewModel built through this builder therefore cannot depend on anything tied to
  // one activity instance, which lets it outlive configuration changes of that activity.
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Kept by the built ViewModelCImpl. The CreateArtist, RegisterArtistResult and
     * RegisterArtistSpotifyLink ViewModels (cases 18, 34, 35) receive it.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AmuseApp_HiltComponents.ViewModelC build() {
      // Both inputs are mandatory. A missing SavedStateHandle or ViewModelLifecycle throws
      // IllegalStateException before any ViewModel is constructed.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Every build() creates a fresh ViewModelCImpl. The DoubleCheck-wrapped use cases and
      // mappers inside it are therefore cached per ViewModel component, not once for the whole
      // app.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Creates one activity component per activity instance. All components from the same retained
  // component share its ActivityRetainedCImpl, and all of them share the singleton root.
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity throws NullPointerException at this call.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AmuseApp_HiltComponents.ActivityC build() {
      // This fails with IllegalStateException when activity() was skipped. The Activity reaches
      // the ActivityCImpl constructor but is not kept as a field there.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // The fragment-level builder captures its activity component, so fragment components can
  // delegate ViewModel factory lookups to that activity (see
  // FragmentCImpl.getHiltInternalFactoryFactory).
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null is rejected here with NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AmuseApp_HiltComponents.FragmentC build() {
      // This throws IllegalStateException if fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Services sit directly under the root with no activity or retained parent. A service can
  // therefore only receive singleton-scoped objects.
  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service throws NullPointerException at this call.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AmuseApp_HiltComponents.ServiceC build() {
      // This fails with IllegalStateException when service() was skipped.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // This component declares no providers and no inject methods. It only keeps its four ancestor
  // references, so any injection into a fragment-hosted view would have to be added here.
  private static final class ViewWithFragmentCImpl extends AmuseApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Instance field initializers run before the constructor body. This self-reference is already
     * set when the constructor assigns the ancestor fields.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // This view component's only work is filling NavigationView. It holds the ancestors so it can
  // reach the root's memoized FirebaseVariables.
  private static final class ViewCImpl extends AmuseApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * The first call anywhere in the app builds FirebaseRemoteConfig (root case 1) and then
     * FirebaseVariables (case 22). Later calls return that same cached FirebaseVariables.
     */
    private NavigationView injectNavigationView2(NavigationView instance) {
      NavigationView_MembersInjector.injectFirebaseVariables(instance, singletonCImpl.providesFirebaseVariablesProvider.get());
      return instance;
    }

    @Override
    public void injectNavigationView(NavigationView view) {
      // The public inject method delegates to the private one, which returns the instance only so
      // it could be chained.
      injectNavigationView2(view);
    }
  }

  // Holds the provider for every Hilt-injected ViewModel plus the use cases and mappers they need.
  // A new instance exists per ViewModel component, so the cached use cases below live only as long
  // as that component.
  private static final class ViewModelCImpl extends AmuseApp_HiltComponents.ViewModelC {
    /**
     * This handle is stored so SwitchingProvider can read it lazily when a ViewModel that needs it
     * is built.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * This self-reference is set by field initialization before the constructor body calls
     * initialize(), so initialize() can already pass it to each SwitchingProvider.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The ViewModel providers are plain SwitchingProviders without DoubleCheck. Each get()
     * constructs a new ViewModel, and retaining it is left to whoever asks through
     * getHiltViewModelMap.
     */
    private Provider<AccountSplitsViewModel> accountSplitsViewModelProvider;

    private Provider<AddTeamMemberViewModel> addTeamMemberViewModelProvider;

    private Provider<ArtistViewModel> artistViewModelProvider;

    private Provider<CreateArtistViewModel> createArtistViewModelProvider;

    private Provider<DebugViewModel> debugViewModelProvider;

    private Provider<EmailVerifyViewModel> emailVerifyViewModelProvider;

    private Provider<InformationScreenViewModel> informationScreenViewModelProvider;

    private Provider<InsightsMusicViewModel> insightsMusicViewModelProvider;

    private Provider<InsightsReleaseDetailViewModel> insightsReleaseDetailViewModelProvider;

    private Provider<InsightsSettingsViewModel> insightsSettingsViewModelProvider;

    private Provider<InsightsTimeSeriesDetailViewModel> insightsTimeSeriesDetailViewModelProvider;

    private Provider<InsightsTrackDetailViewModel> insightsTrackDetailViewModelProvider;

    private Provider<InvitesDeeplinkViewModel> invitesDeeplinkViewModelProvider;

    private Provider<NavigationViewModel> navigationViewModelProvider;

    private Provider<RegisterArtistResultViewModel> registerArtistResultViewModelProvider;

    private Provider<RegisterArtistSpotifyLinkViewModel> registerArtistSpotifyLinkViewModelProvider;

    private Provider<SeeAllCountriesViewModel> seeAllCountriesViewModelProvider;

    private Provider<SeeAllPlaylistsViewModel> seeAllPlaylistsViewModelProvider;

    private Provider<SeeAllReleasesViewModel> seeAllReleasesViewModelProvider;

    private Provider<SeeAllTracksViewModel> seeAllTracksViewModelProvider;

    /**
     * The use-case and mapper providers from here down are wrapped in DoubleCheck. Within one
     * ViewModelCImpl they are built once and reused, for example if a second ViewModel were ever
     * created from the same component.
     */
    private Provider<SplitsDtoMapper> providesSplitsDtoMapperProvider;

    private Provider<GetSplitsUseCase> providesGetSplitsUseCaseProvider;

    private Provider<GetSpotifyConnectStatusUseCase> providesGetSpotifyConnectStatusUseCaseProvider;

    private Provider<GetSpotifyConnectUrlUseCase> providesGetSpotifyConnectUrlUseCaseProvider;

    private Provider<GetAudiomackConnectStatusUseCase> providesGetAudiomackConnectStatusUseCaseProvider;

    private Provider<GetAudiomackConnectUrlUseCase> providesGetAudiomackConnectUrlUseCaseProvider;

    private Provider<DisconnectAudiomackUseCase> providesDisconnectAudiomackUseCaseProvider;

    private Provider<DisconnectSpotifyUseCase> providesDisconnectSpotifyUseCaseProvider;

    private Provider<TeamMembersDtoMapper> providesTeamMembersDtoMapperProvider;

    private Provider<TeamMembersEntityMapper> providesTeamMembersEntityMapperProvider;

    private Provider<GetTeamMembersUseCase> providesGetTeamMembersUseCaseProvider;

    private Provider<TeamRoleUpdateUseCase> providesTeamRoleUpdateUseCaseProvider;

    private Provider<RemoveFromTeamUseCase> providesRemoveFromTeamUseCaseProvider;

    private Provider<ResendTeamInvitationUseCase> providesResendTeamInvitationUseCaseProvider;

    private Provider<UpdateSocialUseCase> providesUpdateSocialUseCaseProvider;

    private Provider<GetSpotifyArtistsUseCase> providesGetSpotifyArtistsUseCaseProvider;

    private Provider<SignupArtistMapper> providesSignupArtistMapperProvider;

    private Provider<CreateArtistUseCase> providesCreateArtistUseCaseProvider;

    private Provider<GetSpotifyUserBySpotifyIdUseCase> providesGetSpotifyArtistsBySpotifyIdUseCaseProvider;

    private Provider<InvalidateSpotifyConnectUseCase> providesInvalidateSpotifyConnectUseCaseProvider;

    private Provider<GetCountriesUseCase> providesGetCountriesUseCaseProvider;

    /**
     * The handle is stored before initialize() runs. Since no get() happens inside initialize(),
     * either order would work as long as both complete before the first ViewModel is requested.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Dependencies are assigned before their dependents. For example, SplitsDtoMapper (id 2) comes
     * before GetSplitsUseCase (id 1), which comes before AccountSplitsViewModel (id 0). Because
     * SwitchingProvider reads these fields only inside get(), the real requirement is that every
     * field is set before any get() call.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids are not in assignment order: they index the switch in SwitchingProvider.get(). Any new
      // binding needs a matching case there, or get() throws AssertionError.
      this.providesSplitsDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<SplitsDtoMapper>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2));
      this.providesGetSplitsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetSplitsUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1));
      // Example: asking for AccountSplitsViewModel runs case 0. That calls
      // providesGetSplitsUseCaseProvider (case 1, cached), which calls
      // providesSplitsDtoMapperProvider (case 2, cached) plus the root's ApiService and SplitsDao.
      this.accountSplitsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addTeamMemberViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.providesGetSpotifyConnectStatusUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetSpotifyConnectStatusUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5));
      this.providesGetSpotifyConnectUrlUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetSpotifyConnectUrlUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6));
      this.providesGetAudiomackConnectStatusUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetAudiomackConnectStatusUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7));
      this.providesGetAudiomackConnectUrlUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetAudiomackConnectUrlUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8));
      this.providesDisconnectAudiomackUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<DisconnectAudiomackUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9));
      this.providesDisconnectSpotifyUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<DisconnectSpotifyUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10));
      this.providesTeamMembersDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<TeamMembersDtoMapper>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12));
      this.providesTeamMembersEntityMapperProvider = DoubleCheck.provider(new SwitchingProvider<TeamMembersEntityMapper>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13));
      this.providesGetTeamMembersUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetTeamMembersUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11));
      this.providesTeamRoleUpdateUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<TeamRoleUpdateUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14));
      this.providesRemoveFromTeamUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<RemoveFromTeamUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15));
      this.providesResendTeamInvitationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ResendTeamInvitationUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16));
      this.providesUpdateSocialUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<UpdateSocialUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17));
      // ArtistViewModel (id 4) is assigned only after the eleven use cases it pulls from this
      // component, matching the dependency-first order of the other assignments.
      this.artistViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.providesGetSpotifyArtistsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetSpotifyArtistsUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19));
      this.providesSignupArtistMapperProvider = DoubleCheck.provider(new SwitchingProvider<SignupArtistMapper>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21));
      this.providesCreateArtistUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<CreateArtistUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20));
      this.createArtistViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.debugViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.emailVerifyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.informationScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.insightsMusicViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.insightsReleaseDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.insightsSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.insightsTimeSeriesDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.insightsTrackDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.invitesDeeplinkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.providesInvalidateSpotifyConnectUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<InvalidateSpotifyConnectUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32));
      this.providesGetCountriesUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetCountriesUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33));
      // NavigationViewModel (id 31) follows its two component-local dependencies,
      // InvalidateSpotifyConnectUseCase (32) and GetCountriesUseCase (33).
      this.navigationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.registerArtistResultViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.providesGetSpotifyArtistsBySpotifyIdUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetSpotifyUserBySpotifyIdUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36));
      // RegisterArtistSpotifyLinkViewModel (35) depends on GetSpotifyUserBySpotifyIdUseCase (36),
      // which is assigned just before it.
      this.registerArtistSpotifyLinkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.seeAllCountriesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.seeAllPlaylistsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.seeAllReleasesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.seeAllTracksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // A new map is built on each call, keyed by fully qualified class name. The expected size of
      // 20 equals the 20 entries, and Guava's ImmutableMap builder throws IllegalArgumentException
      // at build() if two entries share a key. Each key must also appear in
      // ActivityCImpl.getViewModelKeys. The raw (Provider) cast is what lets a
      // Provider<AccountSplitsViewModel> sit under Provider<ViewModel>.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(20).put("io.amuse.android.presentation.screens.account.splits.AccountSplitsViewModel", ((Provider) accountSplitsViewModelProvider)).put("io.amuse.android.presentation.screens.addMember.AddTeamMemberViewModel", ((Provider) addTeamMemberViewModelProvider)).put("io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistViewModel", ((Provider) artistViewModelProvider)).put("io.amuse.android.presentation.screens.createArtist.create.CreateArtistViewModel", ((Provider) createArtistViewModelProvider)).put("io.amuse.android.presentation.screens.debug.DebugViewModel", ((Provider) debugViewModelProvider)).put("io.amuse.android.presentation.screens.emailVerify.EmailVerifyViewModel", ((Provider) emailVerifyViewModelProvider)).put("io.amuse.android.presentation.compose.insight.viewmodel.InformationScreenViewModel", ((Provider) informationScreenViewModelProvider)).put("io.amuse.android.presentation.compose.insight.viewmodel.InsightsMusicViewModel", ((Provider) insightsMusicViewModelProvider)).put("io.amuse.android.presentation.compose.insight.viewmodel.InsightsReleaseDetailViewModel", ((Provider) insightsReleaseDetailViewModelProvider)).put("io.amuse.android.presentation.compose.insight.viewmodel.InsightsSettingsViewModel", ((Provider) insightsSettingsViewModelProvider)).put("io.amuse.android.presentation.compose.insight.viewmodel.InsightsTimeSeriesDetailViewModel", ((Provider) insightsTimeSeriesDetailViewModelProvider)).put("io.amuse.android.presentation.compose.insight.viewmodel.InsightsTrackDetailViewModel", ((Provider) insightsTrackDetailViewModelProvider)).put("io.amuse.android.presentation.screens.invitesDeeplink.InvitesDeeplinkViewModel", ((Provider) invitesDeeplinkViewModelProvider)).put("io.amuse.android.presentation.screens.navigation.NavigationViewModel", ((Provider) navigationViewModelProvider)).put("io.amuse.android.presentation.screens.createArtist.spotify.result.RegisterArtistResultViewModel", ((Provider) registerArtistResultViewModelProvider)).put("io.amuse.android.presentation.screens.createArtist.spotify.link.RegisterArtistSpotifyLinkViewModel", ((Provider) registerArtistSpotifyLinkViewModelProvider)).put("io.amuse.android.presentation.compose.insight.viewmodel.SeeAllCountriesViewModel", ((Provider) seeAllCountriesViewModelProvider)).put("io.amuse.android.presentation.compose.insight.viewmodel.SeeAllPlaylistsViewModel", ((Provider) seeAllPlaylistsViewModelProvider)).put("io.amuse.android.presentation.compose.insight.viewmodel.SeeAllReleasesViewModel", ((Provider) seeAllReleasesViewModelProvider)).put("io.amuse.android.presentation.compose.insight.viewmodel.SeeAllTracksViewModel", ((Provider) seeAllTracksViewModelProvider)).build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // No ViewModel here uses assisted injection, so the assisted map is always empty.
      return ImmutableMap.<String, Object>of();
    }

    /**
     * One class serves all 41 bindings of this component, ids 0 to 40. Each instance holds only
     * the three components and its id; all state lives in the components' fields.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id picks the recipe. Cases read other providers from singletonCImpl or
        // viewModelCImpl at call time, so cached objects are shared and uncached ones are rebuilt.
        switch (id) {
          case 0: // io.amuse.android.presentation.screens.account.splits.AccountSplitsViewModel 
          // The Application comes straight from the module on every call. GetSplitsUseCase is this
          // component's cached copy, while the TypedStore is the app-wide instance from the root.
          return (T) new AccountSplitsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.providesGetSplitsUseCaseProvider.get(), singletonCImpl.provideAppStoreProvider.get());

          case 1: // io.amuse.android.domain.interactors.splits.GetSplitsUseCase 
          // The SplitsEntityMapper is constructed fresh here and not cached. Because this case
          // runs behind DoubleCheck, that happens once per ViewModel component.
          return (T) UseCaseModule_ProvidesGetSplitsUseCaseFactory.providesGetSplitsUseCase(singletonCImpl.providesApiServiceProvider.get(), viewModelCImpl.providesSplitsDtoMapperProvider.get(), singletonCImpl.providesSplitsDaoProvider.get(), new SplitsEntityMapper());

          case 2: // io.amuse.android.data.network.model.split.SplitsDtoMapper 
          return (T) MappersModule_ProvidesSplitsDtoMapperFactory.providesSplitsDtoMapper();

          case 3: // io.amuse.android.presentation.screens.addMember.AddTeamMemberViewModel 
          // getPreferenceRepository() returns a new repository over the shared PreferenceDao on
          // each call, so this ViewModel gets its own repository object but the same underlying
          // DAO.
          return (T) new AddTeamMemberViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesApiServiceProvider.get(), singletonCImpl.getPreferenceRepository());

          case 4: // io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistViewModel 
          // This passes 17 arguments in the constructor's exact order. Eleven come from this
          // component's caches (the six connect/disconnect use cases, GetTeamMembers,
          // TeamRoleUpdate, RemoveFromTeam, ResendTeamInvitation and UpdateSocial). Four come from
          // root singletons (user and artist repositories, GetAboutLinksUseCase, the store), plus
          // the Application and a fresh PreferenceRepository.
          return (T) new ArtistViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.getPreferenceRepository(), singletonCImpl.providesUserRepositoryProvider.get(), singletonCImpl.providesArtistRepositoryProvider.get(), viewModelCImpl.providesGetSpotifyConnectStatusUseCaseProvider.get(), viewModelCImpl.providesGetSpotifyConnectUrlUseCaseProvider.get(), viewModelCImpl.providesGetAudiomackConnectStatusUseCaseProvider.get(), viewModelCImpl.providesGetAudiomackConnectUrlUseCaseProvider.get(), viewModelCImpl.providesDisconnectAudiomackUseCaseProvider.get(), viewModelCImpl.providesDisconnectSpotifyUseCaseProvider.get(), singletonCImpl.providesGetAboutLinksUseCaseProvider.get(), viewModelCImpl.providesGetTeamMembersUseCaseProvider.get(), viewModelCImpl.providesTeamRoleUpdateUseCaseProvider.get(), viewModelCImpl.providesRemoveFromTeamUseCaseProvider.get(), viewModelCImpl.providesResendTeamInvitationUseCaseProvider.get(), viewModelCImpl.providesUpdateSocialUseCaseProvider.get(), singletonCImpl.provideAppStoreProvider.get());

          case 5: // io.amuse.android.domain.interactors.artist.GetSpotifyConnectStatusUseCase 
          // The status use case gets the shared ArtistDao and ReleaseRepository plus a new
          // PreferenceRepository. Case 7 and case 32 use the same three-argument pattern.
          return (T) UseCaseModule_ProvidesGetSpotifyConnectStatusUseCaseFactory.providesGetSpotifyConnectStatusUseCase(singletonCImpl.providesArtistDaoProvider.get(), singletonCImpl.providesReleaseRepositoryProvider.get(), singletonCImpl.getPreferenceRepository());

          case 6: // io.amuse.android.domain.interactors.artist.GetSpotifyConnectUrlUseCase 
          // It depends only on the shared ApiService; cases 8, 9, 10 and 14 to 16 are built the
          // same way.
          return (T) UseCaseModule_ProvidesGetSpotifyConnectUrlUseCaseFactory.providesGetSpotifyConnectUrlUseCase(singletonCImpl.providesApiServiceProvider.get());

          case 7: // io.amuse.android.domain.interactors.artist.GetAudiomackConnectStatusUseCase 
          return (T) UseCaseModule_ProvidesGetAudiomackConnectStatusUseCaseFactory.providesGetAudiomackConnectStatusUseCase(singletonCImpl.providesArtistDaoProvider.get(), singletonCImpl.providesReleaseRepositoryProvider.get(), singletonCImpl.getPreferenceRepository());

          case 8: // io.amuse.android.domain.interactors.artist.GetAudiomackConnectUrlUseCase 
          return (T) UseCaseModule_ProvidesGetAudiomackConnectUrlUseCaseFactory.providesGetAudiomackConnectUrlUseCase(singletonCImpl.providesApiServiceProvider.get());

          case 9: // io.amuse.android.domain.interactors.artist.DisconnectAudiomackUseCase 
          return (T) UseCaseModule_ProvidesDisconnectAudiomackUseCaseFactory.providesDisconnectAudiomackUseCase(singletonCImpl.providesApiServiceProvider.get());

          case 10: // io.amuse.android.domain.interactors.artist.DisconnectSpotifyUseCase 
          return (T) UseCaseModule_ProvidesDisconnectSpotifyUseCaseFactory.providesDisconnectSpotifyUseCase(singletonCImpl.providesApiServiceProvider.get());

          case 11: // io.amuse.android.domain.interactors.team.GetTeamMembersUseCase 
          // Both team mappers come from this component's cached ids 12 and 13, so all consumers in
          // one ViewModel component share a single instance of each.
          return (T) UseCaseModule_ProvidesGetTeamMembersUseCaseFactory.providesGetTeamMembersUseCase(singletonCImpl.providesApiServiceProvider.get(), singletonCImpl.getPreferenceRepository(), viewModelCImpl.providesTeamMembersDtoMapperProvider.get(), singletonCImpl.providesTeamMembersDaoProvider.get(), viewModelCImpl.providesTeamMembersEntityMapperProvider.get());

          case 12: // io.amuse.android.data.network.model.team.TeamMembersDtoMapper 
          return (T) MappersModule_ProvidesTeamMembersDtoMapperFactory.providesTeamMembersDtoMapper();

          case 13: // io.amuse.android.data.cache.entity.team.TeamMembersEntityMapper 
          return (T) MappersModule_ProvidesTeamMembersEntityMapperFactory.providesTeamMembersEntityMapper();

          case 14: // io.amuse.android.domain.interactors.team.TeamRoleUpdateUseCase 
          return (T) UseCaseModule_ProvidesTeamRoleUpdateUseCaseFactory.providesTeamRoleUpdateUseCase(singletonCImpl.providesApiServiceProvider.get());

          case 15: // io.amuse.android.domain.interactors.team.RemoveFromTeamUseCase 
          return (T) UseCaseModule_ProvidesRemoveFromTeamUseCaseFactory.providesRemoveFromTeamUseCase(singletonCImpl.providesApiServiceProvider.get());

          case 16: // io.amuse.android.domain.interactors.team.ResendTeamInvitationUseCase 
          return (T) UseCaseModule_ProvidesResendTeamInvitationUseCaseFactory.providesResendTeamInvitationUseCase(singletonCImpl.providesApiServiceProvider.get());

          case 17: // io.amuse.android.domain.interactors.artist.UpdateSocialUseCase 
          // UpdateSocialUseCase gets the app-wide ArtistRepository, so whatever it changes there
          // is visible to every other holder of that repository.
          return (T) UseCaseModule_ProvidesUpdateSocialUseCaseFactory.providesUpdateSocialUseCase(singletonCImpl.providesApiServiceProvider.get(), singletonCImpl.providesArtistRepositoryProvider.get());

          case 18: // io.amuse.android.presentation.screens.createArtist.create.CreateArtistViewModel 
          // The savedStateHandle is read from the enclosing ViewModelCImpl, which is the handle
          // given to ViewModelCBuilder for this ViewModel.
          return (T) new CreateArtistViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.providesGetSpotifyArtistsUseCaseProvider.get(), viewModelCImpl.providesCreateArtistUseCaseProvider.get(), viewModelCImpl.savedStateHandle);

          case 19: // io.amuse.android.domain.interactors.signup.GetSpotifyArtistsUseCase 
          return (T) UseCaseModule_ProvidesGetSpotifyArtistsUseCaseFactory.providesGetSpotifyArtistsUseCase(singletonCImpl.providesApiServiceProvider.get());

          case 20: // io.amuse.android.domain.interactors.signup.CreateArtistUseCase 
          // SignupArtistMapper comes from cached id 21. CreateArtistUseCase itself is also reached
          // by RegisterArtistResultViewModel (case 34), but only within the same component.
          return (T) UseCaseModule_ProvidesCreateArtistUseCaseFactory.providesCreateArtistUseCase(singletonCImpl.providesApiServiceProvider.get(), viewModelCImpl.providesSignupArtistMapperProvider.get());

          case 21: // io.amuse.android.data.network.model.signup.SignupArtistMapper 
          return (T) MappersModule_ProvidesSignupArtistMapperFactory.providesSignupArtistMapper();

          case 22: // io.amuse.android.presentation.screens.debug.DebugViewModel 
          // namedString() rebuilds SharedPreferences access and re-reads the API URL each time
          // this ViewModel is created. The already memoized Retrofit (case 8) keeps whatever URL
          // it was first built with, so the two can differ after a change.
          return (T) new DebugViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesUserRepositoryProvider.get(), singletonCImpl.namedString(), singletonCImpl.provideStoreDispatchWrapperProvider.get(), singletonCImpl.providesRoomDatabaseProvider.get(), singletonCImpl.providesSubscriptionPlanRepositoryProvider.get(), singletonCImpl.providesPreferenceHelper$amuse_7_9_0_productionProvider.get(), singletonCImpl.provideAppStoreProvider.get());

          case 23: // io.amuse.android.presentation.screens.emailVerify.EmailVerifyViewModel 
          return (T) new EmailVerifyViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesUserRepositoryProvider.get(), singletonCImpl.providesApiServiceProvider.get());

          case 24: // io.amuse.android.presentation.compose.insight.viewmodel.InformationScreenViewModel 
          // The insight ViewModels from here to case 29 all share the root's memoized insight
          // repositories and InsightResourceHelper (case 75). Only the PreferenceRepository is
          // rebuilt per ViewModel.
          return (T) new InformationScreenViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesInsightRepositoryProvider.get(), singletonCImpl.providesInsightSettingsRepositoryProvider.get(), singletonCImpl.getPreferenceRepository(), singletonCImpl.providesInsightResourceMapperProvider.get());

          case 25: // io.amuse.android.presentation.compose.insight.viewmodel.InsightsMusicViewModel 
          return (T) new InsightsMusicViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesReleaseRepositoryProvider.get(), singletonCImpl.providesInsightRepositoryProvider.get(), singletonCImpl.providesInsightSettingsRepositoryProvider.get(), singletonCImpl.providesUserRepositoryProvider.get(), singletonCImpl.providesArtistRepositoryProvider.get(), singletonCImpl.getPreferenceRepository(), singletonCImpl.providesAppAnalyticsProvider.get(), singletonCImpl.providesInsightResourceMapperProvider.get());

          case 26: // io.amuse.android.presentation.compose.insight.viewmodel.InsightsReleaseDetailViewModel 
          return (T) new InsightsReleaseDetailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesInsightRepositoryProvider.get(), singletonCImpl.providesInsightSettingsRepositoryProvider.get(), singletonCImpl.providesInsightReleaseRepositoryProvider.get(), singletonCImpl.getPreferenceRepository(), singletonCImpl.providesInsightResourceMapperProvider.get());

          case 27: // io.amuse.android.presentation.compose.insight.viewmodel.InsightsSettingsViewModel 
          return (T) new InsightsSettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesReleaseRepositoryProvider.get(), singletonCImpl.providesInsightSettingsRepositoryProvider.get(), singletonCImpl.providesAuthRepositoryProvider.get(), singletonCImpl.providesArtistRepositoryProvider.get(), singletonCImpl.getPreferenceRepository(), singletonCImpl.providesAppAnalyticsProvider.get(), singletonCImpl.providesInsightResourceMapperProvider.get());

          case 28: // io.amuse.android.presentation.compose.insight.viewmodel.InsightsTimeSeriesDetailViewModel 
          // Unlike its neighbours, this ViewModel takes no Application and no repository. It reads
          // four insight DAOs from the shared database directly, plus the resource helper and a
          // fresh PreferenceRepository.
          return (T) new InsightsTimeSeriesDetailViewModel(singletonCImpl.providesInsightMonthlyDaoProvider.get(), singletonCImpl.providesInsightDailyDaoProvider.get(), singletonCImpl.providesInsightSettingsDaoProvider.get(), singletonCImpl.providesInsightStoresDaoProvider.get(), singletonCImpl.providesInsightResourceMapperProvider.get(), singletonCImpl.getPreferenceRepository());

          case 29: // io.amuse.android.presentation.compose.insight.viewmodel.InsightsTrackDetailViewModel 
          return (T) new InsightsTrackDetailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesInsightRepositoryProvider.get(), singletonCImpl.providesInsightSettingsRepositoryProvider.get(), singletonCImpl.providesInsightTrackRepositoryProvider.get(), singletonCImpl.getPreferenceRepository(), singletonCImpl.providesInsightResourceMapperProvider.get());

          case 30: // io.amuse.android.presentation.screens.invitesDeeplink.InvitesDeeplinkViewModel 
          // It needs only the app-wide DispatchWrapper, which wraps the same TypedStore every
          // other holder uses.
          return (T) new InvitesDeeplinkViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideStoreDispatchWrapperProvider.get());

          case 31: // io.amuse.android.presentation.screens.navigation.NavigationViewModel 
          // This passes 13 arguments in constructor order. If this is the first ViewModel created,
          // resolving them can construct the database, the main HTTP stack, billing helper and
          // subscription repository, because those root providers are lazy.
          return (T) new NavigationViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesPreferenceHelper$amuse_7_9_0_productionProvider.get(), singletonCImpl.providesApiServiceProvider.get(), singletonCImpl.providesUserRepositoryProvider.get(), singletonCImpl.providesArtistRepositoryProvider.get(), singletonCImpl.providesReleaseRepositoryProvider.get(), singletonCImpl.providesSubscriptionPlanRepositoryProvider.get(), singletonCImpl.getPreferenceRepository(), singletonCImpl.providesGooglePlayBillingRepositoryProvider.get(), viewModelCImpl.providesInvalidateSpotifyConnectUseCaseProvider.get(), viewModelCImpl.providesGetCountriesUseCaseProvider.get(), singletonCImpl.provideAppStoreProvider.get(), singletonCImpl.provideStoreDispatchWrapperProvider.get());

          case 32: // io.amuse.android.domain.interactors.artist.InvalidateSpotifyConnectUseCase 
          // InvalidateSpotifyConnectUseCase is built the same way as the two status use cases
          // (cases 5 and 7): ArtistDao, ReleaseRepository and a fresh PreferenceRepository.
          return (T) UseCaseModule_ProvidesInvalidateSpotifyConnectUseCaseFactory.providesInvalidateSpotifyConnectUseCase(singletonCImpl.providesArtistDaoProvider.get(), singletonCImpl.providesReleaseRepositoryProvider.get(), singletonCImpl.getPreferenceRepository());

          case 33: // io.amuse.android.domain.interactors.country.GetCountriesUseCase 
          // Both country mappers are new objects here. The app-wide CountryRepository (root case
          // 23) builds its own separate pair, so the two never share mapper instances.
          return (T) UseCaseModule_ProvidesGetCountriesUseCaseFactory.providesGetCountriesUseCase(singletonCImpl.providesApiServiceProvider.get(), new CountryDtoMapper(), singletonCImpl.providesCountryDaoProvider.get(), new CountryEntityMapper());

          case 34: // io.amuse.android.presentation.screens.createArtist.spotify.result.RegisterArtistResultViewModel 
          // This reuses this component's cached CreateArtistUseCase (id 20) and the same
          // savedStateHandle field as case 18.
          return (T) new RegisterArtistResultViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.providesCreateArtistUseCaseProvider.get(), viewModelCImpl.savedStateHandle);

          case 35: // io.amuse.android.presentation.screens.createArtist.spotify.link.RegisterArtistSpotifyLinkViewModel 
          return (T) new RegisterArtistSpotifyLinkViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.providesGetSpotifyArtistsBySpotifyIdUseCaseProvider.get(), viewModelCImpl.savedStateHandle);

          case 36: // io.amuse.android.domain.interactors.signup.GetSpotifyUserBySpotifyIdUseCase 
          // SpotifyArtistDtoMapper comes from the root (case 79), not from this component, so
          // every ViewModel component gets the same mapper instance.
          return (T) UseCaseModule_ProvidesGetSpotifyArtistsBySpotifyIdUseCaseFactory.providesGetSpotifyArtistsBySpotifyIdUseCase(singletonCImpl.providesApiServiceProvider.get(), singletonCImpl.providesSpotifyArtistDtoMapperProvider.get());

          case 37: // io.amuse.android.presentation.compose.insight.viewmodel.SeeAllCountriesViewModel 
          // The four SeeAll ViewModels (cases 37 to 40) take identical arguments: Application,
          // shared InsightOverviewRepository, fresh PreferenceRepository and shared resource
          // helper.
          return (T) new SeeAllCountriesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesInsightRepositoryProvider.get(), singletonCImpl.getPreferenceRepository(), singletonCImpl.providesInsightResourceMapperProvider.get());

          case 38: // io.amuse.android.presentation.compose.insight.viewmodel.SeeAllPlaylistsViewModel 
          return (T) new SeeAllPlaylistsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesInsightRepositoryProvider.get(), singletonCImpl.getPreferenceRepository(), singletonCImpl.providesInsightResourceMapperProvider.get());

          case 39: // io.amuse.android.presentation.compose.insight.viewmodel.SeeAllReleasesViewModel 
          return (T) new SeeAllReleasesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesInsightRepositoryProvider.get(), singletonCImpl.getPreferenceRepository(), singletonCImpl.providesInsightResourceMapperProvider.get());

          case 40: // io.amuse.android.presentation.compose.insight.viewmodel.SeeAllTracksViewModel 
          return (T) new SeeAllTracksViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesInsightRepositoryProvider.get(), singletonCImpl.getPreferenceRepository(), singletonCImpl.providesInsightResourceMapperProvider.get());

          // This is reached only if an id given in initialize() has no case. Adding a binding
          // therefore needs both the field assignment and a matching case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // One retained component is shared by the activity components created through it, which is why
  // ViewModels hang off this level rather than off an activity.
  private static final class ActivityRetainedCImpl extends AmuseApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // The lifecycle is wrapped in DoubleCheck, so getActivityRetainedLifecycle returns one
      // object for the life of this component however often it is called.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call makes a new builder. Every activity built from it gets its own ActivityCImpl
      // while sharing this retained component and the root.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call constructs the lifecycle through the SwitchingProvider. Later calls return
      // the cached one.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * This component has a single binding, so only id 0 is valid. Any other id throws
     * AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Fragment components add field injection for a handful of fragments and dialogs. All the
  // objects they inject are root singletons.
  private static final class FragmentCImpl extends AmuseApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegating to the activity means fragment ViewModels resolve through the same key set and
      // the same retained parent as activity ViewModels.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call gives a fresh builder bound to this fragment and its ancestors.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Both objects are app-wide singletons. The DispatchWrapper wraps the same TypedStore that is
     * injected on the next line.
     */
    private ReleasesFragment injectReleasesFragment2(ReleasesFragment instance) {
      ReleasesFragment_MembersInjector.injectDispatchWrapper(instance, singletonCImpl.provideStoreDispatchWrapperProvider.get());
      ReleasesFragment_MembersInjector.injectAppStore(instance, singletonCImpl.provideAppStoreProvider.get());
      return instance;
    }

    private ArtistFragment injectArtistFragment2(ArtistFragment instance) {
      // The ActionBusMiddleware injected here is the same cached instance that root case 3 passes
      // into the store. Hooks registered on it therefore see actions flowing through that store.
      ArtistFragment_MembersInjector.injectAppStore(instance, singletonCImpl.provideAppStoreProvider.get());
      ArtistFragment_MembersInjector.injectActionHooks(instance, singletonCImpl.providesActionBusMiddlwareProvider.get());
      ArtistFragment_MembersInjector.injectDispatchWrapper(instance, singletonCImpl.provideStoreDispatchWrapperProvider.get());
      return instance;
    }

    private SignupCreateArtistFragment injectSignupCreateArtistFragment2(
        SignupCreateArtistFragment instance) {
      // This fragment receives only the shared DispatchWrapper, so its actions reach the single
      // app store.
      SignupCreateArtistFragment_MembersInjector.injectDispatchWrapper(instance, singletonCImpl.provideStoreDispatchWrapperProvider.get());
      return instance;
    }

    private UpgradeFragment injectUpgradeFragment2(UpgradeFragment instance) {
      // The billing helper (root case 51) is built from the same store and DispatchWrapper, so the
      // fragment and the helper observe one store.
      UpgradeFragment_MembersInjector.injectAppStore(instance, singletonCImpl.provideAppStoreProvider.get());
      UpgradeFragment_MembersInjector.injectGooglePlayBillingHelper(instance, singletonCImpl.providesGooglePlayBillingRepositoryProvider.get());
      UpgradeFragment_MembersInjector.injectActionHooks(instance, singletonCImpl.providesActionBusMiddlwareProvider.get());
      return instance;
    }

    private SignupRegisterArtistResultFragment injectSignupRegisterArtistResultFragment2(
        SignupRegisterArtistResultFragment instance) {
      // Only the DispatchWrapper is injected; the other signup fragments below follow the same
      // one-field pattern.
      SignupRegisterArtistResultFragment_MembersInjector.injectDispatchWrapper(instance, singletonCImpl.provideStoreDispatchWrapperProvider.get());
      return instance;
    }

    private InsightsFragment injectInsightsFragment2(InsightsFragment instance) {
      // The single member is the shared TypedStore.
      InsightsFragment_MembersInjector.injectAppStore(instance, singletonCImpl.provideAppStoreProvider.get());
      return instance;
    }

    private SignupRegisterArtistSpotifyLinkFragment injectSignupRegisterArtistSpotifyLinkFragment2(
        SignupRegisterArtistSpotifyLinkFragment instance) {
      SignupRegisterArtistSpotifyLinkFragment_MembersInjector.injectDispatchWrapper(instance, singletonCImpl.provideStoreDispatchWrapperProvider.get());
      return instance;
    }

    private RateUsDialog injectRateUsDialog2(RateUsDialog instance) {
      // RateUsDialog gets only the shared DispatchWrapper.
      RateUsDialog_MembersInjector.injectDispatchWrapper(instance, singletonCImpl.provideStoreDispatchWrapperProvider.get());
      return instance;
    }

    @Override
    public void injectRateUsDialog(RateUsDialog rateUsDialog) {
      injectRateUsDialog2(rateUsDialog);
    }

    /**
     * No-op. The interface requires this method, but nothing from this component is injected into
     * PrimaryArtistConfirmDialog; the later empty methods behave the same way.
     */
    @Override
    public void injectPrimaryArtistConfirmDialog(PrimaryArtistConfirmDialog theDialog) {
    }

    @Override
    public void injectPrimaryArtistDialog(PrimaryArtistDialog primaryArtistDialog) {
    }

    @Override
    public void injectArtistCreationFragment(ArtistCreationFragment artistCreationFragment) {
    }

    @Override
    public void injectBaseRegisterArtistResultFragment(
        BaseRegisterArtistResultFragment baseRegisterArtistResultFragment) {
    }

    @Override
    public void injectSignupCreateArtistFragment(SignupCreateArtistFragment signupCreateArtistFragment) {
      injectSignupCreateArtistFragment2(signupCreateArtistFragment);
    }

    @Override
    public void injectReleasesFragment(ReleasesFragment releasesFragment) {
      injectReleasesFragment2(releasesFragment);
    }

    @Override
    public void injectDowngradingDialog(DowngradingDialog downgradingDialog) {
    }

    @Override
    public void injectAccountSplitsFragment(AccountSplitsFragment accountSplitsFragment) {
    }

    @Override
    public void injectUpgradeFragment(UpgradeFragment upgradeFragment) {
      injectUpgradeFragment2(upgradeFragment);
    }

    @Override
    public void injectInsightsFragment(InsightsFragment insightsFragment) {
      injectInsightsFragment2(insightsFragment);
    }

    @Override
    public void injectEmailVerifyFragment(EmailVerifyFragment emailVerifyFragment) {
    }

    @Override
    public void injectEmailVerifyCompleteFragment(EmailVerifyCompleteFragment emailVerifyCompleteFragment) {
    }

    @Override
    public void injectArtistNotCreatedFragment(ArtistNotCreatedFragment artistNotCreatedFragment) {
    }

    @Override
    public void injectDebugDialog(DebugDialog debugDialog) {
    }

    @Override
    public void injectSignupRegisterArtistResultFragment(
        SignupRegisterArtistResultFragment signupRegisterArtistResultFragment) {
      injectSignupRegisterArtistResultFragment2(signupRegisterArtistResultFragment);
    }

    @Override
    public void injectSignupRegisterArtistSpotifyLinkFragment(
        SignupRegisterArtistSpotifyLinkFragment signupRegisterArtistSpotifyLinkFragment) {
      injectSignupRegisterArtistSpotifyLinkFragment2(signupRegisterArtistSpotifyLinkFragment);
    }

    @Override
    public void injectRegisterArtistResultFragment(
        RegisterArtistResultFragment registerArtistResultFragment) {
    }

    @Override
    public void injectArtistFragment(ArtistFragment artistFragment) {
      injectArtistFragment2(artistFragment);
    }

    @Override
    public void injectRegisterArtistSpotifyLinkFragment(
        RegisterArtistSpotifyLinkFragment registerArtistSpotifyLinkFragment) {
    }
  }

  // Activity components are the ViewModel gateway. They hand out the key set and the
  // factory-factory, and they create fragment and view builders that capture this activity.
  private static final class ActivityCImpl extends AmuseApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * This self-reference exists before the constructor body runs, so fragmentComponentBuilder and
     * viewComponentBuilder can pass it.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * No-op. No members of EmailVerifyActivity are injected here; the next three empty activity
     * methods work the same way.
     */
    @Override
    public void injectEmailVerifyActivity(EmailVerifyActivity activity) {
    }

    @Override
    public void injectArtistCreationActivity(ArtistCreationActivity activity) {
    }

    @Override
    public void injectAccountSplitsActivity(AccountSplitsActivity activity) {
    }

    @Override
    public void injectDebugActivity(DebugActivity activity) {
    }

    private InvitesDeeplinkActivity injectInvitesDeeplinkActivity2(
        InvitesDeeplinkActivity instance) {
      // The field named UserSessionRepository is filled from the provider named for auth (root
      // case 10); both refer to the same cached repository.
      InvitesDeeplinkActivity_MembersInjector.injectUserSessionRepository(instance, singletonCImpl.providesAuthRepositoryProvider.get());
      InvitesDeeplinkActivity_MembersInjector.injectDispatchWrapper(instance, singletonCImpl.provideStoreDispatchWrapperProvider.get());
      return instance;
    }

    /**
     * SingleActivity receives 24 members, resolved in the listed order. On a cold start the first
     * line alone builds ActionBusMiddleware (case 4) and then TypedStore (case 3). Later lines can
     * construct the database, both HTTP stacks and most repositories.
     */
    private SingleActivity injectSingleActivity2(SingleActivity instance) {
      SingleActivity_MembersInjector.injectAppStore(instance, singletonCImpl.provideAppStoreProvider.get());
      SingleActivity_MembersInjector.injectFirebaseVariables(instance, singletonCImpl.providesFirebaseVariablesProvider.get());
      // GoogleSignInClient (case 14) is the same instance the auth and user repositories received,
      // so sign-out state stays in one client.
      SingleActivity_MembersInjector.injectGoogleSignInClient(instance, singletonCImpl.providesGoogleSignInClientProvider.get());
      SingleActivity_MembersInjector.injectUserSessionRepository(instance, singletonCImpl.providesAuthRepositoryProvider.get());
      SingleActivity_MembersInjector.injectUserAndAccountRepository(instance, singletonCImpl.providesUserRepositoryProvider.get());
      SingleActivity_MembersInjector.injectArtistRepository(instance, singletonCImpl.providesArtistRepositoryProvider.get());
      // ReleaseDraftRepository reads drafts through the two draft DAOs of the shared database
      // (cases 38 and 39).
      SingleActivity_MembersInjector.injectReleaseDraftRepository(instance, singletonCImpl.provideReleaseDraftRepositoryProvider.get());
      SingleActivity_MembersInjector.injectSubscriptionPlanRepository(instance, singletonCImpl.providesSubscriptionPlanRepositoryProvider.get());
      SingleActivity_MembersInjector.injectCountryRepository(instance, singletonCImpl.provideCountriesRepositoryProvider.get());
      SingleActivity_MembersInjector.injectDispatchWrapper(instance, singletonCImpl.provideStoreDispatchWrapperProvider.get());
      SingleActivity_MembersInjector.injectStoresRepository(instance, singletonCImpl.provideStoresRepositoryProvider.get());
      SingleActivity_MembersInjector.injectGooglePlayBillingHelper(instance, singletonCImpl.providesGooglePlayBillingRepositoryProvider.get());
      SingleActivity_MembersInjector.injectAnalyticsRepository(instance, singletonCImpl.providesAnalyticsRepositoryProvider.get());
      SingleActivity_MembersInjector.injectWalletRepository(instance, singletonCImpl.providesWalletRepositoryProvider.get());
      SingleActivity_MembersInjector.injectHyperwalletRepository(instance, singletonCImpl.providesHyperwalletRepositoryProvider.get());
      SingleActivity_MembersInjector.injectActionHooks(instance, singletonCImpl.providesActionBusMiddlwareProvider.get());
      // This is the single Gson instance (case 15) also given to both OkHttp clients, both
      // Retrofit builders and the insight API service.
      SingleActivity_MembersInjector.injectGson(instance, singletonCImpl.providesGsonProvider.get());
      SingleActivity_MembersInjector.injectValidationManager(instance, singletonCImpl.providesValidationManagerProvider.get());
      // ReleaseBuilderRepository gets a new ReleaseDateCalculator per date calculation through the
      // method reference in case 57, unlike EditReleaseRepository on the following lines, which is
      // given one calculator when it is built.
      SingleActivity_MembersInjector.injectReleaseBuilderRepository(instance, singletonCImpl.providedReleaseBuilderRepositoryProvider.get());
      SingleActivity_MembersInjector.injectReleaseRepository(instance, singletonCImpl.providesReleaseRepositoryProvider.get());
      SingleActivity_MembersInjector.injectTrackRepository(instance, singletonCImpl.providesTrackRepositoryProvider.get());
      // Building this (case 58) also builds an AmuseUploaderBuilder from the application context
      // and the shared TransferUtility.
      SingleActivity_MembersInjector.injectEditReleaseRepository(instance, singletonCImpl.providedEditReleaseRepositoryProvider.get());
      SingleActivity_MembersInjector.injectContributorBuilderRepository(instance, singletonCImpl.providedContributorBuilderRepositoryProvider.get());
      // TransferUtility (case 30) first forces AmazonS3Client (case 31). Both are cached, so the
      // S3 client here is the one returned by provideAmazonS3Client().
      SingleActivity_MembersInjector.injectTransferUtility(instance, singletonCImpl.providesTransferUtilityProvider.get());
      return instance;
    }

    private NavigationActivity injectNavigationActivity2(NavigationActivity instance) {
      // NavigationActivity receives six shared objects, including the same ActionBusMiddleware
      // that the store was built with.
      NavigationActivity_MembersInjector.injectFirebaseVariables(instance, singletonCImpl.providesFirebaseVariablesProvider.get());
      NavigationActivity_MembersInjector.injectDispatchWrapper(instance, singletonCImpl.provideStoreDispatchWrapperProvider.get());
      NavigationActivity_MembersInjector.injectStore(instance, singletonCImpl.provideAppStoreProvider.get());
      NavigationActivity_MembersInjector.injectActionBus(instance, singletonCImpl.providesActionBusMiddlwareProvider.get());
      NavigationActivity_MembersInjector.injectAnalyticsRepository(instance, singletonCImpl.providesAnalyticsRepositoryProvider.get());
      // CustomerIO (case 60) is built from the module's Application on first use and then reused.
      NavigationActivity_MembersInjector.injectCustomerIO(instance, singletonCImpl.providesCustomerIOProvider.get());
      return instance;
    }

    private AddTeamMemberActivity injectAddTeamMemberActivity2(AddTeamMemberActivity instance) {
      // AddTeamMemberActivity receives only the shared DispatchWrapper.
      AddTeamMemberActivity_MembersInjector.injectDispatchWrapper(instance, singletonCImpl.provideStoreDispatchWrapperProvider.get());
      return instance;
    }

    private DeepLinkingActivity injectDeepLinkingActivity2(DeepLinkingActivity instance) {
      // Store and DispatchWrapper injected here are the same pair, since the wrapper is built
      // around that cached store.
      DeepLinkingActivity_MembersInjector.injectStore(instance, singletonCImpl.provideAppStoreProvider.get());
      DeepLinkingActivity_MembersInjector.injectDispatchWrapper(instance, singletonCImpl.provideStoreDispatchWrapperProvider.get());
      return instance;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call creates a new factory-factory and a new ViewModelCBuilder. Every ViewModel
      // resolved through it therefore gets its own ViewModelCImpl under this activity's retained
      // component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // ImmutableSet.of takes six fixed keys plus an array holding the remaining fourteen, 20 in
      // total. They must stay in step with the 20 names in getHiltViewModelMap, since a key
      // missing from either side means that ViewModel cannot be matched. Duplicate keys would be
      // dropped silently by the set.
      return ImmutableSet.<String>of(AccountSplitsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddTeamMemberViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ArtistViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateArtistViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DebugViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EmailVerifyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), new String[] {InformationScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InsightsMusicViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InsightsReleaseDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InsightsSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InsightsTimeSeriesDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InsightsTrackDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InvitesDeeplinkViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NavigationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RegisterArtistResultViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RegisterArtistSpotifyLinkViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SeeAllCountriesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SeeAllPlaylistsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SeeAllReleasesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SeeAllTracksViewModel_HiltModules_KeyModule_ProvideFactory.provide()});
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // This returns a fresh builder bound to the retained parent, not to this activity.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // A new builder is returned each time, carrying this activity so fragments can delegate
      // factory lookups to it.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // A new builder is returned each time, for views attached directly to this activity.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectSingleActivity(SingleActivity singleActivity) {
      // This delegates to the 24-field injector.
      injectSingleActivity2(singleActivity);
    }

    @Override
    public void injectNavigationActivity(NavigationActivity naviationActivity) {
      // This delegates to the helper injecting six singletons.
      injectNavigationActivity2(naviationActivity);
    }

    @Override
    public void injectAddTeamMemberActivity(AddTeamMemberActivity addTeamMemberActivity) {
      injectAddTeamMemberActivity2(addTeamMemberActivity);
    }

    @Override
    public void injectInvitesDeeplinkActivity(InvitesDeeplinkActivity invitesDeeplinkActivity) {
      // This delegates to the helper that sets session repository and DispatchWrapper.
      injectInvitesDeeplinkActivity2(invitesDeeplinkActivity);
    }

    @Override
    public void injectDeepLinkingActivity(DeepLinkingActivity deepLinkingActivity) {
      // This delegates to the helper that sets store and DispatchWrapper.
      injectDeepLinkingActivity2(deepLinkingActivity);
    }
  }

  // Service components sit under the root only, so they draw every injected object from the
  // singleton providers.
  private static final class ServiceCImpl extends AmuseApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;

    }

    private FirebaseNotificationService injectFirebaseNotificationService2(
        FirebaseNotificationService instance) {
      // The user repository is the cached case 32 instance, so this service shares session and
      // account state with the activities.
      FirebaseNotificationService_MembersInjector.injectUserAndAccountRepository(instance, singletonCImpl.providesUserRepositoryProvider.get());
      FirebaseNotificationService_MembersInjector.injectStore(instance, singletonCImpl.provideAppStoreProvider.get());
      return instance;
    }

    private DataSyncService injectDataSyncService2(DataSyncService instance) {
      // provideLanguageRepository() is not memoized, so each DataSyncService injection gets a new
      // LanguageRepository over the shared LanguageDao and ApiService. GetAboutLinksUseCase on the
      // next line is the cached singleton.
      DataSyncService_MembersInjector.injectLanguageRepository(instance, singletonCImpl.provideLanguageRepository());
      DataSyncService_MembersInjector.injectGetAboutLinksUseCase(instance, singletonCImpl.providesGetAboutLinksUseCaseProvider.get());
      return instance;
    }

    @Override
    public void injectDataSyncService(DataSyncService dataSyncService) {
      // This delegates to the helper injecting language repository and about-links use case.
      injectDataSyncService2(dataSyncService);
    }

    @Override
    public void injectFirebaseNotificationService(FirebaseNotificationService mFirebaseNotificationService) {
      // This delegates to the helper injecting user repository and store.
      injectFirebaseNotificationService2(mFirebaseNotificationService);
    }
  }

  // The root component. It owns every app-wide provider, and each child component reaches shared
  // objects through its singletonCImpl field.
  private static final class SingletonCImpl extends AmuseApp_HiltComponents.SingletonC {
    /**
     * This module is the only source of Context and Application for the cases that call
     * ApplicationContextModule factories directly.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Field initialization sets this before the constructor body, so initialize() can pass it into
     * each SwitchingProvider.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Every Provider field here is assigned once in initialize() and wrapped in DoubleCheck, so
     * each binding is created at most once per root. Dagger's DoubleCheck also synchronizes the
     * first creation across threads.
     */
    private Provider<AmuseApp> providesApplicationProvider;

    private Provider<PreferenceHelper> providesPreferenceHelper$amuse_7_9_0_productionProvider;

    private Provider<DispatchWrapper> provideStoreDispatchWrapperProvider;

    private Provider<FirebaseAnalytics> providesFirebaseAnalyticsProvider;

    private Provider<AppAnalytics> providesAppAnalyticsProvider;

    private Provider<FirebaseRemoteConfig> providesFirebaseRemoteConfigProvider;

    private Provider<FirebaseVariables> providesFirebaseVariablesProvider;

    private Provider<ActionBusMiddleware> providesActionBusMiddlwareProvider;

    private Provider<TypedStore> provideAppStoreProvider;

    private Provider<InitRepository> providesInitRepositoryProvider;

    private Provider<AmuseDatabase> providesRoomDatabaseProvider;

    private Provider<UserSessionDao> providesAuthDaoProvider;

    private Provider<UserDao> providesUserDaoProvider;

    private Provider<GoogleSignInClient> providesGoogleSignInClientProvider;

    private Provider<UserSessionRepository> providesAuthRepositoryProvider;

    private Provider<Gson> providesGsonProvider;

    private Provider<OkHttpClient> providesHttpClientProvider;

    private Provider<Retrofit> providesRetrofitProvider;

    private Provider<ApiService> providesApiServiceProvider;

    /**
     * This provider is typed as Object. provideActionCollectorRepository() casts the result back,
     * and case 16 is what must return an ActionCollectorRepository.
     */
    private Provider<Object> provideActionCollectorRepositoryProvider;

    private Provider<ArtistDao> providesArtistDaoProvider;

    private Provider<TeamMembersDao> providesTeamMembersDaoProvider;

    private Provider<AboutLinksDataDao> providesAboutLinksDataDaoProvider;

    private Provider<ValidationManager> providesValidationManagerProvider;

    private Provider<ArtistRepository> providesArtistRepositoryProvider;

    private Provider<CountryDao> providesCountryDaoProvider;

    private Provider<CountryRepository> provideCountriesRepositoryProvider;

    private Provider<GenreDao> providesGenreDaoProvider;

    private Provider<LanguageDao> providesLanguagesDaoProvider;

    private Provider<SplashRepository> provideSplashRepositoryProvider;

    private Provider<StoreDao> providesStoreDaoProvider;

    private Provider<StoresRepository> provideStoresRepositoryProvider;

    private Provider<TransferUtility> providesTransferUtilityProvider;

    private Provider<AmazonS3Client> providesAmazonS3Provider;

    private Provider<SplitsDao> providesSplitsDaoProvider;

    private Provider<UserAndAccountRepository> providesUserRepositoryProvider;

    private Provider<RelatedUserDao> providesRelatedUserDaoProvider;

    private Provider<ReleaseDataDraftDao> provideReleaseDataDraftDaoProvider;

    private Provider<TrackDataDraftDao> provideTrackDataDraftDaoProvider;

    private Provider<ReleaseDraftRepository> provideReleaseDraftRepositoryProvider;

    private Provider<ReleaseDao> providesReleaseDaoProvider;

    private Provider<SettingsDao> providesRefreshDaoProvider;

    private Provider<ReleaseRepository> providesReleaseRepositoryProvider;

    /**
     * This is a second, distinct OkHttpClient (case 45), separate from providesHttpClientProvider
     * (case 9). It backs the refresh Retrofit and RefreshApiService.
     */
    private Provider<OkHttpClient> providesRefreshHttpClientProvider;

    private Provider<Retrofit> providesRefreshRetrofitProvider;

    private Provider<RefreshApiService> providesRefreshApiServiceProvider;

    private Provider<TrackDao> providesTrackDaoProvider;

    private Provider<TrackSplitsDao> providesReleaseSplitsDaoProvider;

    private Provider<TrackRepository> providesTrackRepositoryProvider;

    private Provider<PreferenceDao> providesPreferencesDaoProvider;

    private Provider<GooglePlayBillingHelper> providesGooglePlayBillingRepositoryProvider;

    private Provider<SubscriptionDao> providesSubscriptionDaoProvider;

    private Provider<SubscriptionPlanRepository> providesSubscriptionPlanRepositoryProvider;

    private Provider<AnalyticsRepository> providesAnalyticsRepositoryProvider;

    private Provider<WalletDao> providesWalletDaoProvider;

    private Provider<WalletRepository> providesWalletRepositoryProvider;

    private Provider<HyperwalletRepository> providesHyperwalletRepositoryProvider;

    private Provider<ReleaseBuilderRepository> providedReleaseBuilderRepositoryProvider;

    private Provider<EditReleaseRepository> providedEditReleaseRepositoryProvider;

    private Provider<ContributorBuilderRepository> providedContributorBuilderRepositoryProvider;

    private Provider<CustomerIO> providesCustomerIOProvider;

    private Provider<AboutLinksDataEntityMapper> providesAboutLinksDataEntityMapperProvider;

    private Provider<AboutLinksDataDtoMapper> providesAboutLinksDataDtoMapperProvider;

    private Provider<GetAboutLinksUseCase> providesGetAboutLinksUseCaseProvider;

    private Provider<InsightApiService> providesInsightsApiServiceProvider;

    private Provider<InsightTrackStoreStatsDao> providesInsightTrackStoreStatsDaoProvider;

    private Provider<InsightDataFreshnessDao> providesInsightDataFreshnessDaoProvider;

    private Provider<InsightReleaseStoreStatsDao> providesInsightReleaseStoreStatsDaoProvider;

    private Provider<InsightStoresDao> providesInsightStoresDaoProvider;

    private Provider<InsightDailyDao> providesInsightDailyDaoProvider;

    private Provider<InsightMonthlyDao> providesInsightMonthlyDaoProvider;

    private Provider<InsightSettingsDao> providesInsightSettingsDaoProvider;

    private Provider<InsightPlaylistDao> providesInsightPlaylistDaoProvider;

    private Provider<InsightCountryDao> providesInsightCountryDaoProvider;

    private Provider<InsightResourceHelper> providesInsightResourceMapperProvider;

    private Provider<InsightOverviewRepository> providesInsightRepositoryProvider;

    private Provider<InsightSettingsRepository> providesInsightSettingsRepositoryProvider;

    private Provider<InsightReleaseRepository> providesInsightReleaseRepositoryProvider;

    private Provider<InsightTrackRepository> providesInsightTrackRepositoryProvider;

    private Provider<SpotifyArtistDtoMapper> providesSpotifyArtistDtoMapperProvider;

    /**
     * The module is stored first because many cases read singletonCImpl.applicationContextModule.
     * No get() runs before initialize() returns, so construction itself creates no objects.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Assignment order follows dependencies (for example ActionBusMiddleware before TypedStore
      // before DispatchWrapper before InitRepository). But SwitchingProvider reads fields only
      // inside get(), so what matters is that all fields are set before the first get().
      this.providesFirebaseRemoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseRemoteConfig>(singletonCImpl, 1));
      this.providesActionBusMiddlwareProvider = DoubleCheck.provider(new SwitchingProvider<ActionBusMiddleware>(singletonCImpl, 4));
      this.provideAppStoreProvider = DoubleCheck.provider(new SwitchingProvider<TypedStore>(singletonCImpl, 3));
      this.provideStoreDispatchWrapperProvider = DoubleCheck.provider(new SwitchingProvider<DispatchWrapper>(singletonCImpl, 2));
      // InitRepository has id 0, yet it is assigned after its dependencies RemoteConfig (1) and
      // DispatchWrapper (2): ids index the switch, not the order.
      this.providesInitRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InitRepository>(singletonCImpl, 0));
      this.providesApplicationProvider = DoubleCheck.provider(new SwitchingProvider<AmuseApp>(singletonCImpl, 6));
      this.providesAppAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<AppAnalytics>(singletonCImpl, 5));
      this.providesRoomDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AmuseDatabase>(singletonCImpl, 12));
      this.providesAuthDaoProvider = DoubleCheck.provider(new SwitchingProvider<UserSessionDao>(singletonCImpl, 11));
      this.providesUserDaoProvider = DoubleCheck.provider(new SwitchingProvider<UserDao>(singletonCImpl, 13));
      this.providesGoogleSignInClientProvider = DoubleCheck.provider(new SwitchingProvider<GoogleSignInClient>(singletonCImpl, 14));
      this.providesAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserSessionRepository>(singletonCImpl, 10));
      this.providesGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 15));
      // The main HTTP client (case 9) is assigned before Retrofit (8) and ApiService (7), which
      // are built on top of it.
      this.providesHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 9));
      this.providesRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 8));
      this.providesApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 7));
      // This is wrapped like the others, so a single action-collector object exists per root even
      // though its provider is typed as Object.
      this.provideActionCollectorRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 16));
      this.providesArtistDaoProvider = DoubleCheck.provider(new SwitchingProvider<ArtistDao>(singletonCImpl, 18));
      this.providesTeamMembersDaoProvider = DoubleCheck.provider(new SwitchingProvider<TeamMembersDao>(singletonCImpl, 19));
      this.providesAboutLinksDataDaoProvider = DoubleCheck.provider(new SwitchingProvider<AboutLinksDataDao>(singletonCImpl, 20));
      this.providesFirebaseVariablesProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseVariables>(singletonCImpl, 22));
      this.providesValidationManagerProvider = DoubleCheck.provider(new SwitchingProvider<ValidationManager>(singletonCImpl, 21));
      this.providesArtistRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ArtistRepository>(singletonCImpl, 17));
      this.providesCountryDaoProvider = DoubleCheck.provider(new SwitchingProvider<CountryDao>(singletonCImpl, 24));
      this.provideCountriesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CountryRepository>(singletonCImpl, 23));
      this.providesGenreDaoProvider = DoubleCheck.provider(new SwitchingProvider<GenreDao>(singletonCImpl, 25));
      this.providesLanguagesDaoProvider = DoubleCheck.provider(new SwitchingProvider<LanguageDao>(singletonCImpl, 26));
      this.provideSplashRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SplashRepository>(singletonCImpl, 27));
      this.providesStoreDaoProvider = DoubleCheck.provider(new SwitchingProvider<StoreDao>(singletonCImpl, 29));
      this.provideStoresRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StoresRepository>(singletonCImpl, 28));
      this.providesAmazonS3Provider = DoubleCheck.provider(new SwitchingProvider<AmazonS3Client>(singletonCImpl, 31));
      this.providesTransferUtilityProvider = DoubleCheck.provider(new SwitchingProvider<TransferUtility>(singletonCImpl, 30));
      this.providesSplitsDaoProvider = DoubleCheck.provider(new SwitchingProvider<SplitsDao>(singletonCImpl, 33));
      // The PreferenceHelper is set up here, before the user repository on the following lines
      // that needs it.
      this.providesPreferenceHelper$amuse_7_9_0_productionProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceHelper>(singletonCImpl, 34));
      this.providesFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 35));
      this.providesUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserAndAccountRepository>(singletonCImpl, 32));
      this.providesRelatedUserDaoProvider = DoubleCheck.provider(new SwitchingProvider<RelatedUserDao>(singletonCImpl, 36));
      this.provideReleaseDataDraftDaoProvider = DoubleCheck.provider(new SwitchingProvider<ReleaseDataDraftDao>(singletonCImpl, 38));
      this.provideTrackDataDraftDaoProvider = DoubleCheck.provider(new SwitchingProvider<TrackDataDraftDao>(singletonCImpl, 39));
      this.provideReleaseDraftRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReleaseDraftRepository>(singletonCImpl, 37));
      this.providesReleaseDaoProvider = DoubleCheck.provider(new SwitchingProvider<ReleaseDao>(singletonCImpl, 41));
      this.providesRefreshDaoProvider = DoubleCheck.provider(new SwitchingProvider<SettingsDao>(singletonCImpl, 42));
      this.providesReleaseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReleaseRepository>(singletonCImpl, 40));
      // The refresh stack is assigned innermost first: client 45, then Retrofit 44, then
      // RefreshApiService 43.
      this.providesRefreshHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 45));
      this.providesRefreshRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 44));
      this.providesRefreshApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<RefreshApiService>(singletonCImpl, 43));
      this.providesTrackDaoProvider = DoubleCheck.provider(new SwitchingProvider<TrackDao>(singletonCImpl, 47));
      this.providesReleaseSplitsDaoProvider = DoubleCheck.provider(new SwitchingProvider<TrackSplitsDao>(singletonCImpl, 48));
      this.providesTrackRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TrackRepository>(singletonCImpl, 46));
      this.providesPreferencesDaoProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceDao>(singletonCImpl, 49));
      this.providesGooglePlayBillingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GooglePlayBillingHelper>(singletonCImpl, 51));
      this.providesSubscriptionDaoProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionDao>(singletonCImpl, 52));
      this.providesSubscriptionPlanRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionPlanRepository>(singletonCImpl, 50));
      this.providesAnalyticsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsRepository>(singletonCImpl, 53));
      this.providesWalletDaoProvider = DoubleCheck.provider(new SwitchingProvider<WalletDao>(singletonCImpl, 55));
      this.providesWalletRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WalletRepository>(singletonCImpl, 54));
      this.providesHyperwalletRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HyperwalletRepository>(singletonCImpl, 56));
      this.providedReleaseBuilderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReleaseBuilderRepository>(singletonCImpl, 57));
      this.providedEditReleaseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EditReleaseRepository>(singletonCImpl, 58));
      this.providedContributorBuilderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ContributorBuilderRepository>(singletonCImpl, 59));
      this.providesCustomerIOProvider = DoubleCheck.provider(new SwitchingProvider<CustomerIO>(singletonCImpl, 60));
      this.providesAboutLinksDataEntityMapperProvider = DoubleCheck.provider(new SwitchingProvider<AboutLinksDataEntityMapper>(singletonCImpl, 62));
      this.providesAboutLinksDataDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<AboutLinksDataDtoMapper>(singletonCImpl, 63));
      this.providesGetAboutLinksUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetAboutLinksUseCase>(singletonCImpl, 61));
      this.providesInsightsApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<InsightApiService>(singletonCImpl, 65));
      this.providesInsightTrackStoreStatsDaoProvider = DoubleCheck.provider(new SwitchingProvider<InsightTrackStoreStatsDao>(singletonCImpl, 66));
      this.providesInsightDataFreshnessDaoProvider = DoubleCheck.provider(new SwitchingProvider<InsightDataFreshnessDao>(singletonCImpl, 67));
      this.providesInsightReleaseStoreStatsDaoProvider = DoubleCheck.provider(new SwitchingProvider<InsightReleaseStoreStatsDao>(singletonCImpl, 68));
      this.providesInsightStoresDaoProvider = DoubleCheck.provider(new SwitchingProvider<InsightStoresDao>(singletonCImpl, 69));
      this.providesInsightDailyDaoProvider = DoubleCheck.provider(new SwitchingProvider<InsightDailyDao>(singletonCImpl, 70));
      this.providesInsightMonthlyDaoProvider = DoubleCheck.provider(new SwitchingProvider<InsightMonthlyDao>(singletonCImpl, 71));
      this.providesInsightSettingsDaoProvider = DoubleCheck.provider(new SwitchingProvider<InsightSettingsDao>(singletonCImpl, 72));
      this.providesInsightPlaylistDaoProvider = DoubleCheck.provider(new SwitchingProvider<InsightPlaylistDao>(singletonCImpl, 73));
      this.providesInsightCountryDaoProvider = DoubleCheck.provider(new SwitchingProvider<InsightCountryDao>(singletonCImpl, 74));
      this.providesInsightResourceMapperProvider = DoubleCheck.provider(new SwitchingProvider<InsightResourceHelper>(singletonCImpl, 75));
      // InsightOverviewRepository (64) is assigned only after its eleven dependencies, ids 65 to
      // 75.
      this.providesInsightRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InsightOverviewRepository>(singletonCImpl, 64));
      this.providesInsightSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InsightSettingsRepository>(singletonCImpl, 76));
      this.providesInsightReleaseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InsightReleaseRepository>(singletonCImpl, 77));
      this.providesInsightTrackRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InsightTrackRepository>(singletonCImpl, 78));
      this.providesSpotifyArtistDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<SpotifyArtistDtoMapper>(singletonCImpl, 79));
    }

    private AmuseUploaderBuilder amuseUploaderBuilder() {
      // This is not cached in this class, but its only caller is case 58, which runs behind
      // DoubleCheck. In practice one AmuseUploaderBuilder is made per root.
      return NetworkModule_ProvideAmuseUploaderBuilderFactory.provideAmuseUploaderBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), providesTransferUtilityProvider.get());
    }

    @Override
    public void injectAmuseApp(AmuseApp amuseApp) {
      // This delegates to the helper that sets InitRepository and DispatchWrapper on the
      // application.
      injectAmuseApp2(amuseApp);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set means no value is contributed to this flag's multibinding here.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public AppAnalytics getAnalytics() {
      // This returns the cached AppAnalytics (case 5), which is built from the AmuseApp of case 6.
      return providesAppAnalyticsProvider.get();
    }

    @Override
    public AmazonS3Client provideAmazonS3Client() {
      // The same cached client that TransferUtility was built with.
      return providesAmazonS3Provider.get();
    }

    @Override
    public ApiService provideApiService() {
      // The cached ApiService (case 7). The first call builds Retrofit, the main OkHttpClient and,
      // through it, the auth repository and database.
      return providesApiServiceProvider.get();
    }

    @Override
    public ArtistRepository provideArtistRepository() {
      return providesArtistRepositoryProvider.get();
    }

    @Override
    public UserSessionRepository provideAuthRepository() {
      return providesAuthRepositoryProvider.get();
    }

    @Override
    public ActionCollectorRepository provideActionCollectorRepository() {
      // The cast is needed because the provider field is typed Object. The returned value is the
      // one cached instance from case 16.
      return (ActionCollectorRepository) provideActionCollectorRepositoryProvider.get();
    }

    @Override
    public CountryRepository provideCountryRepository() {
      return provideCountriesRepositoryProvider.get();
    }

    /**
     * Not memoized. ReleaseBuilderRepository (57) calls it for each date calculation, and
     * EditReleaseRepository (58) gets its own calculator, built from the shared FirebaseVariables.
     */
    @Override
    public ReleaseDateCalculator provideDateCalculator() {
      return AppModule_ProvidesReleaseDateCalculatorFactory.providesReleaseDateCalculator(providesFirebaseVariablesProvider.get());
    }

    @Override
    public GenresRepository provideGenreRepository() {
      // This is not memoized: every call asks the module for a GenresRepository over the shared
      // ApiService and GenreDao.
      return CacheModule_ProvidesGenresRepositoryFactory.providesGenresRepository(providesApiServiceProvider.get(), providesGenreDaoProvider.get());
    }

    @Override
    public LanguageRepository provideLanguageRepository() {
      // This is not memoized. DataSyncService gets its LanguageRepository through this method, so
      // each injection calls the module again.
      return CacheModule_ProvidesLanguageRepositoryFactory.providesLanguageRepository(providesApiServiceProvider.get(), providesLanguagesDaoProvider.get());
    }

    @Override
    public PreferenceHelper providePreferenceHelper() {
      return providesPreferenceHelper$amuse_7_9_0_productionProvider.get();
    }

    @Override
    public RefreshApiService provideRefreshApiService() {
      return providesRefreshApiServiceProvider.get();
    }

    @Override
    public RelatedUserRepository provideRelatedUserRepository() {
      // This is not memoized. Each call creates a new RelatedUserEntityMapper and a new
      // PreferenceRepository, while ApiService and RelatedUserDao are shared.
      return CacheModule_ProvidesRelatedUserRepositoryFactory.providesRelatedUserRepository(providesApiServiceProvider.get(), providesRelatedUserDaoProvider.get(), new RelatedUserEntityMapper(), getPreferenceRepository());
    }

    @Override
    public ReleaseDraftRepository provideReleaseDraftRepository() {
      // This returns the cached draft repository (case 37), the same one SingleActivity receives.
      return provideReleaseDraftRepositoryProvider.get();
    }

    @Override
    public ReleaseRepository provideReleaseRepository() {
      return providesReleaseRepositoryProvider.get();
    }

    @Override
    public SplashRepository provideSplashRepository() {
      return provideSplashRepositoryProvider.get();
    }

    @Override
    public SpotifyArtistRepository provideSpotifyArtistRepository() {
      // This is not memoized; each call goes back to the module with the shared ApiService.
      return CacheModule_ProvidesSpotifyArtistRepositoryFactory.providesSpotifyArtistRepository(providesApiServiceProvider.get());
    }

    @Override
    public StoresRepository provideStoresRepository() {
      return provideStoresRepositoryProvider.get();
    }

    @Override
    public TrackRepository provideTrackRepository() {
      return providesTrackRepositoryProvider.get();
    }

    @Override
    public TransferUtility provideTransferUtility() {
      return providesTransferUtilityProvider.get();
    }

    @Override
    public UserAndAccountRepository provideUserRepository() {
      return providesUserRepositoryProvider.get();
    }

    @Override
    public ValidationManager provideValidationManager() {
      return providesValidationManagerProvider.get();
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new service builder is made per call, and each service gets its own ServiceCImpl.
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new retained builder is made per call. It still needs a SavedStateHandleHolder before
      // build().
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    private AmuseApp injectAmuseApp2(AmuseApp instance) {
      // InitRepository is resolved first. Building it pulls RemoteConfig and DispatchWrapper,
      // which in turn builds TypedStore and ActionBusMiddleware, so the next line gets the already
      // cached DispatchWrapper.
      AmuseApp_MembersInjector.injectInitRepository(instance, providesInitRepositoryProvider.get());
      AmuseApp_MembersInjector.injectDispatchWrapper(instance, provideStoreDispatchWrapperProvider.get());
      return instance;
    }

    private SharedPreferences namedSharedPreferences() {
      // This is not cached. Each call asks the module again with the application context, and
      // namedString() depends on it.
      return PreferenceModule_ProvidesAppSettingsFactory.providesAppSettings(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private String namedString() {
      // The URL is computed from the context and SharedPreferences on every call. The two Retrofit
      // builders (cases 8 and 44), the insight API service (case 65) and DebugViewModel each call
      // it once when they are built.
      return NetworkModule_ProvidesApiUrlFactory.providesApiUrl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), namedSharedPreferences());
    }

    public PreferenceRepository getPreferenceRepository() {
      // This is public and not memoized. Every caller, from several ViewModels to the artist and
      // stores repositories, gets a new PreferenceRepository over the one cached PreferenceDao
      // (case 49).
      return CacheModule_ProvidesPreferencesRepositoryFactory.providesPreferencesRepository(providesPreferencesDaoProvider.get());
    }

    /**
     * One class serves all 80 root bindings, ids 0 to 79. Only the DoubleCheck wrapper around each
     * instance makes a binding a singleton.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case reads its dependencies through the root's fields. A dependency's own case runs
        // the first time it is reached, which chains construction through the graph.
        switch (id) {
          case 0: // io.amuse.android.core.data.repository.InitRepository 
          // InitRepository combines the shared FirebaseRemoteConfig with the DispatchWrapper, so
          // whatever it dispatches lands in the single app store.
          return (T) AppModule_ProvidesInitRepositoryFactory.providesInitRepository(singletonCImpl.providesFirebaseRemoteConfigProvider.get(), singletonCImpl.provideStoreDispatchWrapperProvider.get());

          case 1: // com.google.firebase.remoteconfig.FirebaseRemoteConfig 
          return (T) FirebaseModule_ProvidesFirebaseRemoteConfigFactory.providesFirebaseRemoteConfig();

          case 2: // io.amuse.android.domain.redux.base.DispatchWrapper 
          // The store must exist first. This call triggers case 3, and through it case 4, on the
          // first request.
          return (T) StoreModule_ProvideStoreDispatchWrapperFactory.provideStoreDispatchWrapper(singletonCImpl.provideAppStoreProvider.get());

          case 3: // org.reduxkotlin.TypedStore 
          // Context is fetched three times from the module. The NavHostController and its wrapper
          // are created only here and not kept by any provider, so each exists only inside this
          // one store.
          return (T) StoreModule_ProvideAppStoreFactory.provideAppStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesActionBusMiddlwareProvider.get(), ComposeNavigationModule_ProvideNavHostControllerFactory.provideNavHostController(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)), ComposeNavigationModule_ProvideNavHosControllerWrapperRBFactory.provideNavHosControllerWrapperRB(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

          case 4: // io.amuse.android.domain.redux.middleware.ActionBusMiddleware 
          return (T) StoreModule_ProvidesActionBusMiddlwareFactory.providesActionBusMiddlware();

          case 5: // io.amuse.android.misc.analytics.AppAnalytics 
          // AppAnalytics takes the AmuseApp from case 6 rather than the module's Application.
          return (T) AnalyticsModule_ProvidesAppAnalyticsFactory.providesAppAnalytics(singletonCImpl.providesApplicationProvider.get());

          case 6: // io.amuse.android.AmuseApp 
          // AmuseApp is derived from the module's Context through AppModule and cached. The
          // database, S3 client, TransferUtility and PreferenceHelper are built from this value.
          return (T) AppModule_ProvidesApplicationFactory.providesApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // io.amuse.android.data.network.ApiService 
          // ApiService is created from the main Retrofit (case 8), so it inherits that Retrofit's
          // base URL and HTTP client.
          return (T) NetworkModule_ProvidesApiServiceFactory.providesApiService(singletonCImpl.providesRetrofitProvider.get());

          case 8: // retrofit2.Retrofit 
          // The base URL from namedString() is read once, when this cached Retrofit is first
          // built. Changing the stored URL later does not affect this instance.
          return (T) NetworkModule_ProvidesRetrofitFactory.providesRetrofit(singletonCImpl.namedString(), singletonCImpl.providesHttpClientProvider.get(), singletonCImpl.providesGsonProvider.get());

          case 9: // okhttp3.OkHttpClient 
          // The main HTTP client depends on the auth repository (case 10) and the store. The first
          // network-backed object built therefore also builds the database, DAOs, Google sign-in
          // client and analytics needed by case 10.
          return (T) NetworkModule_ProvidesHttpClientFactory.providesHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideStoreDispatchWrapperProvider.get(), singletonCImpl.providesAuthRepositoryProvider.get(), singletonCImpl.providesGsonProvider.get(), singletonCImpl.provideAppStoreProvider.get());

          case 10: // io.amuse.android.core.data.repository.UserSessionRepository 
          // This passes eight arguments, seven of them cached singletons. The Application comes
          // straight from the module, unlike the database, which uses the AmuseApp of case 6.
          return (T) CacheModule_ProvidesAuthRepositoryFactory.providesAuthRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesAuthDaoProvider.get(), singletonCImpl.providesUserDaoProvider.get(), singletonCImpl.provideStoreDispatchWrapperProvider.get(), singletonCImpl.provideAppStoreProvider.get(), singletonCImpl.providesRoomDatabaseProvider.get(), singletonCImpl.providesGoogleSignInClientProvider.get(), singletonCImpl.providesAppAnalyticsProvider.get());

          case 11: // io.amuse.android.data.cache.dao.UserSessionDao 
          // Every DAO case calls the same cached database provider, so all DAOs in the app read
          // and write one AmuseDatabase.
          return (T) CacheModule_ProvidesAuthDaoFactory.providesAuthDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 12: // io.amuse.android.data.cache.database.AmuseDatabase 
          // The database is created once per root from the case 6 AmuseApp. Every DAO binding from
          // here on depends on it.
          return (T) CacheModule_ProvidesRoomDatabaseFactory.providesRoomDatabase(singletonCImpl.providesApplicationProvider.get());

          case 13: // io.amuse.android.data.cache.dao.UserDao 
          return (T) CacheModule_ProvidesUserDaoFactory.providesUserDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 14: // com.google.android.gms.auth.api.signin.GoogleSignInClient 
          return (T) AppModule_ProvidesGoogleSignInClientFactory.providesGoogleSignInClient(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 15: // com.google.gson.Gson 
          // Gson has no dependencies. The same instance serves both Retrofit builders, both HTTP
          // clients, the insight API service and SingleActivity.
          return (T) NetworkModule_ProvidesGsonFactory.providesGson();

          case 16:
          // The action-collector repository is built from the shared ActionBusMiddleware alone.
          return (T) CacheModule_ProvideActionCollectorRepositoryFactory.provideActionCollectorRepository(singletonCImpl.providesActionBusMiddlwareProvider.get());

          case 17: // io.amuse.android.core.data.repository.ArtistRepository 
          // ArtistRepository takes nine arguments. All are cached except
          // getPreferenceRepository(), which supplies a new PreferenceRepository when this
          // singleton is first built.
          return (T) CacheModule_ProvidesArtistRepositoryFactory.providesArtistRepository(singletonCImpl.providesApiServiceProvider.get(), singletonCImpl.providesArtistDaoProvider.get(), singletonCImpl.providesTeamMembersDaoProvider.get(), singletonCImpl.providesAboutLinksDataDaoProvider.get(), singletonCImpl.getPreferenceRepository(), singletonCImpl.providesValidationManagerProvider.get(), singletonCImpl.provideStoreDispatchWrapperProvider.get(), singletonCImpl.providesActionBusMiddlwareProvider.get(), singletonCImpl.provideAppStoreProvider.get());

          case 18: // io.amuse.android.data.cache.dao.ArtistDao 
          return (T) CacheModule_ProvidesArtistDaoFactory.providesArtistDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 19: // io.amuse.android.data.cache.dao.TeamMembersDao 
          return (T) CacheModule_ProvidesTeamMembersDaoFactory.providesTeamMembersDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 20: // io.amuse.android.data.cache.dao.AboutLinksDataDao 
          return (T) CacheModule_ProvidesAboutLinksDataDaoFactory.providesAboutLinksDataDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 21: // io.amuse.android.domain.redux.validation.ValidationManager 
          // ValidationManager is built with the same FirebaseVariables, ActionBusMiddleware, store
          // and DispatchWrapper as the repositories, so validation sees the app's single store.
          return (T) AppModule_ProvidesValidationManagerFactory.providesValidationManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesFirebaseVariablesProvider.get(), singletonCImpl.providesActionBusMiddlwareProvider.get(), singletonCImpl.provideAppStoreProvider.get(), singletonCImpl.provideStoreDispatchWrapperProvider.get());

          case 22: // io.amuse.android.firebase.FirebaseVariables 
          // FirebaseVariables wraps the same cached RemoteConfig that InitRepository received.
          return (T) FirebaseModule_ProvidesFirebaseVariablesFactory.providesFirebaseVariables(singletonCImpl.providesFirebaseRemoteConfigProvider.get());

          case 23: // io.amuse.android.core.data.repository.CountryRepository 
          // The country mappers are created once here, since this case runs behind DoubleCheck.
          // They are separate from the pair GetCountriesUseCase creates.
          return (T) CacheModule_ProvideCountriesRepositoryFactory.provideCountriesRepository(singletonCImpl.providesApiServiceProvider.get(), new CountryDtoMapper(), new CountryEntityMapper(), singletonCImpl.providesCountryDaoProvider.get(), singletonCImpl.provideStoreDispatchWrapperProvider.get(), singletonCImpl.providesFirebaseVariablesProvider.get(), singletonCImpl.providesActionBusMiddlwareProvider.get());

          case 24: // io.amuse.android.data.cache.dao.CountryDao 
          return (T) CacheModule_ProvidesCountryDaoFactory.providesCountryDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 25: // io.amuse.android.data.cache.dao.GenreDao 
          return (T) CacheModule_ProvidesGenreDaoFactory.providesGenreDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 26: // io.amuse.android.data.cache.dao.LanguageDao 
          return (T) CacheModule_ProvidesLanguagesDaoFactory.providesLanguagesDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 27: // io.amuse.android.core.data.repository.SplashRepository 
          // SplashRepository reads through the auth DAO (case 11) rather than through the auth
          // repository.
          return (T) CacheModule_ProvideSplashRepositoryFactory.provideSplashRepository(singletonCImpl.providesFirebaseVariablesProvider.get(), singletonCImpl.provideStoreDispatchWrapperProvider.get(), singletonCImpl.providesAuthDaoProvider.get());

          case 28: // io.amuse.android.core.data.repository.StoresRepository 
          // This passes six arguments: both store mappers are new objects, and the
          // PreferenceRepository is a fresh one over the shared DAO.
          return (T) CacheModule_ProvideStoresRepositoryFactory.provideStoresRepository(singletonCImpl.providesApiServiceProvider.get(), singletonCImpl.getPreferenceRepository(), new StoreDtoMapper(), singletonCImpl.providesStoreDaoProvider.get(), new StoreEntityMapper(), singletonCImpl.provideStoreDispatchWrapperProvider.get());

          case 29: // io.amuse.android.data.cache.dao.StoreDao 
          return (T) CacheModule_ProvidesStoreDaoFactory.providesStoreDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 30: // com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility 
          // S3 client (case 31) first, then the TransferUtility over it. Both are cached, so every
          // upload uses one client.
          return (T) AppModule_ProvidesTransferUtilityFactory.providesTransferUtility(singletonCImpl.providesApplicationProvider.get(), singletonCImpl.providesAmazonS3Provider.get());

          case 31: // com.amazonaws.services.s3.AmazonS3Client 
          return (T) AppModule_ProvidesAmazonS3Factory.providesAmazonS3(singletonCImpl.providesApplicationProvider.get());

          case 32: // io.amuse.android.core.data.repository.UserAndAccountRepository 
          // This passes ten arguments and uses raw FirebaseAnalytics (case 35) rather than
          // AppAnalytics. It also shares the GoogleSignInClient with the auth repository.
          return (T) CacheModule_ProvidesUserRepositoryFactory.providesUserRepository(singletonCImpl.providesApiServiceProvider.get(), singletonCImpl.providesUserDaoProvider.get(), singletonCImpl.providesAuthDaoProvider.get(), singletonCImpl.providesSplitsDaoProvider.get(), singletonCImpl.providesRoomDatabaseProvider.get(), singletonCImpl.providesPreferenceHelper$amuse_7_9_0_productionProvider.get(), singletonCImpl.providesActionBusMiddlwareProvider.get(), singletonCImpl.provideStoreDispatchWrapperProvider.get(), singletonCImpl.providesFirebaseAnalyticsProvider.get(), singletonCImpl.providesGoogleSignInClientProvider.get());

          case 33: // io.amuse.android.data.cache.dao.SplitsDao 
          return (T) CacheModule_ProvidesSplitsDaoFactory.providesSplitsDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 34: // io.amuse.android.core.data.preferences.PreferenceHelper 
          // PreferenceHelper is built from the case 6 AmuseApp and cached, so DebugViewModel,
          // NavigationViewModel and the user repository share it.
          return (T) PreferenceModule_ProvidesPreferenceHelper$amuse_7_9_0_productionFactory.providesPreferenceHelper$amuse_7_9_0_production(singletonCImpl.providesApplicationProvider.get());

          case 35: // com.google.firebase.analytics.FirebaseAnalytics 
          return (T) FirebaseModule_ProvidesFirebaseAnalyticsFactory.providesFirebaseAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 36: // io.amuse.android.data.cache.dao.RelatedUserDao 
          return (T) CacheModule_ProvidesRelatedUserDaoFactory.providesRelatedUserDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 37: // io.amuse.android.core.data.repository.releaseBuilder.ReleaseDraftRepository 
          // The draft repository depends only on the two draft DAOs, both from the shared
          // database.
          return (T) CacheModule_ProvideReleaseDraftRepositoryFactory.provideReleaseDraftRepository(singletonCImpl.provideReleaseDataDraftDaoProvider.get(), singletonCImpl.provideTrackDataDraftDaoProvider.get());

          case 38: // io.amuse.android.data.cache.dao.ReleaseDataDraftDao 
          return (T) CacheModule_ProvideReleaseDataDraftDaoFactory.provideReleaseDataDraftDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 39: // io.amuse.android.data.cache.dao.TrackDataDraftDao 
          return (T) CacheModule_ProvideTrackDataDraftDaoFactory.provideTrackDataDraftDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 40: // io.amuse.android.core.data.repository.ReleaseRepository 
          // ReleaseRepository pairs the release DAO with SettingsDao (the provider named for
          // refresh) and the store trio, so its updates flow into the app store.
          return (T) CacheModule_ProvidesReleaseRepositoryFactory.providesReleaseRepository(singletonCImpl.providesApiServiceProvider.get(), singletonCImpl.providesReleaseDaoProvider.get(), singletonCImpl.providesRefreshDaoProvider.get(), singletonCImpl.provideAppStoreProvider.get(), singletonCImpl.provideStoreDispatchWrapperProvider.get(), singletonCImpl.providesActionBusMiddlwareProvider.get());

          case 41: // io.amuse.android.data.cache.dao.ReleaseDao 
          return (T) CacheModule_ProvidesReleaseDaoFactory.providesReleaseDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 42: // io.amuse.android.data.cache.dao.SettingsDao 
          return (T) CacheModule_ProvidesRefreshDaoFactory.providesRefreshDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 43: // io.amuse.android.data.network.RefreshApiService 
          // RefreshApiService sits on the refresh Retrofit (case 44), not on the main one.
          return (T) NetworkModule_ProvidesRefreshApiServiceFactory.providesRefreshApiService(singletonCImpl.providesRefreshRetrofitProvider.get());

          case 44: // retrofit2.Retrofit 
          // The same URL source and Gson as case 8, but with client 45. This Retrofit reads the
          // URL at its own first build.
          return (T) NetworkModule_ProvidesRefreshRetrofitFactory.providesRefreshRetrofit(singletonCImpl.namedString(), singletonCImpl.providesRefreshHttpClientProvider.get(), singletonCImpl.providesGsonProvider.get());

          case 45: // okhttp3.OkHttpClient 
          // The argument list matches case 9, but this is a separate provider, so the refresh
          // client is a distinct OkHttpClient instance.
          return (T) NetworkModule_ProvidesRefreshHttpClientFactory.providesRefreshHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideStoreDispatchWrapperProvider.get(), singletonCImpl.providesAuthRepositoryProvider.get(), singletonCImpl.providesGsonProvider.get(), singletonCImpl.provideAppStoreProvider.get());

          case 46: // io.amuse.android.core.data.repository.TrackRepository 
          // The TrackSplitsDao comes from the provider named ReleaseSplitsDao (case 48). The name
          // differs but the binding is the same type.
          return (T) CacheModule_ProvidesTrackRepositoryFactory.providesTrackRepository(singletonCImpl.providesApiServiceProvider.get(), singletonCImpl.providesTrackDaoProvider.get(), singletonCImpl.providesReleaseSplitsDaoProvider.get(), singletonCImpl.provideAppStoreProvider.get(), singletonCImpl.provideStoreDispatchWrapperProvider.get(), singletonCImpl.providesActionBusMiddlwareProvider.get());

          case 47: // io.amuse.android.data.cache.dao.TrackDao 
          return (T) CacheModule_ProvidesTrackDaoFactory.providesTrackDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 48: // io.amuse.android.data.cache.dao.TrackSplitsDao 
          return (T) CacheModule_ProvidesReleaseSplitsDaoFactory.providesReleaseSplitsDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 49: // io.amuse.android.data.cache.dao.PreferenceDao 
          return (T) CacheModule_ProvidesPreferencesDaoFactory.providesPreferencesDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 50: // io.amuse.android.core.data.repository.googleplaybilling.SubscriptionPlanRepository 
          // SubscriptionPlanRepository uses the billing helper (case 51), which is built from the
          // same store and DispatchWrapper.
          return (T) CacheModule_ProvidesSubscriptionPlanRepositoryFactory.providesSubscriptionPlanRepository(singletonCImpl.providesApiServiceProvider.get(), singletonCImpl.providesGooglePlayBillingRepositoryProvider.get(), singletonCImpl.providesSubscriptionDaoProvider.get(), singletonCImpl.provideStoreDispatchWrapperProvider.get(), singletonCImpl.providesActionBusMiddlwareProvider.get());

          case 51: // io.amuse.android.core.data.repository.googleplaybilling.GooglePlayBillingHelper 
          // The billing helper depends only on store and DispatchWrapper, so asking for it early
          // also builds the store.
          return (T) AppModule_ProvidesGooglePlayBillingRepositoryFactory.providesGooglePlayBillingRepository(singletonCImpl.provideAppStoreProvider.get(), singletonCImpl.provideStoreDispatchWrapperProvider.get());

          case 52: // io.amuse.android.data.cache.dao.SubscriptionDao 
          return (T) CacheModule_ProvidesSubscriptionDaoFactory.providesSubscriptionDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 53: // io.amuse.android.core.data.repository.AnalyticsRepository 
          // AnalyticsRepository forwards through the shared AppAnalytics and listens on the same
          // ActionBusMiddleware.
          return (T) CacheModule_ProvidesAnalyticsRepositoryFactory.providesAnalyticsRepository(singletonCImpl.providesAppAnalyticsProvider.get(), singletonCImpl.providesActionBusMiddlwareProvider.get());

          case 54: // io.amuse.android.core.data.repository.WalletRepository 
          // WalletRepository takes six shared objects, including FirebaseVariables, with the
          // wallet DAO from the common database.
          return (T) CacheModule_ProvidesWalletRepositoryFactory.providesWalletRepository(singletonCImpl.providesApiServiceProvider.get(), singletonCImpl.providesActionBusMiddlwareProvider.get(), singletonCImpl.provideStoreDispatchWrapperProvider.get(), singletonCImpl.providesWalletDaoProvider.get(), singletonCImpl.providesFirebaseVariablesProvider.get(), singletonCImpl.provideAppStoreProvider.get());

          case 55: // io.amuse.android.data.cache.dao.WalletDao 
          return (T) CacheModule_ProvidesWalletDaoFactory.providesWalletDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 56: // io.amuse.android.core.data.repository.HyperwalletRepository 
          // HyperwalletRepository matches WalletRepository's arguments minus a DAO, so it keeps no
          // database table of its own through this binding.
          return (T) CacheModule_ProvidesHyperwalletRepositoryFactory.providesHyperwalletRepository(singletonCImpl.providesApiServiceProvider.get(), singletonCImpl.providesActionBusMiddlwareProvider.get(), singletonCImpl.provideStoreDispatchWrapperProvider.get(), singletonCImpl.providesFirebaseVariablesProvider.get(), singletonCImpl.provideAppStoreProvider.get());

          case 57: // io.amuse.android.core.data.repository.releaseBuilder.ReleaseBuilderRepository 
          // Each date calculation takes a calculator of the current Remote Config values; see provideDateCalculator().
          return (T) CacheModule_ProvidedReleaseBuilderRepositoryFactory.providedReleaseBuilderRepository(singletonCImpl.providesActionBusMiddlwareProvider.get(), singletonCImpl::provideDateCalculator, singletonCImpl.provideStoreDispatchWrapperProvider.get());

          case 58: // io.amuse.android.core.data.repository.EditReleaseRepository 
          // One date calculator is made here and kept for this repository's lifetime. Because case
          // 58 is cached, the calculator reflects FirebaseVariables as they were at that first
          // build.
          return (T) CacheModule_ProvidedEditReleaseRepositoryFactory.providedEditReleaseRepository(singletonCImpl.providesApiServiceProvider.get(), singletonCImpl.provideDateCalculator(), singletonCImpl.providesReleaseDaoProvider.get(), singletonCImpl.providesValidationManagerProvider.get(), singletonCImpl.amuseUploaderBuilder(), singletonCImpl.provideStoreDispatchWrapperProvider.get(), singletonCImpl.providesActionBusMiddlwareProvider.get());

          case 59: // io.amuse.android.core.data.repository.releaseBuilder.ContributorBuilderRepository 
          // ContributorBuilderRepository combines ApiService with validation and the store trio,
          // all shared singletons.
          return (T) CacheModule_ProvidedContributorBuilderRepositoryFactory.providedContributorBuilderRepository(singletonCImpl.providesApiServiceProvider.get(), singletonCImpl.providesValidationManagerProvider.get(), singletonCImpl.provideStoreDispatchWrapperProvider.get(), singletonCImpl.providesActionBusMiddlwareProvider.get(), singletonCImpl.provideAppStoreProvider.get());

          case 60: // io.customer.sdk.CustomerIO 
          // CustomerIO is built from the module's Application on first request and then reused by
          // NavigationActivity.
          return (T) CustomerIOModule_ProvidesCustomerIOFactory.providesCustomerIO(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 61: // io.amuse.android.domain.interactors.artist.GetAboutLinksUseCase 
          // GetAboutLinksUseCase is cached here, so ArtistViewModel and DataSyncService share one
          // instance together with both about-links mappers (cases 62 and 63).
          return (T) AppModule_ProvidesGetAboutLinksUseCaseFactory.providesGetAboutLinksUseCase(singletonCImpl.providesApiServiceProvider.get(), singletonCImpl.providesAboutLinksDataDaoProvider.get(), singletonCImpl.providesAboutLinksDataEntityMapperProvider.get(), singletonCImpl.providesAboutLinksDataDtoMapperProvider.get());

          case 62: // io.amuse.android.data.cache.entity.aboutLinksData.AboutLinksDataEntityMapper 
          return (T) AppModule_ProvidesAboutLinksDataEntityMapperFactory.providesAboutLinksDataEntityMapper();

          case 63: // io.amuse.android.data.network.model.aboutLinksData.AboutLinksDataDtoMapper 
          return (T) AppModule_ProvidesAboutLinksDataDtoMapperFactory.providesAboutLinksDataDtoMapper();

          case 64: // io.amuse.android.core.data.repository.insight.InsightOverviewRepository 
          // This passes eleven arguments: the insight API service, nine insight DAOs and the
          // resource helper. Its first build creates every insight DAO binding.
          return (T) AppModule_ProvidesInsightRepositoryFactory.providesInsightRepository(singletonCImpl.providesInsightsApiServiceProvider.get(), singletonCImpl.providesInsightTrackStoreStatsDaoProvider.get(), singletonCImpl.providesInsightDataFreshnessDaoProvider.get(), singletonCImpl.providesInsightReleaseStoreStatsDaoProvider.get(), singletonCImpl.providesInsightStoresDaoProvider.get(), singletonCImpl.providesInsightDailyDaoProvider.get(), singletonCImpl.providesInsightMonthlyDaoProvider.get(), singletonCImpl.providesInsightSettingsDaoProvider.get(), singletonCImpl.providesInsightPlaylistDaoProvider.get(), singletonCImpl.providesInsightCountryDaoProvider.get(), singletonCImpl.providesInsightResourceMapperProvider.get());

          case 65: // io.amuse.android.data.network.insight.InsightApiService 
          // The insight service is built from the URL, the main client (case 9) and Gson directly,
          // not through Retrofit case 8. It reads the URL at its own first build.
          return (T) NetworkModule_ProvidesInsightsApiServiceFactory.providesInsightsApiService(singletonCImpl.namedString(), singletonCImpl.providesHttpClientProvider.get(), singletonCImpl.providesGsonProvider.get());

          case 66: // io.amuse.android.data.cache.dao.insight.InsightTrackStoreStatsDao 
          return (T) CacheModule_ProvidesInsightTrackStoreStatsDaoFactory.providesInsightTrackStoreStatsDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 67: // io.amuse.android.data.cache.dao.insight.InsightDataFreshnessDao 
          return (T) CacheModule_ProvidesInsightDataFreshnessDaoFactory.providesInsightDataFreshnessDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 68: // io.amuse.android.data.cache.dao.insight.InsightReleaseStoreStatsDao 
          return (T) CacheModule_ProvidesInsightReleaseStoreStatsDaoFactory.providesInsightReleaseStoreStatsDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 69: // io.amuse.android.data.cache.dao.insight.InsightStoresDao 
          return (T) CacheModule_ProvidesInsightStoresDaoFactory.providesInsightStoresDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 70: // io.amuse.android.data.cache.dao.insight.InsightDailyDao 
          return (T) CacheModule_ProvidesInsightDailyDaoFactory.providesInsightDailyDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 71: // io.amuse.android.data.cache.dao.insight.InsightMonthlyDao 
          return (T) CacheModule_ProvidesInsightMonthlyDaoFactory.providesInsightMonthlyDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 72: // io.amuse.android.data.cache.dao.insight.InsightSettingsDao 
          return (T) CacheModule_ProvidesInsightSettingsDaoFactory.providesInsightSettingsDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 73: // io.amuse.android.data.cache.dao.insight.InsightPlaylistDao 
          return (T) CacheModule_ProvidesInsightPlaylistDaoFactory.providesInsightPlaylistDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 74: // io.amuse.android.data.cache.dao.insight.InsightCountryDao 
          return (T) CacheModule_ProvidesInsightCountryDaoFactory.providesInsightCountryDao(singletonCImpl.providesRoomDatabaseProvider.get());

          case 75: // io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper 
          // InsightResourceHelper uses the module's Application. One cached instance is passed to
          // every insight repository and ViewModel.
          return (T) AppModule_ProvidesInsightResourceMapperFactory.providesInsightResourceMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 76: // io.amuse.android.core.data.repository.insight.InsightSettingsRepository 
          // InsightSettingsRepository is the only insight repository given both the main
          // ApiService and the insight API service.
          return (T) AppModule_ProvidesInsightSettingsRepositoryFactory.providesInsightSettingsRepository(singletonCImpl.providesApiServiceProvider.get(), singletonCImpl.providesInsightsApiServiceProvider.get(), singletonCImpl.providesInsightStoresDaoProvider.get(), singletonCImpl.providesInsightSettingsDaoProvider.get());

          case 77: // io.amuse.android.core.data.repository.insight.InsightReleaseRepository 
          // This takes ten arguments, with the same DAOs as the overview repository except
          // InsightReleaseStoreStatsDao.
          return (T) AppModule_ProvidesInsightReleaseRepositoryFactory.providesInsightReleaseRepository(singletonCImpl.providesInsightsApiServiceProvider.get(), singletonCImpl.providesInsightTrackStoreStatsDaoProvider.get(), singletonCImpl.providesInsightDataFreshnessDaoProvider.get(), singletonCImpl.providesInsightStoresDaoProvider.get(), singletonCImpl.providesInsightDailyDaoProvider.get(), singletonCImpl.providesInsightMonthlyDaoProvider.get(), singletonCImpl.providesInsightSettingsDaoProvider.get(), singletonCImpl.providesInsightPlaylistDaoProvider.get(), singletonCImpl.providesInsightCountryDaoProvider.get(), singletonCImpl.providesInsightResourceMapperProvider.get());

          case 78: // io.amuse.android.core.data.repository.insight.InsightTrackRepository 
          // This takes nine arguments; unlike the release repository it receives no
          // InsightTrackStoreStatsDao.
          return (T) AppModule_ProvidesInsightTrackRepositoryFactory.providesInsightTrackRepository(singletonCImpl.providesInsightsApiServiceProvider.get(), singletonCImpl.providesInsightDataFreshnessDaoProvider.get(), singletonCImpl.providesInsightStoresDaoProvider.get(), singletonCImpl.providesInsightDailyDaoProvider.get(), singletonCImpl.providesInsightMonthlyDaoProvider.get(), singletonCImpl.providesInsightSettingsDaoProvider.get(), singletonCImpl.providesInsightPlaylistDaoProvider.get(), singletonCImpl.providesInsightCountryDaoProvider.get(), singletonCImpl.providesInsightResourceMapperProvider.get());

          case 79: // io.amuse.android.data.network.model.spotifyArtist.SpotifyArtistDtoMapper 
          // This mapper has no dependencies. The cached instance is shared by every ViewModel
          // component that builds GetSpotifyUserBySpotifyIdUseCase.
          return (T) NetworkModule_ProvidesSpotifyArtistDtoMapperFactory.providesSpotifyArtistDtoMapper();

          // This is reached only for an id with no case. A new root binding needs both an
          // initialize() assignment and a case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builds the retained component from the root. The SavedStateHandleHolder is required even
  // though the component only keeps its root reference.
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder throws NullPointerException immediately.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public AmuseApp_HiltComponents.ActivityRetainedC build() {
      // This throws IllegalStateException if savedStateHandleHolder() was never called.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Each build() yields a new retained component with its own cached
      // ActivityRetainedLifecycle.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }
}
