/*
 * Declares one interface whose 21 no-argument methods each hand back a single ready-made
 * dependency: data repositories, the ApiService and RefreshApiService, the S3 client and transfer
 * utility, the preference helper, the release date calculator and the validation manager. The
 * interface builds nothing itself; whatever implements it decides where each instance comes from.
 */
package io.amuse.android.di.entryPoint;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import io.amuse.android.core.data.preferences.PreferenceHelper;
import io.amuse.android.core.data.repository.ActionCollectorRepository;
import io.amuse.android.core.data.repository.ArtistRepository;
import io.amuse.android.core.data.repository.CountryRepository;
import io.amuse.android.core.data.repository.GenresRepository;
import io.amuse.android.core.data.repository.LanguageRepository;
import io.amuse.android.core.data.repository.RelatedUserRepository;
import io.amuse.android.core.data.repository.ReleaseRepository;
import io.amuse.android.core.data.repository.SplashRepository;
import io.amuse.android.core.data.repository.SpotifyArtistRepository;
import io.amuse.android.core.data.repository.StoresRepository;
import io.amuse.android.core.data.repository.TrackRepository;
import io.amuse.android.core.data.repository.UserAndAccountRepository;
import io.amuse.android.core.data.repository.UserSessionRepository;
import io.amuse.android.core.data.repository.releaseBuilder.ReleaseDraftRepository;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.network.RefreshApiService;
import io.amuse.android.domain.redux.util.ReleaseDateCalculator;
import io.amuse.android.domain.redux.validation.ValidationManager;

/**
 * Every accessor has a different return type, so each method stands for exactly one type; a new
 * dependency needs a new method with its own return type here.
 */
public interface AmuseEntrypoint {
    ActionCollectorRepository provideActionCollectorRepository();

    AmazonS3Client provideAmazonS3Client();

    ApiService provideApiService();

    ArtistRepository provideArtistRepository();

    /**
     * The name says auth, but the return type is UserSessionRepository; no method here returns a
     * separate auth type.
     */
    UserSessionRepository provideAuthRepository();

    CountryRepository provideCountryRepository();

    /**
     * Returns ReleaseDateCalculator, the type that AppModule's release date calculator factory
     * builds from FirebaseVariables alone.
     */
    ReleaseDateCalculator provideDateCalculator();

    GenresRepository provideGenreRepository();

    LanguageRepository provideLanguageRepository();

    PreferenceHelper providePreferenceHelper();

    RefreshApiService provideRefreshApiService();

    RelatedUserRepository provideRelatedUserRepository();

    ReleaseDraftRepository provideReleaseDraftRepository();

    ReleaseRepository provideReleaseRepository();

    SplashRepository provideSplashRepository();

    SpotifyArtistRepository provideSpotifyArtistRepository();

    StoresRepository provideStoresRepository();

    TrackRepository provideTrackRepository();

    /**
     * The TransferUtility factory in AppModule takes an AmazonS3Client, which is the type
     * provideAmazonS3Client returns.
     */
    TransferUtility provideTransferUtility();

    /**
     * Returns UserAndAccountRepository, not a type called UserRepository, so callers should go by
     * the return type.
     */
    UserAndAccountRepository provideUserRepository();

    ValidationManager provideValidationManager();
}
