/*
 * Dagger module that builds the app-wide objects other code injects: the AWS S3 client and upload
 * utility, Google sign-in, the billing helper, the insight repositories, and validation and
 * release-date logic. Providers take their inputs as parameters, so Dagger decides the creation
 * order from those parameters, not from their order here. For example, the S3 client is built from
 * the AmuseApp that providesApplication returns, and TransferUtility then wraps that same client.
 * All providers but ReleaseDateCalculator's are @Singleton, so one instance is shared by every
 * injector.
 */
package io.amuse.android.di.module

import android.app.Application
import android.content.Context

import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import dagger.Module
import dagger.Provides

import io.amuse.android.AmuseApp
import io.amuse.android.R
import io.amuse.android.core.data.repository.InitRepository
import io.amuse.android.core.data.repository.googleplaybilling.GooglePlayBillingHelper
import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.core.data.repository.insight.InsightReleaseRepository
import io.amuse.android.core.data.repository.insight.InsightSettingsRepository
import io.amuse.android.core.data.repository.insight.InsightTrackRepository
import io.amuse.android.data.cache.dao.AboutLinksDataDao
import io.amuse.android.data.cache.dao.insight.InsightCountryDao
import io.amuse.android.data.cache.dao.insight.InsightDailyDao
import io.amuse.android.data.cache.dao.insight.InsightDataFreshnessDao
import io.amuse.android.data.cache.dao.insight.InsightMonthlyDao
import io.amuse.android.data.cache.dao.insight.InsightPlaylistDao
import io.amuse.android.data.cache.dao.insight.InsightReleaseStoreStatsDao
import io.amuse.android.data.cache.dao.insight.InsightSettingsDao
import io.amuse.android.data.cache.dao.insight.InsightStoresDao
import io.amuse.android.data.cache.dao.insight.InsightTrackStoreStatsDao
import io.amuse.android.data.cache.entity.aboutLinksData.AboutLinksDataEntityMapper
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.insight.InsightApiService
import io.amuse.android.data.network.model.aboutLinksData.AboutLinksDataDtoMapper
import io.amuse.android.domain.interactors.artist.GetAboutLinksUseCase
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.domain.redux.util.ReleaseDateCalculator
import io.amuse.android.domain.redux.validation.ValidationManager
import io.amuse.android.domain.redux.validation.Validator
import io.amuse.android.firebase.FirebaseVariables
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper

import javax.inject.Singleton

import org.reduxkotlin.TypedStore

/**
 * Declared as an object, so Dagger can call the providers without creating a module instance.
 */
@Module
object AppModule {

    @Singleton
    @Provides
    fun providesApplication(app: Context): AmuseApp {
        // The cast succeeds only when the injected Context is the AmuseApp application itself. Any
        // other Context fails here with a ClassCastException at injection time.
        return app as AmuseApp
    }

    @Singleton
    @Provides
    fun providesGetAboutLinksUseCase(
        apiService: ApiService,
        aboutLinksDataDao: AboutLinksDataDao,
        aboutLinksDataEntityMapper: AboutLinksDataEntityMapper,
        aboutLinksDataDtoMapper: AboutLinksDataDtoMapper
    ): GetAboutLinksUseCase {
        // Both mappers come from the singleton providers just below, so this use case shares the
        // same mapper instances with any other code that injects them.
        return GetAboutLinksUseCase(
            apiService,
            aboutLinksDataDao,
            aboutLinksDataEntityMapper,
            aboutLinksDataDtoMapper
        )
    }

    @Singleton
    @Provides
    fun providesAboutLinksDataDtoMapper(): AboutLinksDataDtoMapper {
        return AboutLinksDataDtoMapper()
    }

    @Singleton
    @Provides
    fun providesAboutLinksDataEntityMapper(): AboutLinksDataEntityMapper {
        return AboutLinksDataEntityMapper()
    }

