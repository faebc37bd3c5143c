/*
 * Wires the application's object graph: three module instances become a network of javax.inject
 * Providers that serve the AppComponent getters and the inject overloads. Those overloads fill
 * fields of activities, fragments, dialogs, a service, a view and the App itself. Construction
 * goes only through Builder, whose build() requires all three modules and then runs initialize and
 * initialize2 in that order, so every provider field is set before any getter or inject call can
 * reach it. Providers wrapped in DoubleCheck create their object once per component and reuse it;
 * the others call their module method or constructor again on each get(). Most screens receive
 * only the one ViewModelProviderFactory, backed by a map from view model class to provider.
 */
package io.amuse.android.core.di.component;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.github.pwittchen.networkevents.library.NetworkEvents;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import io.amuse.android.App;
import io.amuse.android.App_MembersInjector;
import io.amuse.android.core.analytics.AppAnalytics;
import io.amuse.android.core.di.ViewModelProviderFactory;
import io.amuse.android.core.di.ViewModelProviderFactory_Factory;
import io.amuse.android.core.di.module.ApiModule;
import io.amuse.android.core.di.module.ApiModule_ProvidesApiServiceFactory;
import io.amuse.android.core.di.module.ApiModule_ProvidesApiUrlFactory;
import io.amuse.android.core.di.module.ApiModule_ProvidesContext$app_prodReleaseFactory;
import io.amuse.android.core.di.module.ApiModule_ProvidesGooglePlayBillingRepositoryFactory;
import io.amuse.android.core.di.module.ApiModule_ProvidesGsonFactory;
import io.amuse.android.core.di.module.ApiModule_ProvidesOkttpClientFactory;
import io.amuse.android.core.di.module.ApiModule_ProvidesRetrofitFactory;
import io.amuse.android.core.di.module.AppModule;
import io.amuse.android.core.di.module.AppModule_ProvidesAmazonS3Factory;
import io.amuse.android.core.di.module.AppModule_ProvidesApp$app_prodReleaseFactory;
import io.amuse.android.core.di.module.AppModule_ProvidesAppAnalyticsFactory;
import io.amuse.android.core.di.module.AppModule_ProvidesBus$app_prodReleaseFactory;
import io.amuse.android.core.di.module.AppModule_ProvidesCoverArtUploadService$app_prodReleaseFactory;
import io.amuse.android.core.di.module.AppModule_ProvidesFirebaseRemoteConfigFactory;
import io.amuse.android.core.di.module.AppModule_ProvidesFirebaseVariablesFactory;
import io.amuse.android.core.di.module.AppModule_ProvidesGoogleApiClient$app_prodReleaseFactory;
import io.amuse.android.core.di.module.AppModule_ProvidesInitRepositoryFactory;
import io.amuse.android.core.di.module.AppModule_ProvidesNetworkEventsFactory;
import io.amuse.android.core.di.module.AppModule_ProvidesPreferenceHelper$app_prodReleaseFactory;
import io.amuse.android.core.di.module.AppModule_ProvidesProfileImageTransferService$app_prodReleaseFactory;
import io.amuse.android.core.di.module.AppModule_ProvidesRBTrackUploadRepositoryFactory;
import io.amuse.android.core.di.module.AppModule_ProvidesReleaseDateCalculatorFactory;
import io.amuse.android.core.di.module.AppModule_ProvidesTransferUtilityFactory;
import io.amuse.android.core.di.module.RoomModule;
import io.amuse.android.core.di.module.RoomModule_ProvidedInvitationDaoFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidedRelatedUserDaoFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidedReleaseDaoFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidedStreamsDaoFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidedTeamMemberDaoFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidedTrackStreamsDaoFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidersGenreMapperFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesArtistDaoFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesArtistMapperFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesArtistRepositoryFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesCountriesStreamsSummaryMapperFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesCountryStreamsSummaryMapperFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesDateStreamsMapperFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesGenreDaoFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesGenreRepositoryFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesInvitationMapperFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesLanguageMapperFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesLanguageRepositoryFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesLanguagekDaoFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesPreferencesDaoFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesPreferencesRepositoryFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesRBSplitsMapperFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesRelatedUserMapperFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesRelatedUserRepositoryFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesReleaseMapperFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesReleaseRepositoryFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesReleaseSplitsDaoFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesReleaseSplitsInviteMapperFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesReleaseSplitsMapperFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesReleaseSplitsRepositoryFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesRoleMapperFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesRoomDatabaseFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesSplitsDaoFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesSplitsMapperFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesSplitsRepositoryFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesSpotifyArtistDaoFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesSpotifyArtistMapperFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesSpotifyArtistRepositoryFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesStoreDaoFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesStoreMapperFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesStoreRepositoryFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesStreamsMapperFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesStreamsOverviewMapperFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesStreamsSummaryMapperFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesStreamsSummaryProviderMapperFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesTeamRepositoryFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesTrackDaoFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesTrackMapperFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesTrackStreamsOverviewMapperFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesTracksStreamsSummaryMapperFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesUserDaoFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesUserMapperFactory;
import io.amuse.android.core.di.module.RoomModule_ProvidesUserRepositoryFactory;
import io.amuse.android.core.repository.AppsflyerRepository;
import io.amuse.android.core.repository.AppsflyerRepository_Factory;
import io.amuse.android.core.repository.ArtistRepository;
import io.amuse.android.core.repository.GenreRepository;
import io.amuse.android.core.repository.InitRepository;
import io.amuse.android.core.repository.LanguageRepository;
import io.amuse.android.core.repository.PreferenceRepository;
import io.amuse.android.core.repository.RBTrackUploadRepository;
import io.amuse.android.core.repository.RelatedUserRepository;
import io.amuse.android.core.repository.ReleaseRepository;
import io.amuse.android.core.repository.ReleaseSplitsRepository;
import io.amuse.android.core.repository.SplitsRepository;
import io.amuse.android.core.repository.SpotifyArtistRepository;
import io.amuse.android.core.repository.StoreRepository;
import io.amuse.android.core.repository.StreamsRepository;
import io.amuse.android.core.repository.StreamsRepository_Factory;
import io.amuse.android.core.repository.TeamRepository;
import io.amuse.android.core.repository.TrackStreamsRepository;
import io.amuse.android.core.repository.TrackStreamsRepository_Factory;
import io.amuse.android.core.repository.UserRepository;
import io.amuse.android.core.repository.api.ApiService;
import io.amuse.android.core.repository.googleplaybilling.GooglePlayBillingRepository;
import io.amuse.android.core.repository.misc.FirebaseVariables;
import io.amuse.android.core.repository.preferences.PreferenceHelper;
import io.amuse.android.core.repository.room.AmuseDatabase;
import io.amuse.android.core.repository.room.dao.ArtistDao;
import io.amuse.android.core.repository.room.dao.GenreDao;
import io.amuse.android.core.repository.room.dao.InvitationDao;
import io.amuse.android.core.repository.room.dao.LanguageDao;
import io.amuse.android.core.repository.room.dao.PreferenceDao;
import io.amuse.android.core.repository.room.dao.RelatedUserDao;
import io.amuse.android.core.repository.room.dao.ReleaseDao;
import io.amuse.android.core.repository.room.dao.ReleaseSplitsDao;
import io.amuse.android.core.repository.room.dao.RoleDao;
import io.amuse.android.core.repository.room.dao.SplitsDao;
import io.amuse.android.core.repository.room.dao.SpotifyArtistDao;
import io.amuse.android.core.repository.room.dao.StoreDao;
import io.amuse.android.core.repository.room.dao.StreamsDao;
import io.amuse.android.core.repository.room.dao.TrackDao;
import io.amuse.android.core.repository.room.dao.TrackStreamsDao;
import io.amuse.android.core.repository.room.dao.UserDao;
import io.amuse.android.core.repository.room.mapper.ArtistMapper;
import io.amuse.android.core.repository.room.mapper.CountriesStreamsSummaryMapper;
import io.amuse.android.core.repository.room.mapper.CountryStreamsSummaryMapper;
import io.amuse.android.core.repository.room.mapper.DateStreamsMapper;
import io.amuse.android.core.repository.room.mapper.GenreMapper;
import io.amuse.android.core.repository.room.mapper.InvitationMapper;
import io.amuse.android.core.repository.room.mapper.LanguageMapper;
import io.amuse.android.core.repository.room.mapper.RBSplitsModelMapper;
import io.amuse.android.core.repository.room.mapper.RelatedUserMapper;
import io.amuse.android.core.repository.room.mapper.ReleaseMapper;
import io.amuse.android.core.repository.room.mapper.ReleaseSplitsInviteMapper;
import io.amuse.android.core.repository.room.mapper.ReleaseSplitsMapper;
import io.amuse.android.core.repository.room.mapper.RoleMapper;
import io.amuse.android.core.repository.room.mapper.SplitsMapper;
import io.amuse.android.core.repository.room.mapper.SpotifyArtistMapper;
import io.amuse.android.core.repository.room.mapper.StoreMapper;
import io.amuse.android.core.repository.room.mapper.StreamsMapper;
import io.amuse.android.core.repository.room.mapper.StreamsOverviewMapper;
import io.amuse.android.core.repository.room.mapper.StreamsSummaryMapper;
import io.amuse.android.core.repository.room.mapper.StreamsSummaryProviderMapper;
import io.amuse.android.core.repository.room.mapper.TrackMapper;
import io.amuse.android.core.repository.room.mapper.TrackStreamsOverviewMapper;
import io.amuse.android.core.repository.room.mapper.TracksStreamsSummaryMapper;
import io.amuse.android.core.repository.room.mapper.UserMapper;
import io.amuse.android.core.services.CoverArtFileTransferService;
import io.amuse.android.core.services.DataSyncService;
import io.amuse.android.core.services.DataSyncService_MembersInjector;
import io.amuse.android.core.services.ProfileImageTransferService;
import io.amuse.android.ui.base.BaseDialog;
import io.amuse.android.ui.base.BaseViewModelActivity_MembersInjector;
import io.amuse.android.ui.base.BaseViewModelBindingActivity_MembersInjector;
import io.amuse.android.ui.base.BaseViewModelBindingDialog_MembersInjector;
import io.amuse.android.ui.base.BaseViewModelBindingFragment_MembersInjector;
import io.amuse.android.ui.base.BaseViewModelBottomSheetDialog_MembersInjector;
import io.amuse.android.ui.base.BaseViewModelDialog_MembersInjector;
import io.amuse.android.ui.base.BaseViewModelFragment_MembersInjector;
import io.amuse.android.ui.custom.views.ConnectivityView;
import io.amuse.android.ui.custom.views.ConnectivityView_MembersInjector;
import io.amuse.android.ui.screens.account.AccountActivity;
import io.amuse.android.ui.screens.account.AccountEdit2FAFragment;
import io.amuse.android.ui.screens.account.AccountEditFragment;
import io.amuse.android.ui.screens.account.AccountFragment;
import io.amuse.android.ui.screens.account.AccountViewModel;
import io.amuse.android.ui.screens.account.AccountViewModel_Factory;
import io.amuse.android.ui.screens.account.splits.AccountSplitsActivity;
import io.amuse.android.ui.screens.account.splits.AccountSplitsViewModel;
import io.amuse.android.ui.screens.account.splits.AccountSplitsViewModel_Factory;
import io.amuse.android.ui.screens.account.terms.TermsActivity;
import io.amuse.android.ui.screens.account.terms.TermsViewModel;
import io.amuse.android.ui.screens.account.terms.TermsViewModel_Factory;
import io.amuse.android.ui.screens.add_member.AddTeamMemberActivity;
import io.amuse.android.ui.screens.add_member.AddTeamMemberViewModel;
import io.amuse.android.ui.screens.add_member.AddTeamMemberViewModel_Factory;
import io.amuse.android.ui.screens.authentication.LoginViewModel;
import io.amuse.android.ui.screens.authentication.LoginViewModel_Factory;
import io.amuse.android.ui.screens.authentication.login.Login2FAFragment;
import io.amuse.android.ui.screens.authentication.login.LoginActivity;
import io.amuse.android.ui.screens.authentication.login.LoginFragment;
import io.amuse.android.ui.screens.authentication.signup.Signup2FAFragment;
import io.amuse.android.ui.screens.authentication.signup.SignupActivity;
import io.amuse.android.ui.screens.authentication.signup.SignupArtistFragment;
import io.amuse.android.ui.screens.authentication.signup.SignupEmailFragment;
import io.amuse.android.ui.screens.authentication.signup.SignupPickerFragment;
import io.amuse.android.ui.screens.authentication.signup.SignupProfileFragment;
import io.amuse.android.ui.screens.authentication.signup.SignupViewModel;
import io.amuse.android.ui.screens.authentication.signup.SignupViewModel_Factory;
import io.amuse.android.ui.screens.create_artist.CreateArtistActivity;
import io.amuse.android.ui.screens.create_artist.CreateArtistViewModel;
import io.amuse.android.ui.screens.create_artist.CreateArtistViewModel_Factory;
import io.amuse.android.ui.screens.debug.DebugDialog;
import io.amuse.android.ui.screens.debug.DebugViewModel;
import io.amuse.android.ui.screens.debug.DebugViewModel_Factory;
import io.amuse.android.ui.screens.deeplinking.DeepLinkingActivity;
import io.amuse.android.ui.screens.deeplinking.DeepLinkingActivity_MembersInjector;
import io.amuse.android.ui.screens.email_verify.EmailVerifyCompleteFragment;
import io.amuse.android.ui.screens.email_verify.EmailVerifyFragment;
import io.amuse.android.ui.screens.email_verify.EmailVerifyViewModel;
import io.amuse.android.ui.screens.email_verify.EmailVerifyViewModel_Factory;
import io.amuse.android.ui.screens.invites_deeplink.InvitesDeeplinkActivity;
import io.amuse.android.ui.screens.invites_deeplink.InvitesDeeplinkViewModel;
import io.amuse.android.ui.screens.invites_deeplink.InvitesDeeplinkViewModel_Factory;
import io.amuse.android.ui.screens.navigation.NavigationActivity;
import io.amuse.android.ui.screens.navigation.NavigationViewModel;
import io.amuse.android.ui.screens.navigation.NavigationViewModel_Factory;
import io.amuse.android.ui.screens.navigation.artisless.ArtistlessFragment;
import io.amuse.android.ui.screens.navigation.artisless.ArtistlessViewModel;
import io.amuse.android.ui.screens.navigation.artisless.ArtistlessViewModel_Factory;
import io.amuse.android.ui.screens.navigation.artist_info.ArtistInfoFragment;
import io.amuse.android.ui.screens.navigation.artist_info.ArtistInfoViewModel;
import io.amuse.android.ui.screens.navigation.artist_info.ArtistInfoViewModel_Factory;
import io.amuse.android.ui.screens.navigation.artist_info.dialogs.RemoveFromTeamDialog;
import io.amuse.android.ui.screens.navigation.artist_info.dialogs.ResendInvitationDialog;
import io.amuse.android.ui.screens.navigation.artist_info.dialogs.RoleUpdateDialog;
import io.amuse.android.ui.screens.navigation.artist_info.dialogs.SocialUpdateDialog;
import io.amuse.android.ui.screens.navigation.dialogs.DowngradingDialog;
import io.amuse.android.ui.screens.navigation.dialogs.PrimaryArtistConfirmDialog;
import io.amuse.android.ui.screens.navigation.dialogs.PrimaryArtistDialog;
import io.amuse.android.ui.screens.navigation.releases.ReleasesEmptyFragment;
import io.amuse.android.ui.screens.navigation.releases.ReleasesFragment;
import io.amuse.android.ui.screens.navigation.releases.ReleasesListFragment;
import io.amuse.android.ui.screens.navigation.releases.ReleasesViewModel;
import io.amuse.android.ui.screens.navigation.releases.ReleasesViewModel_Factory;
import io.amuse.android.ui.screens.navigation.streams.StreamsEmptyFragment;
import io.amuse.android.ui.screens.navigation.streams.StreamsFragment;
import io.amuse.android.ui.screens.navigation.streams.StreamsOverviewFragment;
import io.amuse.android.ui.screens.navigation.streams.StreamsViewModel;
import io.amuse.android.ui.screens.navigation.streams.StreamsViewModel_Factory;
import io.amuse.android.ui.screens.navigation.streams.details.TopTracksActivity;
import io.amuse.android.ui.screens.navigation.streams.details.TopTracksViewModel;
import io.amuse.android.ui.screens.navigation.streams.details.TopTracksViewModel_Factory;
import io.amuse.android.ui.screens.navigation.streams.details.TrackStreamsActivity;
import io.amuse.android.ui.screens.navigation.streams.details.TrackStreamsViewModel;
import io.amuse.android.ui.screens.navigation.streams.details.TrackStreamsViewModel_Factory;
import io.amuse.android.ui.screens.navigation.upgrade.UpgradeFragment;
import io.amuse.android.ui.screens.navigation.upgrade.UpgradeViewModel;
import io.amuse.android.ui.screens.navigation.upgrade.UpgradeViewModel_Factory;
import io.amuse.android.ui.screens.release_builder.RBActivity;
import io.amuse.android.ui.screens.release_builder.RBActivityViewModel;
import io.amuse.android.ui.screens.release_builder.RBActivityViewModel_Factory;
import io.amuse.android.ui.screens.release_builder.RBDateCalculator;
import io.amuse.android.ui.screens.release_builder.contributors.AddPersonViewModel;
import io.amuse.android.ui.screens.release_builder.contributors.AddPersonViewModel_Factory;
import io.amuse.android.ui.screens.release_builder.contributors.RBArtistAddFragment;
import io.amuse.android.ui.screens.release_builder.contributors.RBArtistEditFragment;
import io.amuse.android.ui.screens.release_builder.contributors.RBContributorEditViewModel;
import io.amuse.android.ui.screens.release_builder.contributors.RBContributorEditViewModel_Factory;
import io.amuse.android.ui.screens.release_builder.contributors.RBContributorViewModel;
import io.amuse.android.ui.screens.release_builder.contributors.RBContributorViewModel_Factory;
import io.amuse.android.ui.screens.release_builder.contributors.RBPersonAddFragment;
import io.amuse.android.ui.screens.release_builder.contributors.RBWriterFragment;
import io.amuse.android.ui.screens.release_builder.contributors.RBWriterViewModel;
import io.amuse.android.ui.screens.release_builder.contributors.RBWriterViewModel_Factory;
import io.amuse.android.ui.screens.release_builder.contributors.SpotifyResultsFragment;
import io.amuse.android.ui.screens.release_builder.contributors.SpotifyResultsViewModel;
import io.amuse.android.ui.screens.release_builder.contributors.SpotifyResultsViewModel_Factory;
import io.amuse.android.ui.screens.release_builder.dialogs.RBLanguagePickerDialog;
import io.amuse.android.ui.screens.release_builder.dialogs.RBLanguagePickerDialog_MembersInjector;
import io.amuse.android.ui.screens.release_builder.distribution.RBDistributionFragment;
import io.amuse.android.ui.screens.release_builder.distribution.countries.RBCountriesActivity;
import io.amuse.android.ui.screens.release_builder.distribution.countries.RBCountriesViewModel;
import io.amuse.android.ui.screens.release_builder.distribution.countries.RBCountriesViewModel_Factory;
import io.amuse.android.ui.screens.release_builder.distribution.stores.RBStoresActivity;
import io.amuse.android.ui.screens.release_builder.distribution.stores.RBStoresActivity_MembersInjector;
import io.amuse.android.ui.screens.release_builder.distribution.stores.RBStoresViewModel;
import io.amuse.android.ui.screens.release_builder.distribution.stores.RBStoresViewModel_Factory;
import io.amuse.android.ui.screens.release_builder.edit.RBReleaseEditFragment;
import io.amuse.android.ui.screens.release_builder.edit.RBReleaseEditViewModel;
import io.amuse.android.ui.screens.release_builder.edit.RBReleaseEditViewModel_Factory;
import io.amuse.android.ui.screens.release_builder.release.RBDetailsFragment;
import io.amuse.android.ui.screens.release_builder.release.RBGenreFragment;
import io.amuse.android.ui.screens.release_builder.release.RBGenreFragment_MembersInjector;
import io.amuse.android.ui.screens.release_builder.release.RBReleaseViewModel;
import io.amuse.android.ui.screens.release_builder.release.RBReleaseViewModel_Factory;
import io.amuse.android.ui.screens.release_builder.release.track.RBTrackFragment;
import io.amuse.android.ui.screens.release_builder.release.track.RBTrackViewModel;
import io.amuse.android.ui.screens.release_builder.release.track.RBTrackViewModel_Factory;
import io.amuse.android.ui.screens.release_builder.splits.RBSplitsFragment;
import io.amuse.android.ui.screens.release_builder.splits.RBSplitsTrackFragment;
import io.amuse.android.ui.screens.release_builder.splits.RBSplitsTrackViewModel;
import io.amuse.android.ui.screens.release_builder.splits.RBSplitsTrackViewModel_Factory;
import io.amuse.android.ui.screens.release_builder.splits.dialogs.RBSplitsSelectUsersDialog;
import io.amuse.android.ui.screens.release_details.ReleaseDetailsActivity;
import io.amuse.android.ui.screens.release_details.ReleaseDetailsViewModel;
import io.amuse.android.ui.screens.release_details.ReleaseDetailsViewModel_Factory;
import io.amuse.android.ui.screens.release_details.track.TrackDetailsActivity;
import io.amuse.android.ui.screens.release_details.track.TrackDetailsViewModel;
import io.amuse.android.ui.screens.release_details.track.TrackDetailsViewModel_Factory;
import io.amuse.android.ui.screens.splash.SplashActivity;
import io.amuse.android.ui.screens.splash.SplashActivity_MembersInjector;
import io.amuse.android.ui.screens.upgrading.UpgradingActivity;
import io.amuse.android.ui.screens.upgrading.UpgradingViewModel;
import io.amuse.android.ui.screens.upgrading.UpgradingViewModel_Factory;
import io.amuse.android.ui.screens.upgrading.disclaimer.DisclaimerActivity;
import io.amuse.android.ui.screens.upgrading.disclaimer.DisclaimerViewModel;
import io.amuse.android.ui.screens.upgrading.disclaimer.DisclaimerViewModel_Factory;
import io.amuse.android.ui.screens.upsell.UpsellActivity;
import io.amuse.android.ui.screens.upsell.UpsellFragment;
import io.amuse.android.ui.screens.upsell.UpsellFragment_MembersInjector;
import io.amuse.android.ui.screens.upsell.UpsellSubscriptionAdapter;
import io.amuse.android.ui.screens.upsell.UpsellViewModel;
import io.amuse.android.ui.screens.upsell.UpsellViewModel_Factory;
import io.amuse.android.ui.screens.upsell.payment.UpsellPaymentActivity;
import io.amuse.android.ui.screens.upsell.payment.UpsellPaymentViewModel;
import io.amuse.android.ui.screens.upsell.payment.UpsellPaymentViewModel_Factory;
import io.amuse.android.ui.screens.upsell.signup.UpsellSignupFragment;
import io.amuse.android.ui.screens.wallet.MonthlyStatementFragment;
import io.amuse.android.ui.screens.wallet.TransactionHistoryFragment;
import io.amuse.android.ui.screens.wallet.WalletActivity;
import io.amuse.android.ui.screens.wallet.WalletFragment;
import io.amuse.android.ui.screens.wallet.WalletViewModel;
import io.amuse.android.ui.screens.wallet.WalletViewModel_Factory;
import io.amuse.android.ui.screens.wallet.onboarding.OnboardingActivity;
import io.amuse.android.ui.screens.wallet.onboarding.OnboardingViewModel;
import io.amuse.android.ui.screens.wallet.onboarding.OnboardingViewModel_Factory;
import io.amuse.android.ui.screens.wallet.withdraw.WithdrawActivity;
import io.amuse.android.ui.screens.wallet.withdraw.WithdrawAdvancePreviewFragment;
import io.amuse.android.ui.screens.wallet.withdraw.WithdrawFragment;
import io.amuse.android.ui.screens.wallet.withdraw.WithdrawViewModel;
import io.amuse.android.ui.screens.wallet.withdraw.WithdrawViewModel_Factory;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Each DaggerAppComponent keeps its own DoubleCheck caches, so objects shared inside one
 * component, such as the database, the HTTP client or the Bus, are not shared with a second
 * component built the same way.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Not wrapped in DoubleCheck, so each get() calls the ApiModule method again; it feeds both the
   * API URL provider and the OkHttp client provider.
   */
  private Provider<Context> providesContext$app_prodReleaseProvider;

  /**
   * Unscoped, so the URL is computed again on each get(). The Retrofit provider reads it only
   * once, when Retrofit is first built, while DebugViewModel receives this provider itself and can
   * read it again later.
   */
  private Provider<String> providesApiUrlProvider;

  /**
   * The one App instance for this component; the preference helper, S3 client, transfer utility,
   * both transfer services, track upload repository, Google API client, analytics, init repository
   * and every NetworkEvents built in getNetworkEvents are created from it.
   */
  private Provider<App> providesApp$app_prodReleaseProvider;

  /**
   * Cached preference helper created from the App; the HTTP client, several repositories, many
   * view models and the splash and deep-link activities all receive this same instance.
   */
  private Provider<PreferenceHelper> providesPreferenceHelper$app_prodReleaseProvider;

  /**
   * Cached OkHttpClient built from the ApiModule context and the preference helper; Retrofit is
   * its only consumer in this graph.
   */
  private Provider<OkHttpClient> providesOkttpClientProvider;

  private Provider<Gson> providesGsonProvider;

  /**
   * Cached Retrofit built from URL, client and Gson. Because the ApiService is created from it
   * once, a different result from the URL provider later does not reach the ApiService already in
   * use.
   */
  private Provider<Retrofit> providesRetrofitProvider;

  /**
   * Cached API service; most repositories and many view models take this provider and so share one
   * instance, and getApiService returns the same object.
   */
  private Provider<ApiService> providesApiServiceProvider;

  /**
   * One Room database per component; each DAO provider is a cached RoomModule call on this
   * instance, and the user repository, AccountViewModel and DebugViewModel also receive the
   * database itself.
   */
  private Provider<AmuseDatabase> providesRoomDatabaseProvider;

  private Provider<StoreDao> providesStoreDaoProvider;

  private Provider<StoreMapper> providesStoreMapperProvider;

  /**
   * Kept as a field, unlike the ApiModule, because getStoreRepository, getGenreRepository,
   * getLanguageRepository and getUserRepository call RoomModule methods directly after
   * construction.
   */
  private final RoomModule roomModule;

  /**
   * Kept for the direct AppModule calls in getNetworkEvents, getDateCalculator and
   * getFirebaseVariables, which run after construction.
   */
  private final AppModule appModule;

  private Provider<GenreDao> providesGenreDaoProvider;

  private Provider<GenreMapper> providersGenreMapperProvider;

  private Provider<LanguageDao> providesLanguagekDaoProvider;

  private Provider<LanguageMapper> providesLanguageMapperProvider;

  private Provider<ArtistDao> providesArtistDaoProvider;

  private Provider<ArtistMapper> providesArtistMapperProvider;

  /**
   * Unscoped: the component keeps no ArtistRepository, so every view model built through this
   * provider triggers a new module call, while the DAO, mapper, API service and preference helper
   * passed in are the cached ones.
   */
  private Provider<ArtistRepository> providesArtistRepositoryProvider;

  private Provider<RBContributorViewModel> rBContributorViewModelProvider;

  private Provider<SpotifyArtistDao> providesSpotifyArtistDaoProvider;

  private Provider<SpotifyArtistMapper> providesSpotifyArtistMapperProvider;

  private Provider<SpotifyArtistRepository> providesSpotifyArtistRepositoryProvider;

  private Provider<SpotifyResultsViewModel> spotifyResultsViewModelProvider;

  private Provider<InvitesDeeplinkViewModel> invitesDeeplinkViewModelProvider;

  private Provider<UserDao> providesUserDaoProvider;

  private Provider<UserMapper> providesUserMapperProvider;

  /**
   * Unscoped like most repositories here; getUserRepository assembles another instance outside
   * this provider from the same dependencies.
   */
  private Provider<UserRepository> providesUserRepositoryProvider;

  private Provider<RoleDao> providedTeamMemberDaoProvider;

  private Provider<RoleMapper> providesRoleMapperProvider;

  private Provider<InvitationDao> providedInvitationDaoProvider;

  private Provider<InvitationMapper> providesInvitationMapperProvider;

  private Provider<TeamRepository> providesTeamRepositoryProvider;

  private Provider<ReleaseDao> providedReleaseDaoProvider;

  private Provider<TrackDao> providesTrackDaoProvider;

  private Provider<ReleaseMapper> providesReleaseMapperProvider;

  private Provider<TrackMapper> providesTrackMapperProvider;

  private Provider<ReleaseRepository> providesReleaseRepositoryProvider;

  private Provider<StreamsDao> providedStreamsDaoProvider;

  private Provider<StreamsSummaryProviderMapper> providesStreamsSummaryProviderMapperProvider;

  private Provider<StreamsSummaryMapper> providesStreamsSummaryMapperProvider;

  private Provider<StreamsMapper> providesStreamsMapperProvider;

  private Provider<DateStreamsMapper> providesDateStreamsMapperProvider;

  private Provider<TracksStreamsSummaryMapper> providesTracksStreamsSummaryMapperProvider;

  private Provider<CountryStreamsSummaryMapper> providesCountryStreamsSummaryMapperProvider;

  private Provider<CountriesStreamsSummaryMapper> providesCountriesStreamsSummaryMapperProvider;

  private Provider<StreamsOverviewMapper> providesStreamsOverviewMapperProvider;

  /**
   * Built through the class's own constructor factory rather than a RoomModule method; each get()
   * combines the API service, streams DAO, streams overview mapper and whatever the release
   * repository provider returns at that moment.
   */
  private Provider<StreamsRepository> streamsRepositoryProvider;

  private Provider<FirebaseRemoteConfig> providesFirebaseRemoteConfigProvider;

  private Provider<PreferenceDao> providesPreferencesDaoProvider;

  private Provider<PreferenceRepository> providesPreferencesRepositoryProvider;

  private Provider<AppsflyerRepository> appsflyerRepositoryProvider;

  /**
   * Unlike most repositories this one is wrapped in DoubleCheck, so the navigation, upsell and
   * upgrading view models share one billing repository.
   */
  private Provider<GooglePlayBillingRepository> providesGooglePlayBillingRepositoryProvider;

  private Provider<NavigationViewModel> navigationViewModelProvider;

  private Provider<ArtistInfoViewModel> artistInfoViewModelProvider;

  private Provider<AddTeamMemberViewModel> addTeamMemberViewModelProvider;

  private Provider<RelatedUserDao> providedRelatedUserDaoProvider;

  private Provider<RelatedUserMapper> providesRelatedUserMapperProvider;

  private Provider<RelatedUserRepository> providesRelatedUserRepositoryProvider;

  private Provider<AmazonS3> providesAmazonS3Provider;

  private Provider<TransferUtility> providesTransferUtilityProvider;

  /**
   * One Bus per component, passed to both transfer services, the init repository, the
   * RBReleaseViewModel, RBReleaseEditViewModel and AccountViewModel providers, and to
   * ConnectivityView along with its NetworkEvents.
   */
  private Provider<Bus> providesBus$app_prodReleaseProvider;

  /**
   * Cached cover-art transfer service over the App, TransferUtility, ApiService, Bus and AmazonS3
   * instances; RBReleaseViewModel and RBReleaseEditViewModel receive the same object.
   */
  private Provider<CoverArtFileTransferService> providesCoverArtUploadService$app_prodReleaseProvider;

  private Provider<StoreRepository> providesStoreRepositoryProvider;

  private Provider<FirebaseVariables> providesFirebaseVariablesProvider;

  /**
   * Unscoped: each get() makes a new RBDateCalculator over a new FirebaseVariables, both resting
   * on the one cached FirebaseRemoteConfig.
   */
  private Provider<RBDateCalculator> providesReleaseDateCalculatorProvider;

  private Provider<RBReleaseViewModel> rBReleaseViewModelProvider;

  /**
   * Cached upload repository created from the App and TransferUtility; RBTrackViewModel is its
   * only consumer.
   */
  private Provider<RBTrackUploadRepository> providesRBTrackUploadRepositoryProvider;

  private Provider<RBTrackViewModel> rBTrackViewModelProvider;

  private Provider<RBWriterViewModel> rBWriterViewModelProvider;

  private Provider<CreateArtistViewModel> createArtistViewModelProvider;

  private Provider<ReleaseDetailsViewModel> releaseDetailsViewModelProvider;

  private Provider<ReleaseSplitsDao> providesReleaseSplitsDaoProvider;

  private Provider<ReleaseSplitsInviteMapper> providesReleaseSplitsInviteMapperProvider;

  private Provider<ReleaseSplitsMapper> providesReleaseSplitsMapperProvider;

  private Provider<ReleaseSplitsRepository> providesReleaseSplitsRepositoryProvider;

  private Provider<TrackDetailsViewModel> trackDetailsViewModelProvider;

  private Provider<RBReleaseEditViewModel> rBReleaseEditViewModelProvider;

  private Provider<TopTracksViewModel> topTracksViewModelProvider;

  private Provider<TrackStreamsDao> providedTrackStreamsDaoProvider;

  private Provider<TrackStreamsOverviewMapper> providesTrackStreamsOverviewMapperProvider;

  private Provider<TrackStreamsRepository> trackStreamsRepositoryProvider;

  private Provider<TrackStreamsViewModel> trackStreamsViewModelProvider;

  private Provider<RBStoresViewModel> rBStoresViewModelProvider;

  private Provider<EmailVerifyViewModel> emailVerifyViewModelProvider;

  private Provider<SplitsDao> providesSplitsDaoProvider;

  private Provider<SplitsMapper> providesSplitsMapperProvider;

  private Provider<SplitsRepository> providesSplitsRepositoryProvider;

  private Provider<ProfileImageTransferService> providesProfileImageTransferService$app_prodReleaseProvider;

  private Provider<GoogleApiClient> providesGoogleApiClient$app_prodReleaseProvider;

  private Provider<AppAnalytics> providesAppAnalyticsProvider;

  private Provider<AccountViewModel> accountViewModelProvider;

  private Provider<WalletViewModel> walletViewModelProvider;

  private Provider<AccountSplitsViewModel> accountSplitsViewModelProvider;

  private Provider<DebugViewModel> debugViewModelProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<SignupViewModel> signupViewModelProvider;

  private Provider<WithdrawViewModel> withdrawViewModelProvider;

  private Provider<RBSplitsModelMapper> providesRBSplitsMapperProvider;

  private Provider<RBSplitsTrackViewModel> rBSplitsTrackViewModelProvider;

  private Provider<UpsellViewModel> upsellViewModelProvider;

  private Provider<UpsellPaymentViewModel> upsellPaymentViewModelProvider;

  private Provider<UpgradingViewModel> upgradingViewModelProvider;

  /**
   * Map from view model class to the provider that builds it, filled with 39 entries in
   * initialize2; it is the only input of the ViewModelProviderFactory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * The one ViewModelProviderFactory of the component; nearly every private inject method hands
   * this same object to the screen it fills.
   */
  private Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider;

  /**
   * Cached InitRepository, injected only into App.
   */
  private Provider<InitRepository> providesInitRepositoryProvider;

  /**
   * Private, so only Builder.build can call it, and build has already rejected any missing module.
   * Only the room and app modules are stored, because the ApiModule is needed only while the
   * providers are wired.
   */
  private DaggerAppComponent(RoomModule roomModuleParam, ApiModule apiModuleParam, AppModule appModuleParam) {
    this.roomModule = roomModuleParam;
    this.appModule = appModuleParam;
    // Order matters: initialize2 reads provider fields that initialize assigns, so running it
    // first would put null providers into the view model map.
    initialize(roomModuleParam, apiModuleParam, appModuleParam);
    initialize2(roomModuleParam, apiModuleParam, appModuleParam);
  }

  /**
   * Entry point for construction; all three module setters must be called on the returned Builder
   * before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls the RoomModule method afresh on every call and keeps no copy, so each caller gets its
   * own StoreRepository; the API service, store DAO and store mapper passed in are the cached
   * instances. Only injectDataSyncService uses it, separately from
   * providesStoreRepositoryProvider.
   */
  private StoreRepository getStoreRepository() {
    return RoomModule_ProvidesStoreRepositoryFactory.proxyProvidesStoreRepository(
        roomModule,
        providesApiServiceProvider.get(),
        providesStoreDaoProvider.get(),
        providesStoreMapperProvider.get());
  }

  /**
   * Builds a GenreRepository on each call from the cached API service, genre DAO and genre mapper;
   * DataSyncService and RBGenreFragment each receive their own repository object.
   */
  private GenreRepository getGenreRepository() {
    return RoomModule_ProvidesGenreRepositoryFactory.proxyProvidesGenreRepository(
        roomModule,
        providesApiServiceProvider.get(),
        providesGenreDaoProvider.get(),
        providersGenreMapperProvider.get());
  }

  /**
   * Same pattern for languages: DataSyncService and RBLanguagePickerDialog each receive a separate
   * LanguageRepository built over the same cached DAO and mapper.
   */
  private LanguageRepository getLanguageRepository() {
    return RoomModule_ProvidesLanguageRepositoryFactory.proxyProvidesLanguageRepository(
        roomModule,
        providesApiServiceProvider.get(),
        providesLanguagekDaoProvider.get(),
        providesLanguageMapperProvider.get());
  }

  /**
   * Calls the AppModule method on every call with the cached App and Bus; only
   * injectConnectivityView uses it, so each ConnectivityView gets its own NetworkEvents while
   * sharing the Bus.
   */
  private NetworkEvents getNetworkEvents() {
    return AppModule_ProvidesNetworkEventsFactory.proxyProvidesNetworkEvents(
        appModule, providesApp$app_prodReleaseProvider.get(), providesBus$app_prodReleaseProvider.get());
  }

  /**
   * Assigns the provider fields for networking, the database, DAOs, mappers, repositories and most
   * view models. Statements are ordered so each provider field is set before a later factory
   * receives it; for example the release repository provider exists before the streams repository
   * and navigation view model providers take it. Moving a line above the assignment of a field it
   * reads would hand that factory a null provider, which fails only later at get(). Creating these
   * providers builds none of the objects; those appear on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final RoomModule roomModuleParam, final ApiModule apiModuleParam, final AppModule appModuleParam) {
    // The Context comes from ApiModule, not from the App provider; it is unscoped, so the module
    // method runs again whenever a consumer calls get().
    this.providesContext$app_prodReleaseProvider = ApiModule_ProvidesContext$app_prodReleaseFactory.create(apiModuleParam);
    this.providesApiUrlProvider = ApiModule_ProvidesApiUrlFactory.create(apiModuleParam, providesContext$app_prodReleaseProvider);
    // DoubleCheck makes this the single App instance of the component, which most AppModule-backed
    // providers below depend on.
    this.providesApp$app_prodReleaseProvider =
        DoubleCheck.provider(AppModule_ProvidesApp$app_prodReleaseFactory.create(appModuleParam));
    this.providesPreferenceHelper$app_prodReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvidesPreferenceHelper$app_prodReleaseFactory.create(
                appModuleParam, providesApp$app_prodReleaseProvider));
    // The HTTP client needs the context and the preference helper, so both providers are assigned
    // above this line.
    this.providesOkttpClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesOkttpClientFactory.create(
                apiModuleParam,
                providesContext$app_prodReleaseProvider,
                providesPreferenceHelper$app_prodReleaseProvider));
    this.providesGsonProvider =
        DoubleCheck.provider(ApiModule_ProvidesGsonFactory.create(apiModuleParam));
    // Retrofit joins URL, client and Gson; because it is cached, the URL it uses is the one read
    // at its first get().
    this.providesRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesRetrofitFactory.create(
                apiModuleParam,
                providesApiUrlProvider,
                providesOkttpClientProvider,
                providesGsonProvider));
    this.providesApiServiceProvider =
        DoubleCheck.provider(ApiModule_ProvidesApiServiceFactory.create(apiModuleParam, providesRetrofitProvider));
    // Takes only the RoomModule; every DAO provider after it wraps a RoomModule call on this
    // single database and is itself cached, so each DAO type exists once per component.
    this.providesRoomDatabaseProvider = DoubleCheck.provider(RoomModule_ProvidesRoomDatabaseFactory.create(roomModuleParam));
    this.providesStoreDaoProvider =
        DoubleCheck.provider(RoomModule_ProvidesStoreDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.providesStoreMapperProvider = DoubleCheck.provider(RoomModule_ProvidesStoreMapperFactory.create(roomModuleParam));
    this.providesGenreDaoProvider =
        DoubleCheck.provider(RoomModule_ProvidesGenreDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.providersGenreMapperProvider = DoubleCheck.provider(RoomModule_ProvidersGenreMapperFactory.create(roomModuleParam));
    this.providesLanguagekDaoProvider =
        DoubleCheck.provider(RoomModule_ProvidesLanguagekDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.providesLanguageMapperProvider = DoubleCheck.provider(RoomModule_ProvidesLanguageMapperFactory.create(roomModuleParam));
    this.providesArtistDaoProvider =
        DoubleCheck.provider(RoomModule_ProvidesArtistDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.providesArtistMapperProvider = DoubleCheck.provider(RoomModule_ProvidesArtistMapperFactory.create(roomModuleParam));
    // Unscoped repository provider over the cached API service, artist DAO, artist mapper and
    // preference helper; the contributor and Spotify results view model providers below take it,
    // so it is assigned before them.
    this.providesArtistRepositoryProvider =
        RoomModule_ProvidesArtistRepositoryFactory.create(
            roomModuleParam,
            providesApiServiceProvider,
            providesArtistDaoProvider,
            providesArtistMapperProvider,
            providesPreferenceHelper$app_prodReleaseProvider);
    // View model providers here are plain constructor factories and are not cached: each get()
    // builds a new view model from whatever its dependency providers return at that moment.
    this.rBContributorViewModelProvider =
        RBContributorViewModel_Factory.create(providesArtistRepositoryProvider, providesApiServiceProvider);
    this.providesSpotifyArtistDaoProvider =
        DoubleCheck.provider(RoomModule_ProvidesSpotifyArtistDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.providesSpotifyArtistMapperProvider =
        DoubleCheck.provider(RoomModule_ProvidesSpotifyArtistMapperFactory.create(roomModuleParam));
    // The Spotify artist repository uses its own cached DAO and mapper; SpotifyResultsViewModel
    // combines it with the artist repository.
    this.providesSpotifyArtistRepositoryProvider =
        RoomModule_ProvidesSpotifyArtistRepositoryFactory.create(
            roomModuleParam,
            providesApiServiceProvider,
            providesSpotifyArtistDaoProvider,
            providesSpotifyArtistMapperProvider);
    this.spotifyResultsViewModelProvider =
        SpotifyResultsViewModel_Factory.create(
            providesSpotifyArtistRepositoryProvider, providesArtistRepositoryProvider);
    this.invitesDeeplinkViewModelProvider =
        InvitesDeeplinkViewModel_Factory.create(providesPreferenceHelper$app_prodReleaseProvider);
    this.providesUserDaoProvider =
        DoubleCheck.provider(RoomModule_ProvidesUserDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    // Not wrapped in DoubleCheck, unlike most mappers here, so the component keeps no UserMapper;
    // getUserRepository calls the module method directly to the same effect.
    this.providesUserMapperProvider = RoomModule_ProvidesUserMapperFactory.create(roomModuleParam);
    // The user repository takes the database itself in addition to its DAO, so it receives
    // providesRoomDatabaseProvider directly.
    this.providesUserRepositoryProvider =
        RoomModule_ProvidesUserRepositoryFactory.create(
            roomModuleParam,
            providesApiServiceProvider,
            providesUserDaoProvider,
            providesUserMapperProvider,
            providesPreferenceHelper$app_prodReleaseProvider,
            providesRoomDatabaseProvider);
    this.providedTeamMemberDaoProvider =
        DoubleCheck.provider(RoomModule_ProvidedTeamMemberDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.providesRoleMapperProvider = DoubleCheck.provider(RoomModule_ProvidesRoleMapperFactory.create(roomModuleParam));
    this.providedInvitationDaoProvider =
        DoubleCheck.provider(RoomModule_ProvidedInvitationDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.providesInvitationMapperProvider =
        DoubleCheck.provider(RoomModule_ProvidesInvitationMapperFactory.create(roomModuleParam));
    // The team repository is assembled from two DAO and mapper pairs plus the API service and
    // preference helper; all four DAO and mapper providers are assigned just above it.
    this.providesTeamRepositoryProvider =
        RoomModule_ProvidesTeamRepositoryFactory.create(
            roomModuleParam,
            providesApiServiceProvider,
            providesPreferenceHelper$app_prodReleaseProvider,
            providedTeamMemberDaoProvider,
            providesRoleMapperProvider,
            providedInvitationDaoProvider,
            providesInvitationMapperProvider);
    this.providedReleaseDaoProvider =
        DoubleCheck.provider(RoomModule_ProvidedReleaseDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.providesTrackDaoProvider =
        DoubleCheck.provider(RoomModule_ProvidesTrackDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.providesReleaseMapperProvider =
        DoubleCheck.provider(RoomModule_ProvidesReleaseMapperFactory.create(roomModuleParam));
    this.providesTrackMapperProvider = DoubleCheck.provider(RoomModule_ProvidesTrackMapperFactory.create(roomModuleParam));
    // The release repository provider is read by the streams and track streams repositories and by
    // the navigation, release builder, details, edit and wallet view models, so it is wired before
    // all of them.
    this.providesReleaseRepositoryProvider =
        RoomModule_ProvidesReleaseRepositoryFactory.create(
            roomModuleParam,
            providesPreferenceHelper$app_prodReleaseProvider,
            providesApiServiceProvider,
            providedReleaseDaoProvider,
            providesTrackDaoProvider,
            providesReleaseMapperProvider,
            providesTrackMapperProvider);
    this.providedStreamsDaoProvider =
        DoubleCheck.provider(RoomModule_ProvidedStreamsDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    // The summary-provider mapper feeds both the streams summary mapper and the tracks summary
    // mapper, so it is created first; because it is cached, both receive the same instance.
    this.providesStreamsSummaryProviderMapperProvider =
        DoubleCheck.provider(RoomModule_ProvidesStreamsSummaryProviderMapperFactory.create(roomModuleParam));
    this.providesStreamsSummaryMapperProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesStreamsSummaryMapperFactory.create(
                roomModuleParam, providesStreamsSummaryProviderMapperProvider));
    // The streams mapper is created before the date streams mapper, which is built on it.
    this.providesStreamsMapperProvider = DoubleCheck.provider(RoomModule_ProvidesStreamsMapperFactory.create(roomModuleParam));
    this.providesDateStreamsMapperProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesDateStreamsMapperFactory.create(roomModuleParam, providesStreamsMapperProvider));
    this.providesTracksStreamsSummaryMapperProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesTracksStreamsSummaryMapperFactory.create(
                roomModuleParam, providesStreamsSummaryProviderMapperProvider));
    this.providesCountryStreamsSummaryMapperProvider =
        DoubleCheck.provider(RoomModule_ProvidesCountryStreamsSummaryMapperFactory.create(roomModuleParam));
    this.providesCountriesStreamsSummaryMapperProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesCountriesStreamsSummaryMapperFactory.create(
                roomModuleParam, providesCountryStreamsSummaryMapperProvider));
    // The overview mapper composes four sub-mappers. The same four cached instances also feed
    // providesTrackStreamsOverviewMapperProvider, which, unlike this one, is not cached.
    this.providesStreamsOverviewMapperProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesStreamsOverviewMapperFactory.create(
                roomModuleParam,
                providesStreamsSummaryMapperProvider,
                providesDateStreamsMapperProvider,
                providesTracksStreamsSummaryMapperProvider,
                providesCountriesStreamsSummaryMapperProvider));
    // Unscoped, and the release repository provider it takes is unscoped too, so each new
    // StreamsRepository also triggers a new release repository call.
    this.streamsRepositoryProvider =
        StreamsRepository_Factory.create(
            providesApiServiceProvider,
            providedStreamsDaoProvider,
            providesStreamsOverviewMapperProvider,
            providesReleaseRepositoryProvider);
    // One FirebaseRemoteConfig per component; FirebaseVariables, hence the date calculator, plus
    // NavigationViewModel and InitRepository all read this instance.
    this.providesFirebaseRemoteConfigProvider =
        DoubleCheck.provider(AppModule_ProvidesFirebaseRemoteConfigFactory.create(appModuleParam));
    this.providesPreferencesDaoProvider =
        DoubleCheck.provider(RoomModule_ProvidesPreferencesDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    // The preferences repository is the one repository here built without the API service, only
    // from its DAO and the preference helper.
    this.providesPreferencesRepositoryProvider =
        RoomModule_ProvidesPreferencesRepositoryFactory.create(
            roomModuleParam, providesPreferencesDaoProvider, providesPreferenceHelper$app_prodReleaseProvider);
    // Has its own constructor factory and needs only the API service; NavigationViewModel is its
    // only consumer.
    this.appsflyerRepositoryProvider = AppsflyerRepository_Factory.create(providesApiServiceProvider);
    this.providesGooglePlayBillingRepositoryProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesGooglePlayBillingRepositoryFactory.create(
                apiModuleParam, providesApiServiceProvider));
    // NavigationViewModel takes eleven dependencies. Each new instance triggers fresh provider
    // calls for the user, artist, team, release, streams, preferences and Appsflyer repositories,
    // since none of those is cached. The preference helper, API service, remote config and billing
    // repository are shared.
    this.navigationViewModelProvider =
        NavigationViewModel_Factory.create(
            providesPreferenceHelper$app_prodReleaseProvider,
            providesApiServiceProvider,
            providesUserRepositoryProvider,
            providesArtistRepositoryProvider,
            providesTeamRepositoryProvider,
            providesReleaseRepositoryProvider,
            streamsRepositoryProvider,
            providesFirebaseRemoteConfigProvider,
            providesPreferencesRepositoryProvider,
            appsflyerRepositoryProvider,
            providesGooglePlayBillingRepositoryProvider);
    this.artistInfoViewModelProvider =
        ArtistInfoViewModel_Factory.create(providesTeamRepositoryProvider, providesArtistRepositoryProvider);
    this.addTeamMemberViewModelProvider = AddTeamMemberViewModel_Factory.create(providesApiServiceProvider);
    this.providedRelatedUserDaoProvider =
        DoubleCheck.provider(RoomModule_ProvidedRelatedUserDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    // Unscoped like the user mapper, so the component caches no RelatedUserMapper and each related
    // user repository triggers a new module call for it.
    this.providesRelatedUserMapperProvider = RoomModule_ProvidesRelatedUserMapperFactory.create(roomModuleParam);
    this.providesRelatedUserRepositoryProvider =
        RoomModule_ProvidesRelatedUserRepositoryFactory.create(
            roomModuleParam,
            providesApiServiceProvider,
            providedRelatedUserDaoProvider,
            providesRelatedUserMapperProvider,
            providesPreferenceHelper$app_prodReleaseProvider);
    // S3 client created once from the App; the transfer utility below is built on top of it, and
    // both transfer services take both objects.
    this.providesAmazonS3Provider =
        DoubleCheck.provider(AppModule_ProvidesAmazonS3Factory.create(appModuleParam, providesApp$app_prodReleaseProvider));
    this.providesTransferUtilityProvider =
        DoubleCheck.provider(
            AppModule_ProvidesTransferUtilityFactory.create(
                appModuleParam, providesApp$app_prodReleaseProvider, providesAmazonS3Provider));
    // Assigned before the cover-art service that needs it; getNetworkEvents reads it only when
    // called, which is after construction.
    this.providesBus$app_prodReleaseProvider =
        DoubleCheck.provider(AppModule_ProvidesBus$app_prodReleaseFactory.create(appModuleParam));
    this.providesCoverArtUploadService$app_prodReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvidesCoverArtUploadService$app_prodReleaseFactory.create(
                appModuleParam,
                providesApp$app_prodReleaseProvider,
                providesTransferUtilityProvider,
                providesApiServiceProvider,
                providesBus$app_prodReleaseProvider,
                providesAmazonS3Provider));
    // This provider is separate from getStoreRepository; neither caches its result, and both use
    // the same store DAO, mapper and API service. RBReleaseViewModel and RBStoresViewModel take
    // this one.
    this.providesStoreRepositoryProvider =
        RoomModule_ProvidesStoreRepositoryFactory.create(
            roomModuleParam,
            providesApiServiceProvider,
            providesStoreDaoProvider,
            providesStoreMapperProvider);
    // Unscoped wrapper call over the cached remote config; the date calculator provider below
    // reads it, so it is created first.
    this.providesFirebaseVariablesProvider =
        AppModule_ProvidesFirebaseVariablesFactory.create(
            appModuleParam, providesFirebaseRemoteConfigProvider);
    this.providesReleaseDateCalculatorProvider =
        AppModule_ProvidesReleaseDateCalculatorFactory.create(
            appModuleParam, providesFirebaseVariablesProvider);
    // RBReleaseViewModel takes ten dependencies. The user, artist, release, related user and store
    // repositories and the date calculator are uncached provider calls. The preference helper,
    // cover-art service, API service and Bus are shared.
    this.rBReleaseViewModelProvider =
        RBReleaseViewModel_Factory.create(
            providesUserRepositoryProvider,
            providesArtistRepositoryProvider,
            providesReleaseRepositoryProvider,
            providesRelatedUserRepositoryProvider,
            providesPreferenceHelper$app_prodReleaseProvider,
            providesCoverArtUploadService$app_prodReleaseProvider,
            providesStoreRepositoryProvider,
            providesApiServiceProvider,
            providesReleaseDateCalculatorProvider,
            providesBus$app_prodReleaseProvider);
    // Wrapped in DoubleCheck, so all track view models use one upload repository and through it
    // the shared TransferUtility.
    this.providesRBTrackUploadRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvidesRBTrackUploadRepositoryFactory.create(
                appModuleParam, providesApp$app_prodReleaseProvider, providesTransferUtilityProvider));
    this.rBTrackViewModelProvider =
        RBTrackViewModel_Factory.create(
            providesUserRepositoryProvider,
            providesArtistRepositoryProvider,
            providesRBTrackUploadRepositoryProvider);
    this.rBWriterViewModelProvider = RBWriterViewModel_Factory.create(providesApiServiceProvider);
    this.createArtistViewModelProvider =
        CreateArtistViewModel_Factory.create(providesApiServiceProvider, providesArtistRepositoryProvider);
    // ReleaseDetailsViewModel combines the uncached user, release and artist repositories with the
    // shared API service.
    this.releaseDetailsViewModelProvider =
        ReleaseDetailsViewModel_Factory.create(
            providesUserRepositoryProvider,
            providesReleaseRepositoryProvider,
            providesArtistRepositoryProvider,
            providesApiServiceProvider);
    this.providesReleaseSplitsDaoProvider =
        DoubleCheck.provider(RoomModule_ProvidesReleaseSplitsDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.providesReleaseSplitsInviteMapperProvider =
        DoubleCheck.provider(RoomModule_ProvidesReleaseSplitsInviteMapperFactory.create(roomModuleParam));
    // The release-splits mapper depends on the invite mapper, so the invite mapper provider is
    // assigned first; both are cached.
    this.providesReleaseSplitsMapperProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesReleaseSplitsMapperFactory.create(
                roomModuleParam, providesReleaseSplitsInviteMapperProvider));
    this.providesReleaseSplitsRepositoryProvider =
        RoomModule_ProvidesReleaseSplitsRepositoryFactory.create(
            roomModuleParam,
            providesApiServiceProvider,
            providesReleaseSplitsDaoProvider,
            providesReleaseSplitsMapperProvider);
    // TrackDetailsViewModel reads both the release repository and the release splits repository.
    this.trackDetailsViewModelProvider =
        TrackDetailsViewModel_Factory.create(
            providesReleaseRepositoryProvider, providesReleaseSplitsRepositoryProvider);
    // RBReleaseEditViewModel shares the cover-art service, API service and Bus with
    // RBReleaseViewModel but triggers its own user repository, release repository and date
    // calculator calls.
    this.rBReleaseEditViewModelProvider =
        RBReleaseEditViewModel_Factory.create(
            providesUserRepositoryProvider,
            providesReleaseRepositoryProvider,
            providesCoverArtUploadService$app_prodReleaseProvider,
            providesApiServiceProvider,
            providesReleaseDateCalculatorProvider,
            providesBus$app_prodReleaseProvider);
    // TopTracksViewModel reuses the streams repository provider; TrackStreamsViewModel below uses
    // the separate track streams repository.
    this.topTracksViewModelProvider =
        TopTracksViewModel_Factory.create(
            providesPreferenceHelper$app_prodReleaseProvider, streamsRepositoryProvider);
    this.providedTrackStreamsDaoProvider =
        DoubleCheck.provider(RoomModule_ProvidedTrackStreamsDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    // Not cached, so each track streams repository triggers a new overview mapper call, though the
    // four sub-mappers passed in are the cached ones also used by the streams overview mapper.
    this.providesTrackStreamsOverviewMapperProvider =
        RoomModule_ProvidesTrackStreamsOverviewMapperFactory.create(
            roomModuleParam,
            providesStreamsSummaryMapperProvider,
            providesDateStreamsMapperProvider,
            providesTracksStreamsSummaryMapperProvider,
            providesCountriesStreamsSummaryMapperProvider);
    // Mirrors the streams repository wiring with the track streams DAO and mapper; it also takes
    // the release repository provider.
    this.trackStreamsRepositoryProvider =
        TrackStreamsRepository_Factory.create(
            providesApiServiceProvider,
            providedTrackStreamsDaoProvider,
            providesTrackStreamsOverviewMapperProvider,
            providesReleaseRepositoryProvider);
    this.trackStreamsViewModelProvider =
        TrackStreamsViewModel_Factory.create(
            providesPreferenceHelper$app_prodReleaseProvider, trackStreamsRepositoryProvider);
    this.rBStoresViewModelProvider =
        RBStoresViewModel_Factory.create(providesStoreRepositoryProvider, providesUserRepositoryProvider);
    this.emailVerifyViewModelProvider =
        EmailVerifyViewModel_Factory.create(providesUserRepositoryProvider, providesApiServiceProvider);
    this.providesSplitsDaoProvider =
        DoubleCheck.provider(RoomModule_ProvidesSplitsDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.providesSplitsMapperProvider = DoubleCheck.provider(RoomModule_ProvidesSplitsMapperFactory.create(roomModuleParam));
    // The splits repository is built from its cached DAO and mapper; the account and account
    // splits view models take it.
    this.providesSplitsRepositoryProvider =
        RoomModule_ProvidesSplitsRepositoryFactory.create(
            roomModuleParam, providesApiServiceProvider, providesSplitsDaoProvider, providesSplitsMapperProvider);
    // Second transfer service with the same five dependencies as the cover-art one, yet a
    // separately cached object; AccountViewModel is its only consumer.
    this.providesProfileImageTransferService$app_prodReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvidesProfileImageTransferService$app_prodReleaseFactory.create(
                appModuleParam,
                providesApp$app_prodReleaseProvider,
                providesTransferUtilityProvider,
                providesApiServiceProvider,
                providesBus$app_prodReleaseProvider,
                providesAmazonS3Provider));
    // One GoogleApiClient per component, shared by the account, debug, login and signup view
    // models.
    this.providesGoogleApiClient$app_prodReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvidesGoogleApiClient$app_prodReleaseFactory.create(
                appModuleParam, providesApp$app_prodReleaseProvider));
    // AccountViewModel gets analytics through this provider and outside callers through
    // getAnalytics, so both see the same cached object.
    this.providesAppAnalyticsProvider =
        DoubleCheck.provider(AppModule_ProvidesAppAnalyticsFactory.create(appModuleParam, providesApp$app_prodReleaseProvider));
    // AccountViewModel takes ten dependencies, among them the database itself, analytics, the
    // Google API client, the profile image transfer service and the Bus.
    this.accountViewModelProvider =
        AccountViewModel_Factory.create(
            providesPreferenceHelper$app_prodReleaseProvider,
            providesApiServiceProvider,
            providesUserRepositoryProvider,
            providesArtistRepositoryProvider,
            providesSplitsRepositoryProvider,
            providesProfileImageTransferService$app_prodReleaseProvider,
            providesGoogleApiClient$app_prodReleaseProvider,
            providesRoomDatabaseProvider,
            providesAppAnalyticsProvider,
            providesBus$app_prodReleaseProvider);
    this.walletViewModelProvider =
        WalletViewModel_Factory.create(providesUserRepositoryProvider, providesReleaseRepositoryProvider);
    this.accountSplitsViewModelProvider =
        AccountSplitsViewModel_Factory.create(providesUserRepositoryProvider, providesSplitsRepositoryProvider);
    // DebugViewModel receives the unscoped URL provider rather than a resolved String, together
    // with the Google API client, database, preference helper and user repository.
    this.debugViewModelProvider =
        DebugViewModel_Factory.create(
            providesUserRepositoryProvider,
            providesApiUrlProvider,
            providesGoogleApiClient$app_prodReleaseProvider,
            providesRoomDatabaseProvider,
            providesPreferenceHelper$app_prodReleaseProvider);
    this.loginViewModelProvider =
        LoginViewModel_Factory.create(
            providesPreferenceHelper$app_prodReleaseProvider,
            providesApiServiceProvider,
            providesUserRepositoryProvider,
            providesGoogleApiClient$app_prodReleaseProvider);
    this.signupViewModelProvider =
        SignupViewModel_Factory.create(
            providesApiServiceProvider,
            providesUserRepositoryProvider,
            providesGoogleApiClient$app_prodReleaseProvider);
    this.withdrawViewModelProvider = WithdrawViewModel_Factory.create(providesUserRepositoryProvider);
    // Cached mapper used only by RBSplitsTrackViewModel.
    this.providesRBSplitsMapperProvider = DoubleCheck.provider(RoomModule_ProvidesRBSplitsMapperFactory.create(roomModuleParam));
    this.rBSplitsTrackViewModelProvider =
        RBSplitsTrackViewModel_Factory.create(
            providesUserRepositoryProvider,
            providesRelatedUserRepositoryProvider,
            providesArtistRepositoryProvider,
            providesRBSplitsMapperProvider);
    // Last provider set in this method; initialize2 continues with the remaining view models, the
    // map and the factory.
    this.upsellViewModelProvider =
        UpsellViewModel_Factory.create(
            providesApiServiceProvider,
            providesUserRepositoryProvider,
            providesGooglePlayBillingRepositoryProvider);
  }

  /**
   * Finishes the wiring and depends on initialize having run: the view model map reads twenty-six
   * provider fields assigned there, and the init repository provider reads the App, Bus and remote
   * config providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final RoomModule roomModuleParam, final ApiModule apiModuleParam, final AppModule appModuleParam) {
    // Both view model providers here are assigned before the map that refers to them.
    this.upsellPaymentViewModelProvider =
        UpsellPaymentViewModel_Factory.create(providesApiServiceProvider, providesUserRepositoryProvider);
    // Takes the same three providers as UpsellViewModel, including the shared billing repository.
    this.upgradingViewModelProvider =
        UpgradingViewModel_Factory.create(
            providesApiServiceProvider,
            providesUserRepositoryProvider,
            providesGooglePlayBillingRepositoryProvider);
    // The builder is given the expected size 39, matching the number of put calls below. Providers
    // held in typed fields are cast to raw Provider because, with Java's invariant generics, a
    // Provider of one view model type is not a Provider<ViewModel>. The eleven entries created
    // inline through a no-argument create() take no dependencies and have no field.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, Provider<ViewModel>>builder(39)
            .put(RBContributorViewModel.class, (Provider) rBContributorViewModelProvider)
            .put(SpotifyResultsViewModel.class, (Provider) spotifyResultsViewModelProvider)
            .put(AddPersonViewModel.class, AddPersonViewModel_Factory.create())
            .put(InvitesDeeplinkViewModel.class, (Provider) invitesDeeplinkViewModelProvider)
            .put(NavigationViewModel.class, (Provider) navigationViewModelProvider)
            .put(ArtistInfoViewModel.class, (Provider) artistInfoViewModelProvider)
            .put(AddTeamMemberViewModel.class, (Provider) addTeamMemberViewModelProvider)
            .put(RBReleaseViewModel.class, (Provider) rBReleaseViewModelProvider)
            .put(RBTrackViewModel.class, (Provider) rBTrackViewModelProvider)
            .put(RBContributorEditViewModel.class, RBContributorEditViewModel_Factory.create())
            .put(RBWriterViewModel.class, (Provider) rBWriterViewModelProvider)
            .put(CreateArtistViewModel.class, (Provider) createArtistViewModelProvider)
            .put(RBActivityViewModel.class, RBActivityViewModel_Factory.create())
            .put(ArtistlessViewModel.class, ArtistlessViewModel_Factory.create())
            .put(ReleasesViewModel.class, ReleasesViewModel_Factory.create())
            .put(ReleaseDetailsViewModel.class, (Provider) releaseDetailsViewModelProvider)
            .put(TrackDetailsViewModel.class, (Provider) trackDetailsViewModelProvider)
            .put(RBReleaseEditViewModel.class, (Provider) rBReleaseEditViewModelProvider)
            .put(StreamsViewModel.class, StreamsViewModel_Factory.create())
            .put(TopTracksViewModel.class, (Provider) topTracksViewModelProvider)
            .put(TrackStreamsViewModel.class, (Provider) trackStreamsViewModelProvider)
            .put(UpgradeViewModel.class, UpgradeViewModel_Factory.create())
            .put(RBStoresViewModel.class, (Provider) rBStoresViewModelProvider)
            .put(EmailVerifyViewModel.class, (Provider) emailVerifyViewModelProvider)
            .put(AccountViewModel.class, (Provider) accountViewModelProvider)
            .put(WalletViewModel.class, (Provider) walletViewModelProvider)
            .put(TermsViewModel.class, TermsViewModel_Factory.create())
            .put(AccountSplitsViewModel.class, (Provider) accountSplitsViewModelProvider)
            .put(DebugViewModel.class, (Provider) debugViewModelProvider)
            .put(RBCountriesViewModel.class, RBCountriesViewModel_Factory.create())
            .put(LoginViewModel.class, (Provider) loginViewModelProvider)
            .put(SignupViewModel.class, (Provider) signupViewModelProvider)
            .put(WithdrawViewModel.class, (Provider) withdrawViewModelProvider)
            .put(OnboardingViewModel.class, OnboardingViewModel_Factory.create())
            .put(RBSplitsTrackViewModel.class, (Provider) rBSplitsTrackViewModelProvider)
            .put(UpsellViewModel.class, (Provider) upsellViewModelProvider)
            .put(UpsellPaymentViewModel.class, (Provider) upsellPaymentViewModelProvider)
            .put(UpgradingViewModel.class, (Provider) upgradingViewModelProvider)
            .put(DisclaimerViewModel.class, DisclaimerViewModel_Factory.create())
            .build();
    // One factory for the whole component, built over the map provider; every view model screen
    // injected below receives this same object.
    this.viewModelProviderFactoryProvider =
        DoubleCheck.provider(
            ViewModelProviderFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Assigned last; it depends on the App, Bus and remote config providers from initialize.
    this.providesInitRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvidesInitRepositoryFactory.create(
                appModuleParam,
                providesApp$app_prodReleaseProvider,
                providesBus$app_prodReleaseProvider,
                providesFirebaseRemoteConfigProvider));
  }

  /**
   * Each public inject overload delegates to a private method for the same type and ignores the
   * returned instance. Java picks the overload from the argument's static type, so the caller must
   * pass the concrete type.
   */
  @Override
  public void inject(DataSyncService service) {
    injectDataSyncService(service);
  }

  @Override
  public void inject(RBGenreFragment fragment) {
    // Fills both the view model factory and a genre repository; see injectRBGenreFragment.
    injectRBGenreFragment(fragment);
  }

  @Override
  public void inject(RBArtistAddFragment fragment) {
    injectRBArtistAddFragment(fragment);
  }

  @Override
  public void inject(SpotifyResultsFragment fragment) {
    injectSpotifyResultsFragment(fragment);
  }

  @Override
  public void inject(RBPersonAddFragment fragment) {
    injectRBPersonAddFragment(fragment);
  }

  @Override
  public void inject(InvitesDeeplinkActivity activity) {
    injectInvitesDeeplinkActivity(activity);
  }

  @Override
  public void inject(NavigationActivity activity) {
    injectNavigationActivity(activity);
  }

  @Override
  public void inject(ArtistInfoFragment fragment) {
    injectArtistInfoFragment(fragment);
  }

  @Override
  public void inject(AddTeamMemberActivity activity) {
    injectAddTeamMemberActivity(activity);
  }

  @Override
  public void inject(RBDetailsFragment fragment) {
    injectRBDetailsFragment(fragment);
  }

  @Override
  public void inject(RBTrackFragment fragment) {
    injectRBTrackFragment(fragment);
  }

  @Override
  public void inject(RBSplitsFragment fragment) {
    injectRBSplitsFragment(fragment);
  }

  @Override
  public void inject(RBSplitsTrackFragment fragment) {
    injectRBSplitsTrackFragment(fragment);
  }

  @Override
  public void inject(RBDistributionFragment fragment) {
    injectRBDistributionFragment(fragment);
  }

  @Override
  public void inject(RBReleaseEditFragment fragment) {
    injectRBReleaseEditFragment(fragment);
  }

  @Override
  public void inject(RBActivity activity) {
    injectRBActivity(activity);
  }

  @Override
  public void inject(RBArtistEditFragment fragment) {
    injectRBArtistEditFragment(fragment);
  }

  @Override
  public void inject(RBWriterFragment fragment) {
    injectRBWriterFragment(fragment);
  }

  @Override
  public void inject(CreateArtistActivity activity) {
    injectCreateArtistActivity(activity);
  }

  @Override
  public void inject(RoleUpdateDialog dialog) {
    injectRoleUpdateDialog(dialog);
  }

  @Override
  public void inject(RemoveFromTeamDialog dialog) {
    injectRemoveFromTeamDialog(dialog);
  }

  @Override
  public void inject(ResendInvitationDialog dialog) {
    injectResendInvitationDialog(dialog);
  }

  @Override
  public void inject(SocialUpdateDialog dialog) {
    injectSocialUpdateDialog(dialog);
  }

  @Override
  public void inject(SplashActivity activity) {
    // Splash gets no view model factory, only the preference helper; see injectSplashActivity.
    injectSplashActivity(activity);
  }

  @Override
  public void inject(ArtistlessFragment fragment) {
    injectArtistlessFragment(fragment);
  }

  @Override
  public void inject(App app) {
    // Sets the init repository on the App; the first call builds that cached object together with
    // the App, Bus and remote config it needs.
    injectApp(app);
  }

  @Override
  public void inject(ConnectivityView view) {
    // Fills the Bus and a NetworkEvents made for this view alone.
    injectConnectivityView(view);
  }

  @Override
  public void inject(ReleasesFragment fragment) {
    injectReleasesFragment(fragment);
  }

  @Override
  public void inject(ReleasesListFragment fragment) {
    injectReleasesListFragment(fragment);
  }

  @Override
  public void inject(ReleasesEmptyFragment fragment) {
    injectReleasesEmptyFragment(fragment);
  }

  @Override
  public void inject(ReleaseDetailsActivity activity) {
    injectReleaseDetailsActivity(activity);
  }

  @Override
  public void inject(EmailVerifyFragment fragment) {
    injectEmailVerifyFragment(fragment);
  }

  @Override
  public void inject(EmailVerifyCompleteFragment fragment) {
    injectEmailVerifyCompleteFragment(fragment);
  }

  @Override
  public void inject(TrackDetailsActivity activity) {
    injectTrackDetailsActivity(activity);
  }

  @Override
  public void inject(StreamsFragment fragment) {
    injectStreamsFragment(fragment);
  }

  @Override
  public void inject(StreamsEmptyFragment fragment) {
    injectStreamsEmptyFragment(fragment);
  }

  @Override
  public void inject(StreamsOverviewFragment fragment) {
    injectStreamsOverviewFragment(fragment);
  }

  @Override
  public void inject(TopTracksActivity activity) {
    injectTopTracksActivity(activity);
  }

  @Override
  public void inject(TrackStreamsActivity activity) {
    injectTrackStreamsActivity(activity);
  }

  @Override
  public void inject(UpgradeFragment fragment) {
    injectUpgradeFragment(fragment);
  }

  @Override
  public void inject(RBStoresActivity activity) {
    // Besides the view model factory, it gets a user repository from getUserRepository.
    injectRBStoresActivity(activity);
  }

  @Override
  public void inject(AccountActivity activity) {
    injectAccountActivity(activity);
  }

  @Override
  public void inject(AccountFragment fragment) {
    injectAccountFragment(fragment);
  }

  @Override
  public void inject(AccountEditFragment fragment) {
    injectAccountEditFragment(fragment);
  }

  @Override
  public void inject(TermsActivity activity) {
    injectTermsActivity(activity);
  }

  @Override
  public void inject(AccountSplitsActivity activity) {
    injectAccountSplitsActivity(activity);
  }

  @Override
  public void inject(DebugDialog dialog) {
    injectDebugDialog(dialog);
  }

  @Override
  public void inject(RBCountriesActivity activity) {
    injectRBCountriesActivity(activity);
  }

  @Override
  public void inject(DowngradingDialog dialog) {
    injectDowngradingDialog(dialog);
  }

  @Override
  public void inject(PrimaryArtistDialog dialog) {
    injectPrimaryArtistDialog(dialog);
  }

  @Override
  public void inject(PrimaryArtistConfirmDialog dialog) {
    injectPrimaryArtistConfirmDialog(dialog);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(LoginFragment fragment) {
    injectLoginFragment(fragment);
  }

  @Override
  public void inject(Login2FAFragment fragment) {
    injectLogin2FAFragment(fragment);
  }

  @Override
  public void inject(SignupActivity activity) {
    injectSignupActivity(activity);
  }

  @Override
  public void inject(SignupArtistFragment fragment) {
    injectSignupArtistFragment(fragment);
  }

  @Override
  public void inject(SignupEmailFragment fragment) {
    injectSignupEmailFragment(fragment);
  }

  @Override
  public void inject(SignupProfileFragment fragment) {
    injectSignupProfileFragment(fragment);
  }

  @Override
  public void inject(Signup2FAFragment fragment) {
    injectSignup2FAFragment(fragment);
  }

  @Override
  public void inject(SignupPickerFragment fragment) {
    injectSignupPickerFragment(fragment);
  }

  @Override
  public void inject(AccountEdit2FAFragment fragment) {
    injectAccountEdit2FAFragment(fragment);
  }

  @Override
  public void inject(WalletActivity activity) {
    injectWalletActivity(activity);
  }

  @Override
  public void inject(WalletFragment fragment) {
    injectWalletFragment(fragment);
  }

  @Override
  public void inject(TransactionHistoryFragment fragment) {
    injectTransactionHistoryFragment(fragment);
  }

  @Override
  public void inject(MonthlyStatementFragment fragment) {
    injectMonthlyStatementFragment(fragment);
  }

  @Override
  public void inject(WithdrawActivity activity) {
    injectWithdrawActivity(activity);
  }

  @Override
  public void inject(WithdrawFragment fragment) {
    injectWithdrawFragment(fragment);
  }

  @Override
  public void inject(WithdrawAdvancePreviewFragment fragment) {
    injectWithdrawAdvancePreviewFragment(fragment);
  }

  @Override
  public void inject(OnboardingActivity activity) {
    injectOnboardingActivity(activity);
  }

  @Override
  public void inject(RBSplitsSelectUsersDialog dialog) {
    injectRBSplitsSelectUsersDialog(dialog);
  }

  @Override
  public void inject(DeepLinkingActivity activity) {
    injectDeepLinkingActivity(activity);
  }

  @Override
  public void inject(UpsellActivity activity) {
    injectUpsellActivity(activity);
  }

  @Override
  public void inject(UpsellFragment fragment) {
    injectUpsellFragment(fragment);
  }

  @Override
  public void inject(UpsellSignupFragment fragment) {
    injectUpsellSignupFragment(fragment);
  }

  @Override
  public void inject(UpsellPaymentActivity activity) {
    injectUpsellPaymentActivity(activity);
  }

  @Override
  public void inject(RBLanguagePickerDialog dialog) {
    // This dialog receives only its own language repository, no view model factory.
    injectRBLanguagePickerDialog(dialog);
  }

  @Override
  public void inject(UpgradingActivity activity) {
    injectUpgradingActivity(activity);
  }

  @Override
  public void inject(DisclaimerActivity activity) {
    injectDisclaimerActivity(activity);
  }

  /**
   * Returns the cached API service; the first call anywhere builds the whole URL, OkHttp, Gson and
   * Retrofit chain.
   */
  @Override
  public ApiService getApiService() {
    return providesApiServiceProvider.get();
  }

  /**
   * Calls the module methods directly instead of going through providesUserRepositoryProvider, so
   * each call yields a separate UserRepository. The mapper comes from a direct module call,
   * matching the uncached mapper provider, while the API service, DAO, preference helper and
   * database are the cached instances.
   */
  @Override
  public UserRepository getUserRepository() {
    return RoomModule_ProvidesUserRepositoryFactory.proxyProvidesUserRepository(
        roomModule,
        providesApiServiceProvider.get(),
        providesUserDaoProvider.get(),
        RoomModule_ProvidesUserMapperFactory.proxyProvidesUserMapper(roomModule),
        providesPreferenceHelper$app_prodReleaseProvider.get(),
        providesRoomDatabaseProvider.get());
  }

  @Override
  public AppAnalytics getAnalytics() {
    // Same cached analytics object AccountViewModel receives.
    return providesAppAnalyticsProvider.get();
  }

  @Override
  public RBDateCalculator getDateCalculator() {
    // Each call builds a new RBDateCalculator over a new FirebaseVariables from
    // getFirebaseVariables; only the remote config underneath is shared.
    return AppModule_ProvidesReleaseDateCalculatorFactory.proxyProvidesReleaseDateCalculator(
        appModule, getFirebaseVariables());
  }

  @Override
  public FirebaseVariables getFirebaseVariables() {
    // Calls the module method on every call with the cached remote config; the component keeps no
    // FirebaseVariables.
    return AppModule_ProvidesFirebaseVariablesFactory.proxyProvidesFirebaseVariables(
        appModule, providesFirebaseRemoteConfigProvider.get());
  }

  /**
   * Sets three repository fields, each built afresh by the getters above, so the service shares
   * DAOs and mappers with screens but not the repository objects themselves.
   */
  private DataSyncService injectDataSyncService(DataSyncService instance) {
    DataSyncService_MembersInjector.injectStoreRepository(instance, getStoreRepository());
    DataSyncService_MembersInjector.injectGenreRepository(instance, getGenreRepository());
    DataSyncService_MembersInjector.injectLanguageRepository(instance, getLanguageRepository());
    return instance;
  }

  /**
   * The base fragment injector runs first for the view model factory, then the fragment's own
   * injector sets a freshly built genre repository.
   */
  private RBGenreFragment injectRBGenreFragment(RBGenreFragment instance) {
    BaseViewModelFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    RBGenreFragment_MembersInjector.injectGenreRepository(instance, getGenreRepository());
    return instance;
  }

  /**
   * Like most screens here, it receives only the shared view model factory, through the injector
   * for binding fragments.
   */
  private RBArtistAddFragment injectRBArtistAddFragment(RBArtistAddFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private SpotifyResultsFragment injectSpotifyResultsFragment(SpotifyResultsFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private RBPersonAddFragment injectRBPersonAddFragment(RBPersonAddFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  /**
   * Activity counterpart of the binding fragment case: only the shared view model factory is set.
   */
  private InvitesDeeplinkActivity injectInvitesDeeplinkActivity(InvitesDeeplinkActivity instance) {
    BaseViewModelBindingActivity_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private NavigationActivity injectNavigationActivity(NavigationActivity instance) {
    BaseViewModelBindingActivity_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private ArtistInfoFragment injectArtistInfoFragment(ArtistInfoFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private AddTeamMemberActivity injectAddTeamMemberActivity(AddTeamMemberActivity instance) {
    BaseViewModelBindingActivity_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private RBDetailsFragment injectRBDetailsFragment(RBDetailsFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private RBTrackFragment injectRBTrackFragment(RBTrackFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private RBSplitsFragment injectRBSplitsFragment(RBSplitsFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private RBSplitsTrackFragment injectRBSplitsTrackFragment(RBSplitsTrackFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private RBDistributionFragment injectRBDistributionFragment(RBDistributionFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private RBReleaseEditFragment injectRBReleaseEditFragment(RBReleaseEditFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private RBActivity injectRBActivity(RBActivity instance) {
    BaseViewModelBindingActivity_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private RBArtistEditFragment injectRBArtistEditFragment(RBArtistEditFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private RBWriterFragment injectRBWriterFragment(RBWriterFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private CreateArtistActivity injectCreateArtistActivity(CreateArtistActivity instance) {
    BaseViewModelBindingActivity_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  /**
   * Plain dialogs go through the BaseViewModelDialog injector; the binding dialog and the bottom
   * sheet dialog further down use their own injectors.
   */
  private RoleUpdateDialog injectRoleUpdateDialog(RoleUpdateDialog instance) {
    BaseViewModelDialog_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private RemoveFromTeamDialog injectRemoveFromTeamDialog(RemoveFromTeamDialog instance) {
    BaseViewModelDialog_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private ResendInvitationDialog injectResendInvitationDialog(ResendInvitationDialog instance) {
    BaseViewModelDialog_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private SocialUpdateDialog injectSocialUpdateDialog(SocialUpdateDialog instance) {
    BaseViewModelDialog_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  /**
   * No view model factory here; the activity gets only the cached preference helper.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectPreferenceHelper(
        instance, providesPreferenceHelper$app_prodReleaseProvider.get());
    return instance;
  }

  /**
   * Uses the plain fragment injector rather than the binding one, as do the wallet, transaction
   * history, monthly statement and advance preview fragments.
   */
  private ArtistlessFragment injectArtistlessFragment(ArtistlessFragment instance) {
    BaseViewModelFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  /**
   * App receives only the cached init repository.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectInitRepository(instance, providesInitRepositoryProvider.get());
    return instance;
  }

  /**
   * Both fields go through ConnectivityView's own injector: the Bus is the shared one, the
   * NetworkEvents is new per view.
   */
  private ConnectivityView injectConnectivityView(ConnectivityView instance) {
    ConnectivityView_MembersInjector.injectBusWrapper(instance, providesBus$app_prodReleaseProvider.get());
    ConnectivityView_MembersInjector.injectNetworkEvents(instance, getNetworkEvents());
    return instance;
  }

  private ReleasesFragment injectReleasesFragment(ReleasesFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private ReleasesListFragment injectReleasesListFragment(ReleasesListFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private ReleasesEmptyFragment injectReleasesEmptyFragment(ReleasesEmptyFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private ReleaseDetailsActivity injectReleaseDetailsActivity(ReleaseDetailsActivity instance) {
    BaseViewModelBindingActivity_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private EmailVerifyFragment injectEmailVerifyFragment(EmailVerifyFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private EmailVerifyCompleteFragment injectEmailVerifyCompleteFragment(EmailVerifyCompleteFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private TrackDetailsActivity injectTrackDetailsActivity(TrackDetailsActivity instance) {
    BaseViewModelBindingActivity_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private StreamsFragment injectStreamsFragment(StreamsFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private StreamsEmptyFragment injectStreamsEmptyFragment(StreamsEmptyFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private StreamsOverviewFragment injectStreamsOverviewFragment(StreamsOverviewFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private TopTracksActivity injectTopTracksActivity(TopTracksActivity instance) {
    BaseViewModelBindingActivity_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private TrackStreamsActivity injectTrackStreamsActivity(TrackStreamsActivity instance) {
    BaseViewModelBindingActivity_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private UpgradeFragment injectUpgradeFragment(UpgradeFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  /**
   * The view model factory comes first, then a user repository from getUserRepository, which is a
   * different object from any repository inside RBStoresViewModel.
   */
  private RBStoresActivity injectRBStoresActivity(RBStoresActivity instance) {
    BaseViewModelBindingActivity_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    RBStoresActivity_MembersInjector.injectUserRepository(instance, getUserRepository());
    return instance;
  }

  private AccountActivity injectAccountActivity(AccountActivity instance) {
    BaseViewModelBindingActivity_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private AccountFragment injectAccountFragment(AccountFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private AccountEditFragment injectAccountEditFragment(AccountEditFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  /**
   * Uses the plain activity injector rather than the binding one, as the signup, wallet, withdraw,
   * onboarding and countries activities do.
   */
  private TermsActivity injectTermsActivity(TermsActivity instance) {
    BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private AccountSplitsActivity injectAccountSplitsActivity(AccountSplitsActivity instance) {
    BaseViewModelBindingActivity_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  /**
   * DebugDialog uses the binding dialog injector, the only screen here that does.
   */
  private DebugDialog injectDebugDialog(DebugDialog instance) {
    BaseViewModelBindingDialog_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private RBCountriesActivity injectRBCountriesActivity(RBCountriesActivity instance) {
    BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private DowngradingDialog injectDowngradingDialog(DowngradingDialog instance) {
    BaseViewModelDialog_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private PrimaryArtistDialog injectPrimaryArtistDialog(PrimaryArtistDialog instance) {
    BaseViewModelDialog_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private PrimaryArtistConfirmDialog injectPrimaryArtistConfirmDialog(PrimaryArtistConfirmDialog instance) {
    BaseViewModelDialog_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseViewModelBindingActivity_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private LoginFragment injectLoginFragment(LoginFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private Login2FAFragment injectLogin2FAFragment(Login2FAFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private SignupActivity injectSignupActivity(SignupActivity instance) {
    BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private SignupArtistFragment injectSignupArtistFragment(SignupArtistFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private SignupEmailFragment injectSignupEmailFragment(SignupEmailFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private SignupProfileFragment injectSignupProfileFragment(SignupProfileFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private Signup2FAFragment injectSignup2FAFragment(Signup2FAFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private SignupPickerFragment injectSignupPickerFragment(SignupPickerFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private AccountEdit2FAFragment injectAccountEdit2FAFragment(AccountEdit2FAFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private WalletActivity injectWalletActivity(WalletActivity instance) {
    BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private WalletFragment injectWalletFragment(WalletFragment instance) {
    BaseViewModelFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private TransactionHistoryFragment injectTransactionHistoryFragment(TransactionHistoryFragment instance) {
    BaseViewModelFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private MonthlyStatementFragment injectMonthlyStatementFragment(MonthlyStatementFragment instance) {
    BaseViewModelFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private WithdrawActivity injectWithdrawActivity(WithdrawActivity instance) {
    BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private WithdrawFragment injectWithdrawFragment(WithdrawFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private WithdrawAdvancePreviewFragment injectWithdrawAdvancePreviewFragment(WithdrawAdvancePreviewFragment instance) {
    BaseViewModelFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
    BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  /**
   * The only bottom sheet here, with its own injector for the shared view model factory.
   */
  private RBSplitsSelectUsersDialog injectRBSplitsSelectUsersDialog(RBSplitsSelectUsersDialog instance) {
    BaseViewModelBottomSheetDialog_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  /**
   * Like the splash screen, this activity receives only the cached preference helper.
   */
  private DeepLinkingActivity injectDeepLinkingActivity(DeepLinkingActivity instance) {
    DeepLinkingActivity_MembersInjector.injectPreferenceHelper(
        instance, providesPreferenceHelper$app_prodReleaseProvider.get());
    return instance;
  }

  private UpsellActivity injectUpsellActivity(UpsellActivity instance) {
    BaseViewModelBindingActivity_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  /**
   * Besides the factory, a new UpsellSubscriptionAdapter is constructed for every call, so a
   * fragment injected twice gets a second adapter.
   */
  private UpsellFragment injectUpsellFragment(UpsellFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    UpsellFragment_MembersInjector.injectAdapter(instance, new UpsellSubscriptionAdapter());
    return instance;
  }

  private UpsellSignupFragment injectUpsellSignupFragment(UpsellSignupFragment instance) {
    BaseViewModelBindingFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private UpsellPaymentActivity injectUpsellPaymentActivity(UpsellPaymentActivity instance) {
    BaseViewModelBindingActivity_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  /**
   * Only the language repository is set; the dialog is not given the view model factory.
   */
  private RBLanguagePickerDialog injectRBLanguagePickerDialog(RBLanguagePickerDialog instance) {
    RBLanguagePickerDialog_MembersInjector.injectLanguageRepository(instance, getLanguageRepository());
    return instance;
  }

  private UpgradingActivity injectUpgradingActivity(UpgradingActivity instance) {
    BaseViewModelBindingActivity_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  private DisclaimerActivity injectDisclaimerActivity(DisclaimerActivity instance) {
    BaseViewModelBindingActivity_MembersInjector.injectViewModelFactory(
        instance, viewModelProviderFactoryProvider.get());
    return instance;
  }

  /**
   * Empty: an object passed with static type BaseDialog gets no fields set, even if its runtime
   * class has its own overload above.
   */
  @Override
  public void inject(BaseDialog dialog) {}

  /**
   * Collects the three modules; it is the only way to reach the private constructor.
   */
  public static final class Builder {
    private RoomModule roomModule;

    private ApiModule apiModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * Checks the modules in room, api, app order and throws IllegalStateException naming the first
     * one missing. Each successful call creates a separate component with its own cached objects.
     */
    public AppComponent build() {
      if (roomModule == null) {
        throw new IllegalStateException(RoomModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        throw new IllegalStateException(ApiModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(roomModule, apiModule, appModule);
    }

    /**
     * Rejects null through Preconditions.checkNotNull, which throws NullPointerException; a second
     * call replaces the module set earlier. Returns the builder for chaining.
     */
    public Builder roomModule(RoomModule roomModule) {
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    /**
     * Same null check and replace-on-repeat rule as roomModule.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Same null check and replace-on-repeat rule as the other setters.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
