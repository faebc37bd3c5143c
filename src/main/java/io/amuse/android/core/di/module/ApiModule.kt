/*
 * Supplies the networking chain and the billing repository to the dependency graph. The
 * application becomes the Context, and the Context selects the base URL. Context and preferences
 * build the OkHttp client, and the URL, client and Gson build the Retrofit instance that creates
 * ApiService. No provider here carries a scope annotation, so each request for one of these types
 * runs its method again and builds a new object.
 */
package io.amuse.android.core.di.module

import android.app.Application
import android.content.Context
import com.sydalio.android.Sydalio
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import dagger.Module
import dagger.Provides
import io.amuse.android.R
import io.amuse.android.core.data.preferences.getAppSettings
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.HeaderInterceptor
import io.amuse.android.data.network.adapters.DateAdapter
import io.amuse.android.domain.interactors.user.UserSessionUseCase
import io.amuse.android.core.repository.api.adapters.UserBodyAdapter
import io.amuse.android.core.repository.api.model.UserBodyModel
import io.amuse.android.core.data.repository.googleplaybilling.GooglePlayBillingRepository
import io.amuse.android.core.repository.preferences.PreferenceHelper
import io.amuse.android.util.Constants
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date
import java.util.concurrent.TimeUnit

@Module
class ApiModule(private val application: Application) {

    /**
     * Binds the Application as the graph's Context, so the URL and client providers below receive
     * the application context rather than a screen's.
     */
    @Provides
    @JvmName("providesContext\$app_prodRelease")
    internal fun providesContext(): Context {
        return application
    }

    @Provides
    fun providesGson(): Gson {
        // A field named releaseDate maps to the JSON key release_date, and serializeNulls writes
        // null fields as JSON null instead of omitting them.
        val builder = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setPrettyPrinting()
            .registerTypeAdapter(Date::class.java, DateAdapter())
            .serializeNulls()

        val gson = builder.create()
        // The first Gson, which knows the Date adapter but not UserBodyAdapter, is handed to that
        // adapter; the second build returns a Gson that carries both.
        builder.registerTypeAdapter(UserBodyModel::class.java, UserBodyAdapter(gson))

        return builder.create()
    }

    @Provides
    fun providesApiUrl(context: Context): String {
        // The stored host_url wins only in a debug build that has one saved; in every other case
        // the string resource is used. The cast narrows getString's nullable result.
        return if (Constants.isDebugMode() && getAppSettings().contains("host_url")) {
            getAppSettings().getString("host_url", Sydalio.getStringNoDefaultValue(context, R.string_legacy.settings_api_url_backend)) as String
        } else {
            Sydalio.getStringNoDefaultValue(context, R.string_legacy.settings_api_url_backend)
        }
    }

    @Provides
    fun providesOkttpClient(context: Context, preferenceHelper: PreferenceHelper): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        // Request and response bodies carry credentials, so they are only logged in debug mode
        loggingInterceptor.level = if (Constants.isDebugMode()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        // Application interceptors run in the order they are added, so logging sees each request
        // after HeaderInterceptor has handled it. Connect, read and write each get their own
        // 30-second limit.
        return OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(context, preferenceHelper))
            .addInterceptor(loggingInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    fun providesRetrofit(apiUrl: String, okHttpClient: OkHttpClient, gson: Gson): Retrofit {
        // Retrofit rejects a base URL whose path does not end in a slash. The RxJava 2 adapter
        // lets ApiService methods return Rx types.
        val builder = Retrofit.Builder()
                .baseUrl(apiUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

        return builder.build()
    }

    @Provides
    fun providesApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    @Provides
    fun providesGooglePlayBillingRepository(userSessionUseCase: UserSessionUseCase): GooglePlayBillingRepository {
        return GooglePlayBillingRepository(userSessionUseCase)
    }
}