    @Singleton
    @Provides
    fun providesAmazonS3(app: AmuseApp): AmazonS3Client {
        // The same region object is applied to both the Cognito client and S3. Where requests
        // actually go is then overridden by the endpoint set afterwards.
        val region = Regions.EU_WEST_1
        val cognitoPoolID = app.getString(R.string.settings_aws_cognito_pool_id)

        // Caching provider keeps the Cognito identity and credentials on the device, so later
        // launches reuse them instead of resolving a new identity each time.
        // Cognito and S3 answer at the endpoint that the settings name.
        val endpoint = app.getString(R.string.settings_aws_endpoint)
        // Anonymous credentials are used because the Cognito identity client is what hands out
        // identities and temporary credentials, so it has none of its own to sign with.
        val cognito = AmazonCognitoIdentityClient(AnonymousAWSCredentials(), ClientConfiguration())
        cognito.setRegion(Region.getRegion(region))
        // setEndpoint must follow setRegion, because setting a region resets the client's endpoint
        // to that region's default. The reverse order would drop the configured endpoint.
        cognito.setEndpoint(endpoint)
        // The prebuilt Cognito client is passed in so that identity calls use the region and
        // endpoint set above. The null arguments leave the optional account ID, role ARNs and
        // token-service client unset.
        val credentials = CognitoCachingCredentialsProvider(
            app.applicationContext,
            null,
            cognitoPoolID,
            null,
            null,
            cognito,
            null
        )

        val s3Client = AmazonS3Client(
            credentials,
            Region.getRegion(region)
        )
        // The region is applied again after construction and is followed by the endpoint, for the
        // same ordering reason as on the Cognito client.
        s3Client.setRegion(Region.getRegion(region))
        s3Client.setEndpoint(endpoint)
        // Path-style access puts the bucket name in the URL path (endpoint/bucket/key) rather than
        // in the host name. This lets every bucket be reached through the one configured endpoint.
        s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())

