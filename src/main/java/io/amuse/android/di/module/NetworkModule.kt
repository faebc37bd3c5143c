/*
 * Builds the networking objects: one Gson for JSON, two OkHttp clients, several Retrofit instances
 * and the services created from them. The main client adds a user-agent header, a failure
 * simulator, cookie retrieval and cookie injection, a token-refresh authenticator and logging. The
 * refresh client has the same chain without the simulator and the authenticator. Each Retrofit
 * builder takes its base url, client and Gson as parameters, so the Gson and the client must be
 * built before the Retrofit instance that uses them.
 */
package io.amuse.android.di.module

import android.content.Context
import android.content.SharedPreferences

import arrow.retrofit.adapter.either.EitherCallAdapterFactory

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import io.amuse.android.R
import io.amuse.android.core.data.repository.UserSessionRepository
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.RefreshApiService
import io.amuse.android.data.network.adapters.DateAdapter
import io.amuse.android.data.network.adapters.UserBodyAdapter
import io.amuse.android.data.network.adapters.instant.InstantAdapter
import io.amuse.android.data.network.adapters.localDateTime.LocalDateAdapter
import io.amuse.android.data.network.insight.InsightApiService
import io.amuse.android.data.network.interceptor.AddCookieInterceptor
import io.amuse.android.data.network.interceptor.NetworkFailureSimulator
import io.amuse.android.data.network.interceptor.RetrieveCookieInterceptor
import io.amuse.android.data.network.interceptor.TokenRefreshAuthenticator
import io.amuse.android.data.network.interceptor.UserAgentHeaderInterceptor
import io.amuse.android.data.network.model.spotifyArtist.SpotifyArtistDtoMapper
import io.amuse.android.data.network.requestBody.user.UserUpdateBody
import io.amuse.android.domain.Constants
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.util.transfer.AmuseUploaderBuilder

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.reduxkotlin.TypedStore

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NetworkModule {

    /**
     * Provide a Gson instance
     */
    fun providesGson(): Gson {
        // Field names map to snake case, so a property firstName is read and written as
        // first_name. serializeNulls writes null properties as JSON null instead of dropping them,
        // and pretty printing indents the output.
        val builder = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setPrettyPrinting()
            .registerTypeAdapter(Date::class.java, DateAdapter())
            .registerTypeAdapter(Instant::class.java, InstantAdapter())
            .registerTypeAdapter(LocalDate::class.java, LocalDateAdapter())
            .serializeNulls()

        // This first build does not yet have the UserUpdateBody adapter. It is handed to
        // UserBodyAdapter, so that adapter works with a Gson that has the date adapters but not
        // itself.
        var gson = builder.create()

        builder.registerTypeAdapter(UserUpdateBody::class.java, UserBodyAdapter(gson))

        // Rebuilding from the same builder yields the Gson that is returned, and it has all four
        // type adapters.
        gson = builder.create()

        return gson
    }

    /**
     * Provide OkHttpClient
     */
    fun providesHttpClient(
        context: Context,
        dispatcherWrapper: DispatchWrapper,
        userSessionRepository: UserSessionRepository,
        gson: Gson,
        store: TypedStore<AppState, Any>
    ): OkHttpClient {
        // Full request and response bodies are logged only in debug mode; otherwise nothing is
        // logged.
        val logging = HttpLoggingInterceptor()
        // set your desired log level
        logging.level = if (Constants.isDebugMode()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        val builder = OkHttpClient.Builder()

        // Application interceptors run in the order they are added. The user-agent header and the
        // simulator act first, then cookie retrieval and cookie addition. The logging interceptor,
        // added last, sees each request with those headers already set.
        builder.addInterceptor(UserAgentHeaderInterceptor(context))
        builder.addInterceptor(
            NetworkFailureSimulator(dispatcherWrapper, store)
        )
        builder.addInterceptor(RetrieveCookieInterceptor(dispatcherWrapper, gson))
        builder.addInterceptor(AddCookieInterceptor(userSessionRepository))
        // OkHttp calls the authenticator when a response is a 401. It is set on the builder rather
        // than placed in the interceptor chain, so its position among the addInterceptor calls
        // does not matter.
        builder.authenticator(
            TokenRefreshAuthenticator(
                dispatcherWrapper,
                userSessionRepository
            )
        )
        builder.addInterceptor(logging)

        // Connect, read and write each time out after 30 seconds.
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        return builder.build()
    }


    /**
     * Retrofit asks call adapter factories in the order they were added. A service method
     * returning an RxJava2 type is handled by the first factory, and one returning Either by the
     * second.
     */
    fun providesRetrofit(
        apiUrl: String,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(apiUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(EitherCallAdapterFactory())
            .build()
    }

    /**
     * No call adapter factories are registered, so RefreshApiService methods can only use
     * Retrofit's built-in return types.
     */
    fun providesRefreshRetrofit(
        apiUrl: String,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(apiUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * Provide ApiService
     */
    fun providesApiService(retrofit: Retrofit): ApiService =
        retrofit.create(ApiService::class.java)


    /**
     * Provide Api server url; in debug mode a stored "host_url" overrides the default
     */
    fun providesApiUrl(context: Context, appSettings: SharedPreferences): String {
        // The override needs both debug mode and a stored host_url key. In other builds any stored
        // value is ignored and the resource url is used.
        return if (Constants.isDebugMode() && appSettings.contains("host_url")) {
            appSettings.getString("host_url", context.getString(R.string.settings_api_url_backend))!!
        } else context.getString(R.string.settings_api_url_backend)
    }

    /**
     * Provides refresh Api service
     */

    fun providesRefreshApiService(retrofit: Retrofit): RefreshApiService =
        retrofit.create(RefreshApiService::class.java)


    /**
     * Provide OkHttpClient for the refresh Api
     */
    fun providesRefreshHttpClient(
        context: Context,
        dispatcherWrapper: DispatchWrapper,
        userSessionRepository: UserSessionRepository,
        gson: Gson,
        store: TypedStore<AppState, Any>
    ): OkHttpClient {
        // Same setup as providesHttpClient but without the failure simulator and the token-refresh
        // authenticator. With no authenticator, a 401 from a refresh call is returned to the
        // caller instead of starting another refresh.
        val logging = HttpLoggingInterceptor()
        // set your desired log level
        logging.level = if (Constants.isDebugMode()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        val builder = OkHttpClient.Builder()

        builder.addInterceptor(UserAgentHeaderInterceptor(context))
        builder.addInterceptor(RetrieveCookieInterceptor(dispatcherWrapper, gson))
        builder.addInterceptor(AddCookieInterceptor(userSessionRepository))
        builder.addInterceptor(logging)

        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        return builder.build()
    }

    /**
     * Builds a separate Retrofit from the given url, client and Gson with no call adapter
     * factories, then returns the InsightApiService created from it.
     */
    fun providesInsightsApiService(
        apiUrl: String,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): InsightApiService {
        return Retrofit.Builder()
            .baseUrl(apiUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(InsightApiService::class.java)
    }

    fun providesSpotifyArtistDtoMapper(): SpotifyArtistDtoMapper =
        SpotifyArtistDtoMapper()

    /**
     * Passes the context and the TransferUtility straight to AmuseUploaderBuilder.
     */
    fun provideAmuseUploaderBuilder(
        context: Context,
        transferUtility: TransferUtility
    ): AmuseUploaderBuilder =
        AmuseUploaderBuilder(context, transferUtility)
}
