/*
 * Supplies app-wide Dagger singletons: the application, a Google API client, preferences, an Otto
 * bus, S3 access, upload services, Segment analytics and objects built from Firebase Remote
 * Config. Dagger fills each provider's parameters from the other providers. The S3 client feeds
 * TransferUtility, which feeds both transfer services and the track upload repository. Remote
 * Config feeds FirebaseVariables, which feeds the release date calculator. One Bus is shared by
 * the transfer services, InitRepository and network events, so an event posted by one reaches
 * subscribers of all.
 */
package io.amuse.android.core.di.module

import android.os.Bundle

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import com.sydalio.android.Sydalio
import com.github.pwittchen.networkevents.library.BusWrapper
import com.github.pwittchen.networkevents.library.NetworkEvents
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.places.Places
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.segment.analytics.Analytics
import com.segment.analytics.android.integrations.appsflyer.AppsflyerIntegration
import com.segment.analytics.android.integrations.firebase.FirebaseIntegration
import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

import io.amuse.android.App
import io.amuse.android.R
import io.amuse.android.core.analytics.AppAnalytics
import io.amuse.android.core.get
import io.amuse.android.core.getUserPreferences
import io.amuse.android.core.repository.InitRepository
import io.amuse.android.core.repository.RBTrackUploadRepository
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.misc.FirebaseVariables
import io.amuse.android.core.repository.preferences.PreferenceHelper
import io.amuse.android.core.services.CoverArtFileTransferService
import io.amuse.android.core.services.ProfileImageTransferService
import io.amuse.android.ui.screens.release_builder.RBDateCalculator

@Module
class AppModule(private val application: App) {

    /**
     * Exposes the constructor's App to the graph; every provider here that takes an App parameter
     * receives this same object.
     */
    @Provides
    @Singleton
    internal fun providesApp(): App {
        return application
    }