        return s3Client
    }

    @Singleton
    @Provides
    fun providesTransferUtility(app: AmuseApp, s3: AmazonS3Client): TransferUtility {
        // Creating the network-loss handler before building TransferUtility registers it with the
        // application, so transfers can pause when connectivity drops and resume when it returns.
        // The returned instance is not kept because getInstance holds it itself.
        TransferNetworkLossHandler.getInstance(app)

        // Wraps the singleton S3 client, so transfers use the same Cognito credentials, endpoint
        // and path-style setting.
        return TransferUtility.builder()
            .s3Client(s3)
            .context(app)
            .build()
    }

    @Singleton
    @Provides
    fun providesGooglePlayBillingRepository(
        store: TypedStore<AppState, Any>,
        dispatchWrapper: DispatchWrapper
    ): GooglePlayBillingHelper {
        // Gets the same Redux store and dispatch wrapper as the rest of the app, so billing work
        // reads and updates the shared AppState.
        return GooglePlayBillingHelper(store, dispatchWrapper)
    }

    /**
     * Left unscoped, so each injection builds a fresh calculator from the remote-config values
     * current at that moment. As a singleton it would keep the values read at first use.
     */
    @Provides
    fun providesReleaseDateCalculator(
        variables: FirebaseVariables,
    ): ReleaseDateCalculator {
        return ReleaseDateCalculator(
            plusDays = variables.plusDays(),
            plusDaysPro = variables.plusDaysProPriority(),
            plusDaysBoost = variables.plusDaysBoostPriority(),
            plusMonths = variables.plusMonths(),
            plusEditDays = variables.plusEditDays()
        )
    }

    @Singleton
    @Provides
    fun providesGoogleSignInClient(application: Application): GoogleSignInClient {
        // Requesting an ID token for the web client ID makes a successful sign-in return a token
        // that a server can verify. requestEmail adds the account email to the result.
        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(application.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        return GoogleSignIn.getClient(application, googleSignInOptions)
    }

    @Singleton
    @Provides
    fun providesInitRepository(
        firebaseRemoteConfig: FirebaseRemoteConfig,
        dispatchWrapper: DispatchWrapper
    ): InitRepository {
        // Shares the singleton remote-config instance from FirebaseModule, which also backs
        // FirebaseVariables.
        return InitRepository(firebaseRemoteConfig, dispatchWrapper)
    }

    @Singleton
    @Provides
    fun providesInsightRepository(
        insightApiService: InsightApiService,
        insightTrackStoreStatsDao: InsightTrackStoreStatsDao,
        insightDataFreshnessDao: InsightDataFreshnessDao,
        insightReleaseStoreStatsDao: InsightReleaseStoreStatsDao,
        insightStoresDao: InsightStoresDao,
        insightDailyDao: InsightDailyDao,
        insightMonthlyDao: InsightMonthlyDao,
        insightSettingsDao: InsightSettingsDao,
        insightPlaylistDao: InsightPlaylistDao,
        insightCountryDao: InsightCountryDao,
        insightResourceHelper: InsightResourceHelper
    ): InsightOverviewRepository {
        // Of the three insight repositories, only this one receives the release-store stats DAO,
        // and the track repository below gets neither store-stats DAO. Otherwise all three take
        // the same API service, the freshness, stores, daily, monthly, settings, playlist and
        // country DAO bindings, and the resource helper.
        return InsightOverviewRepository(
            insightApiService,
            insightTrackStoreStatsDao,
            insightDataFreshnessDao,
            insightReleaseStoreStatsDao,
            insightStoresDao,
            insightDailyDao,
            insightMonthlyDao,
            insightSettingsDao,
            insightPlaylistDao,
            insightCountryDao,
            insightResourceHelper
        )
    }

    @Singleton
    @Provides
    fun providesInsightReleaseRepository(
        insightApiService: InsightApiService,
        insightTrackStoreStatsDao: InsightTrackStoreStatsDao,
        insightDataFreshnessDao: InsightDataFreshnessDao,
        insightStoresDao: InsightStoresDao,
        insightDailyDao: InsightDailyDao,
        insightMonthlyDao: InsightMonthlyDao,
        insightSettingsDao: InsightSettingsDao,
        insightPlaylistDao: InsightPlaylistDao,
        insightCountryDao: InsightCountryDao,
        insightResourceHelper: InsightResourceHelper
    ): InsightReleaseRepository {
        return InsightReleaseRepository(
            insightApiService,
            insightTrackStoreStatsDao,
            insightDataFreshnessDao,
            insightStoresDao,
            insightDailyDao,
            insightMonthlyDao,
            insightSettingsDao,
            insightPlaylistDao,
            insightCountryDao,
            insightResourceHelper
        )
    }

    @Singleton
    @Provides
    fun providesInsightTrackRepository(
        insightApiService: InsightApiService,
        insightDataFreshnessDao: InsightDataFreshnessDao,
        insightStoresDao: InsightStoresDao,
        insightDailyDao: InsightDailyDao,
        insightMonthlyDao: InsightMonthlyDao,
        insightSettingsDao: InsightSettingsDao,
        insightPlaylistDao: InsightPlaylistDao,
        insightCountryDao: InsightCountryDao,
        insightResourceHelper: InsightResourceHelper
    ): InsightTrackRepository {
        return InsightTrackRepository(
            insightApiService,
            insightDataFreshnessDao,
            insightStoresDao,
            insightDailyDao,
            insightMonthlyDao,
            insightSettingsDao,
            insightPlaylistDao,
            insightCountryDao,
            insightResourceHelper
        )
    }

    @Singleton
    @Provides
    fun providesInsightSettingsRepository(
        apiService: ApiService,
        insightApiService: InsightApiService,
        insightStoresDao: InsightStoresDao,
        insightSettingsDao: InsightSettingsDao,
    ): InsightSettingsRepository {
        // Takes both the general ApiService and InsightApiService, plus the stores and settings
        // DAOs that the other insight repositories also read.
        return InsightSettingsRepository(apiService, insightApiService, insightStoresDao,insightSettingsDao)
    }

    @Singleton
    @Provides
    fun providesValidationManager(
        context: Context,
        firebaseVariables: FirebaseVariables,
        actionBusMiddleware: ActionBusMiddleware,
        store: TypedStore<AppState, Any>,
        dispatchWrapper: DispatchWrapper
    ): ValidationManager {
        // The Validator is built here rather than injected, so it exists only inside this
        // singleton and reads the same FirebaseVariables instance the manager gets.
        val validator = Validator(firebaseVariables)
        return ValidationManager(
            context,
            firebaseVariables,
            actionBusMiddleware,
            store,
            dispatchWrapper,
            validator
        )
    }

    @Singleton
    @Provides
    fun providesInsightResourceMapper(application: Application): InsightResourceHelper {
        // Built from the Application context, so it lives as long as the app and is shared by the
        // three insight repositories that take it.
        return InsightResourceHelper(application)
    }
}