    @Singleton
    @Provides
    internal fun providesGoogleApiClient(application: App): GoogleApiClient {

        // requestIdToken needs the web client id, not the Android one, for Google to issue an ID
        // token with the signed-in account.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(Sydalio.getStringNoDefaultValue(application, R.string.google_web_client_id))
                .build()

        // One client carries Places geo data, place detection, location and Google sign-in, so
        // callers share a single connection for all four APIs; build() only creates it and does
        // not connect it.
        return GoogleApiClient.Builder(application)
                .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                    override fun onConnected(bundle: Bundle?) {
                    }

                    override fun onConnectionSuspended(i: Int) {
                    }
                })
                .addOnConnectionFailedListener { }
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .addApi(LocationServices.API)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build()
    }

    @Provides
    @Singleton
    internal fun providesPreferenceHelper(application: App): PreferenceHelper {
        return PreferenceHelper(application)
    }

    @Provides
    @Singleton
    internal fun providesBus(): Bus {
        // ThreadEnforcer.ANY lets post, register and unregister run on any thread, so subscribers
        // may be called off the main thread and must cope with that.
        return Bus(ThreadEnforcer.ANY)
    }

    @Provides
    @Singleton
    fun providesAmazonS3(app: App): AmazonS3 {
        // The Cognito credentials and the client both use EU_WEST_1; the client's region is set
        // explicitly so requests go to that region's endpoint rather than the SDK default.
        val credentialsProvider = CognitoCachingCredentialsProvider(
                app.applicationContext,
                Sydalio.getStringNoDefaultValue(app, R.string.aws_cognito_id),
                Regions.EU_WEST_1)

        val s3 = AmazonS3Client(credentialsProvider)
        s3.setRegion(Region.getRegion(Regions.EU_WEST_1))

        return s3
    }


    @Provides
    @Singleton
    fun providesTransferUtility(app: App, s3: AmazonS3): TransferUtility {
        // Transfers go through this shared S3 client, so they use its Cognito credentials and
        // region.
        return TransferUtility(s3, app.applicationContext)
    }

    @Singleton
    @Provides
    internal fun providesCoverArtUploadService(application: App, transferUtility: TransferUtility, apiService: ApiService, bus: Bus, amazonS3: AmazonS3): CoverArtFileTransferService {
        return CoverArtFileTransferService(application, transferUtility, apiService, bus, amazonS3)
    }

    @Singleton
    @Provides
    internal fun providesProfileImageTransferService(application: App, transferUtility: TransferUtility, apiService: ApiService, bus: Bus, amazonS3: AmazonS3): ProfileImageTransferService {
        return ProfileImageTransferService(application, transferUtility, apiService, bus, amazonS3)
    }

    @Provides
    @Singleton
    fun providesAppAnalytics(app: App): AppAnalytics {
        // Integrations and tracking options must be set on the builder before build(), as the
        // built instance cannot take them afterwards.
        val analyticsBuilder = Analytics.Builder(app, Sydalio.getStringNoDefaultValue(app, R.string.segment_key))
        analyticsBuilder.use(AppsflyerIntegration.FACTORY)
        analyticsBuilder.use(FirebaseIntegration.FACTORY)
        analyticsBuilder.trackApplicationLifecycleEvents()
        analyticsBuilder.trackAttributionInformation()
        val analytics = analyticsBuilder.build()
        // The stored Firebase token is read once here and attached as the device token in the
        // analytics context.
        val token = getUserPreferences().get("firebase_token", "")
        analytics.analyticsContext.putDeviceToken(token)

        // This makes Analytics.with(context) return this instance; Segment accepts only one
        // singleton, and the @Singleton scope keeps this provider to one call per component.
        Analytics.setSingletonInstance(analytics)

        return AppAnalytics(analytics, getUserPreferences())
    }


    @Singleton
    @Provides
    fun providesFirebaseRemoteConfig(): FirebaseRemoteConfig {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // Fetches are throttled to at most one per 3600 seconds, that is one hour.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()

        // Both setters are asynchronous and not awaited, so a read just after this provider
        // returns may run before the XML defaults are in place.
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        return firebaseRemoteConfig
    }


    @Singleton
    @Provides
    fun providesInitRepository(app: App, bus: Bus, firebaseRemoteConfig: FirebaseRemoteConfig): InitRepository {
        return InitRepository(app, bus, firebaseRemoteConfig)
    }

    @Provides
    @Singleton
    fun providesNetworkEvents(app: App, bus: Bus): NetworkEvents {
        // Adapts the shared Otto bus to the library's BusWrapper, so connectivity events arrive on
        // the same bus the rest of the app uses.
        val busWrapper = object : BusWrapper {
            override fun post(event: Any) {
                bus.post(event)
            }
        }
        val networkEvents = NetworkEvents(app, busWrapper)
        // With the internet check on, events tell whether the connection actually reaches the
        // internet, not only whether a network is up.
        networkEvents.enableInternetCheck()
        return networkEvents
    }

    @Provides
    @Singleton
    fun providesFirebaseVariables(config: FirebaseRemoteConfig): FirebaseVariables {
        return FirebaseVariables(config)
    }

    @Provides
    @Singleton
    fun providesReleaseDateCalculator(variables: FirebaseVariables): RBDateCalculator {
        // Arguments are passed by position, so they must stay in the order of RBDateCalculator's
        // constructor parameters.
        return RBDateCalculator(
                variables.plusDays,
                variables.plusDaysProDefault,
                variables.plusDaysPro,
                variables.plusEditDays,
                variables.plusMonths)
    }

    @Provides
    @Singleton
    fun providesRBTrackUploadRepository(application: App, transferUtility: TransferUtility): RBTrackUploadRepository {
        // Gets the same TransferUtility as the transfer services, so track uploads share its S3
        // client and credentials.
        return RBTrackUploadRepository(application.applicationContext, transferUtility)
    }
}
