/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, and Retrofit builds its
 * implementation at runtime. Each method maps one request: @Path values fill the path template,
 * @Query and form @Field values are appended, and @Body objects are serialized by the configured
 * converter. Most calls return an RxJava Observable that sends the request when subscribed; a few
 * return Maybe or a plain Call. The version parameter in the Accept header differs per endpoint
 * (2, 4, 5 or none), so copying an annotation to another method changes which response format it
 * asks for.
 */
package io.amuse.android.core.repository.api

import com.google.gson.JsonObject

import io.amuse.android.core.repository.api.model.AppsflyerBody
import io.amuse.android.core.repository.api.model.ArtistBodyModel
import io.amuse.android.core.repository.api.model.ArtistModel
import io.amuse.android.core.repository.api.model.ContributorArtistBodyModel
import io.amuse.android.core.repository.api.model.ContributorArtistModel
import io.amuse.android.core.repository.api.model.FirebaseBodyModel
import io.amuse.android.core.repository.api.model.GenreModel
import io.amuse.android.core.repository.api.model.GooglePlayBillingRequestBody
import io.amuse.android.core.repository.api.model.InvitationConfirmBodyModel
import io.amuse.android.core.repository.api.model.LanguageModel
import io.amuse.android.core.repository.api.model.PrimaryArtistBodyModel
import io.amuse.android.core.repository.api.model.RelatedUserModel
import io.amuse.android.core.repository.api.model.ReleaseBodyModel
import io.amuse.android.core.repository.api.model.ReleaseEditBodyModel
import io.amuse.android.core.repository.api.model.ReleaseModel
import io.amuse.android.core.repository.api.model.ReleaseSplitModel
import io.amuse.android.core.repository.api.model.ResponseEmailCheckModel
import io.amuse.android.core.repository.api.model.RoleBodyModel
import io.amuse.android.core.repository.api.model.SignupUserBodyModel
import io.amuse.android.core.repository.api.model.SocialsBodyModel
import io.amuse.android.core.repository.api.model.SplitModel
import io.amuse.android.core.repository.api.model.SpotifyArtistSearchResults
import io.amuse.android.core.repository.api.model.SpotifyForArtistsResponseModel
import io.amuse.android.core.repository.api.model.StoreModel
import io.amuse.android.core.repository.api.model.StreamsOverviewModel
import io.amuse.android.core.repository.api.model.SubscriptionBodyModel
import io.amuse.android.core.repository.api.model.SubscriptionModel
import io.amuse.android.core.repository.api.model.SubscriptionPlanModel
import io.amuse.android.core.repository.api.model.SubscriptionResponseModel
import io.amuse.android.core.repository.api.model.SupportedCountriesModel
import io.amuse.android.core.repository.api.model.TeamInviteBodyModel
import io.amuse.android.core.repository.api.model.TeamInviteResult
import io.amuse.android.core.repository.api.model.TeamResendInviteBodyModel
import io.amuse.android.core.repository.api.model.TeamResendInviteErrorResult
import io.amuse.android.core.repository.api.model.TeamResults
import io.amuse.android.core.repository.api.model.TrackStreamsOverviewModel
import io.amuse.android.core.repository.api.model.UserBodyModel
import io.amuse.android.core.repository.api.model.UserModel
import io.amuse.android.core.repository.api.model.VerifyPhoneBodyModel
import io.amuse.android.core.repository.api.model.WalletMetadataModel
import io.amuse.android.core.repository.api.model.WalletModel
import io.amuse.android.core.repository.api.model.WithdrawBodyNoToken
import io.amuse.android.core.repository.api.model.WithdrawBodyNoTokenOffer
import io.amuse.android.core.repository.api.model.WithdrawBodyOffer
import io.reactivex.Maybe
import io.reactivex.Observable

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Methods typed Observable<Response<...>> receive non-2xx replies as an emitted Response rather
 * than as an error, while body-typed returns turn them into HttpException, which is the case
 * HttpObserver.onFailure handles.
 */
interface ApiService {

    /**
     * Asks for version 4 of the artist format and parses the created artist from the reply; the
     * no-argument getArtists below reads from the same path with GET.
     */
    @POST("artists/")
    @Headers("Accept: application/json; version=4")
    fun createArtist(
            @Body artistBodyModel: ArtistBodyModel
    ): Observable<ArtistModel?>?

    @GET("artists/")
    @Headers("Accept: application/json; version=4")
    fun getArtists(): Observable<List<ArtistModel>>

    /**
     * Sends no Accept header of its own, unlike its neighbours; the Long fills {id}.
     */
    @GET("artists/{id}/activity/overview/")
    fun getStreamsOverview(
            @Path("id") id: Long
    ): Observable<StreamsOverviewModel>

    /**
     * Both placeholders are filled from the parameters, {id} with the Long and {isrc} with the
     * string, which Retrofit percent-encodes as a single path segment.
     */
    @GET("artists/{id}/activity/track/{isrc}/overview/")
    fun getTrackStreamsOverview(
            @Path("id") id: Long,
            @Path("isrc") isrc: String
    ): Observable<TrackStreamsOverviewModel>

    /**
     * artistId goes into the query string, so 42 gives artists/related/?artist_id=42.
     */
    @GET("artists/related/")
    @Headers("Accept: application/json; version=4")
    fun getRelatedArtists(@Query("artist_id") artistId: Long): Observable<List<ContributorArtistModel>>

    /**
     * Declared with the concrete java.util.ArrayList rather than List, so callers get a mutable
     * list type back.
     */
    @GET("genre-list/")
    fun getGenres(): Observable<java.util.ArrayList<GenreModel>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path the
     * base URL has, while paths without the slash are appended to it.
     */
    @GET("/metadata-languages/")
    @Headers("Accept: application/json; version=5")
    fun getMetadataLanguages(): Observable<List<LanguageModel>>

    /**
     * Returns a Maybe, which ends with one parsed list or an error, so it takes a MaybeObserver
     * and cannot be subscribed with HttpObserver, which is an Observer.
     */
    @GET("releases/wallet-metadata/")
    @Headers("Accept: application/json; version=4")
    fun getReleasesMetadata(): Maybe<List<WalletMetadataModel.Release>>

    /**
     * Also a Maybe; the per-month variant below parses the same response type but returns an
     * Observable.
     */
    @GET("users/{id}/transactions/")
    @Headers("Accept: application/json; version=4")
    fun getTransactions(
            @Path("id") id: Long
    ): Maybe<WalletModel.Response>

    /**
     * The month string becomes the last path segment with no trailing slash, so id 7 and month m
     * give users/7/transactions/m.
     */
    @GET("users/{id}/transactions/{month}")
    @Headers("Accept: application/json; version=4")
    fun getTransactionsForMonth(
        @Path("id") id: Long,
        @Path("month") date: String,
    ): Observable<WalletModel.Response>

    @POST("users/withdrawal/")
    @Headers("Accept: application/json; version=4")
    fun withdraw(
            @Body withdrawBody: WithdrawBodyNoToken?
    ): Observable<WalletModel.Response>

    @POST("users/withdrawal/")
    @Headers("Accept: application/json; version=4")
    fun withdraw(
            @Body withdrawBody: WithdrawBodyNoTokenOffer?
    ): Observable<WalletModel.Response>

    @POST("users/withdrawal/")
    @Headers("Accept: application/json; version=4")
    fun withdraw(
            @Body withdrawBody: WithdrawBodyOffer?
    ): Observable<WalletModel.Response>

    @POST("users/withdrawal/")
    @Headers("Accept: application/json; version=4")
    fun withdraw(): Observable<WalletModel.Response>

    /**
     * Uses version 5, the same as updateUser and createUser; the Long fills {id}.
     */
    @GET("users/{id}/")
    @Headers("Accept: application/json; version=5")
    fun getUser(
        @Path("id") id: Long,
    ): Observable<UserModel>

    /**
     * PATCHes the serialized UserBodyModel to the user with this id and parses the reply as a
     * UserModel.
     */
    @PATCH("users/{id}/")
    @Headers("Accept: application/json; version=5")
    fun updateUser(
            @Path("id") id:Long,
            @Body userBodyModel: UserBodyModel
            ): Observable<UserModel?>?

    @PATCH("payments/transactions/{transaction_id}/")
    @Headers("Accept: application/json; version=4")
    fun complete3DsPayment(
            @Path("transaction_id") transactionId: Long,
            @Body body: JsonObject?
    ): Observable<SubscriptionResponseModel>

    /**
     * Form-encoded POST with one email field, returned as a plain Call that sends nothing until
     * the caller executes or enqueues it.
     */
    @POST("users/password_reset/")
    @FormUrlEncoded
    fun resetPassword(@Field("email") email: String): Call<Void?>?

    @GET("royalty-splits")
    @Headers("Accept: application/json; version=4")
    fun getSplits(): Observable<List<SplitModel?>?>?

    @GET("royalty-splits/release/{releaseId}")
    @Headers("Accept: application/json; version=4")
    fun getReleaseSplits(
            @Path("releaseId") releaseId: Long
    ): Observable<List<ReleaseSplitModel?>?>?

    @GET("users/related/")
    @Headers("Accept: application/json; version=4")
    fun getRelatedUsers(): Observable<List<RelatedUserModel?>?>?

    @PUT("team-user-roles/{roleId}/")
    @Headers("Accept: application/json;")
    fun updateRole(
            @Path("roleId") roleId: Long,
            @Body roleBodyModel: RoleBodyModel?
    ): Observable<Response<Void?>?>?

    @DELETE("team-user-roles/{roleId}/")
    @Headers("Accept: application/json;")
    fun removeFromTeam(
            @Path("roleId") roleId: Long
    ): Observable<Response<Void?>?>?

    @PATCH("team-invitations/{invitationId}/")
    @Headers("Accept: application/json;")
    fun resendTeamInvitation(
            @Path("invitationId") invitationId: Long,
            @Body body: TeamResendInviteBodyModel
    ): Observable<TeamResendInviteErrorResult?>?

    @POST("royalty-invitations/confirm/")
    @Headers("Accept: application/json;")
    fun confirmRoyaltyInvitation(
            @Body body: InvitationConfirmBodyModel?
    ): Observable<Response<Void?>?>?

    @POST("team-invitations/confirm/")
    @Headers("Accept: application/json;")
    fun confirmTeamInvitation(
            @Body body: InvitationConfirmBodyModel?
    ): Observable<Response<Void?>?>?

    @POST("team-invitations/")
    @Headers("Accept: application/json;")
    fun sendTeamInvitation(
            @Body body: TeamInviteBodyModel?
    ): Observable<TeamInviteResult?>?

    @POST("users/")
    @Headers("Accept: application/json; version=5")
    fun createUser(
            @Body signupUserBodyModel: SignupUserBodyModel?
    ): Observable<UserModel?>

    /**
     * The return type is the body, not Response, so a non-2xx reply reaches subscribers as an
     * HttpException.
     */
    @GET("subscriptions/current/")
    @Headers("Accept: application/json; version=5")
    fun getCurrentSubscription(): Observable<SubscriptionModel>

    /**
     * Typed Response<Void?>, so a failed delete arrives through onNext as an unsuccessful
     * Response, and callers must check its status rather than rely on onError.
     */
    @DELETE("releases/{release_id}/")
    @Headers("Accept: application/json; version=4")
    fun deleteRelease(
            @Path("release_id") releaseId: Long
    ): Observable<Response<Void?>?>?

    @POST("artists/{artistId}/social_media/")
    @Headers("Accept: application/json; version=4")
    fun updateSocials(
            @Path("artistId") artistId: Long,
            @Body socialsBodyModel: SocialsBodyModel?
    ): Observable<ArtistModel?>

    /**
     * The leading slash again resolves from the host root; artistId is sent as artist_id in the
     * query.
     */
    @GET("/spotify-for-artists/")
    @Headers("Accept: application/json; version=5")
    fun getSpotifyForArtistsUrl(
            @Query("artist_id") artistId: Long
    ): Observable<SpotifyForArtistsResponseModel>

    /**
     * Posts to the adyen path. The result type is shared with complete3DsPayment, which PATCHes a
     * payment transaction by id with a raw JsonObject.
     */
    @POST("subscriptions/adyen/")
    @Headers("Accept: application/json; version=5")
    fun createSubscription(
            @Body subscriptionBodyModel: SubscriptionBodyModel
    ): Observable<SubscriptionResponseModel>

    /**
     * Same path as getSubscriptionPlansByCountry, but sends no country query.
     */
    @GET("subscription-plans/")
    @Headers("Accept: application/json; version=5")
    fun getSubscriptionPlans(): Observable<List<SubscriptionPlanModel>>

    /**
     * country is required here, so "SE" gives subscription-plans/?country=SE.
     */
    @GET("subscription-plans/")
    @Headers("Accept: application/json; version=5")
    fun getSubscriptionPlansByCountry(@Query(value = "country") country: String): Observable<List<SubscriptionPlanModel>>

    /**
     * country is nullable, and a null value is left out of the query so only subscription_plan is
     * sent; the reply stays an untyped JsonObject.
     */
    @GET("payments/supported-methods/adyen/")
    @Headers("Accept: application/json; version=5")
    fun getSupportedPaymentMethods(
            @Query(value = "subscription_plan") subscriptionPlanId: Long,
            @Query(value = "country") country: String?
    ): Observable<JsonObject?>?

    @GET("stores/")
    @Headers("Accept: application/json; version=4")
    fun getStores(): Observable<List<StoreModel?>?>?

    @GET("payments/supported-countries/adyen/")
    @Headers("Accept: application/json; version=4")
    fun getPaymentSupportedCountries(): Observable<SupportedCountriesModel?>?

    @GET("releases/")
    @Headers("Accept: application/json; version=4")
    fun getReleases(@Query("artist_id") artistId: Long): Observable<List<ReleaseModel>>

    /**
     * The created release is parsed from the reply; updateRelease below PATCHes an existing one by
     * release_id with a separate edit body type.
     */
    @POST("releases/")
    @Headers("Accept: application/json; version=4")
    fun createRelease(@Body releaseBodyModel: ReleaseBodyModel): Observable<ReleaseModel>

    @PATCH("releases/{release_id}/")
    @Headers("Accept: application/json; version=4")
    fun updateRelease(
            @Path("release_id") releaseId: Long,
            @Body releaseEditBodyModel: ReleaseEditBodyModel
    ): Observable<ReleaseModel>

    /**
     * The Long named apiToken fills {user_id}. No Accept header is set, and the Response<Void>
     * return means HTTP errors come through onNext.
     */
    @POST("users/{user_id}/firebase-token/")
    fun updateFirebaseToken(
            @Path("user_id") apiToken: Long,
            @Body firebaseBodyModel: FirebaseBodyModel
    ): Observable<Response<Void>>

    /**
     * Form-encoded, and a null email is left out of the form. The Response wrapper gives the
     * status and headers along with the parsed body.
     */
    @POST("users/check-email/")
    @FormUrlEncoded
    fun checkEmail(@Field("email") email: String?): Observable<Response<ResponseEmailCheckModel?>?>?

    @GET("artists/search")
    @Headers("Accept: application/json; version=4")
    fun getArtists(
            @Query("spotify_id") spotifyId: String
    ): Observable<List<ContributorArtistModel>>

    /**
     * The path has no trailing slash, unlike most artist paths here.
     */
    @POST("contributor-artist")
    @Headers("Accept: application/json; version=4")
    fun createContributorArtist(
            @Body contributorArtistBodyModel: ContributorArtistBodyModel
    ): Observable<ContributorArtistModel?>

    /**
     * Root-relative path; the reply is wrapped in Response with a Void body, so success is read
     * from the status.
     */
    @POST("/users/main-artist-profile/")
    @Headers("Accept: application/json; version=4")
    fun setPrimaryArtist(
            @Body primaryArtistBodyModel: PrimaryArtistBodyModel
    ): Observable<Response<Void?>?>

    /**
     * Sends no Accept header and no body, and the reply is parsed into an untyped Any.
     */
    @POST("users/send_verification_email/")
    fun sendVerificationEmail():Observable<Any>


    /**
     * Returns Response<Void?>, so a non-2xx status arrives as an unsuccessful Response, not as an
     * error.
     */
    @POST("users/verify-phone/")
    @Headers("Accept: application/json; version=5")
    fun verifyPhone(
            @Body verifyPhoneBodyModel: VerifyPhoneBodyModel
    ): Observable<Response<Void?>?>?

    @POST("users/email/")
    @Headers("Accept: application/json; version=5")
    @FormUrlEncoded
    fun loginEmail(
        @Field(value = "email") email: String,
        @Field(value = "password") password: String,
        @Field(value = "sms_code") smsCode: String?,
    ): Observable<List<UserModel>>

    /**
     * Asks for version 2, lower than loginEmail above, where a null smsCode is left out of the
     * form; both return a list of users.
     */
    @POST("users/facebook/")
    @Headers("Accept: application/json; version=2")
    @FormUrlEncoded
    fun listFacebookUsers(
        @Field(value = "facebook_id") facebookId: String,
        @Field(value = "facebook_access_token") accessToken: String,
    ): Observable<List<UserModel>>

    /**
     * Same shape as the Facebook call, but carries Google id and token fields.
     */
    @POST("users/google/")
    @Headers("Accept: application/json; version=2")
    @FormUrlEncoded
    fun listGoogleUsers(
        @Field(value = "google_id") googleId: String,
        @Field(value = "google_id_token") idToken: String,
    ): Observable<List<UserModel>>

    /**
     * Root-relative path; the team comes back as one TeamResults object, not as a list.
     */
    @GET("/artists/{artistId}/team/")
    @Headers("Accept: application/json; version=4")
    fun getTeamMembers(
            @Path("artistId") artistId: Long
    ): Observable<TeamResults>

    /**
     * Form-encoded with no Accept header, and a null query is left out of the form.
     */
    @POST("metadata/artist/")
    @FormUrlEncoded
    fun searchSpotifyArtist(
            @Field("query") query: String?
    ): Observable<SpotifyArtistSearchResults?>?

    @POST("/appsflyer/devices/")
    @Headers("Accept: application/json; version=5")
    fun registerAppsflyerDevice(
            @Body appsflyerBody: AppsflyerBody
    ): Observable<Response<Void?>?>?

    @POST("/subscriptions/google/")
    @Headers("Accept: application/json; version=5")
    fun registerGooglePlayBillingSubscription(
            @Body requestBody: GooglePlayBillingRequestBody
    ): Observable<Response<Void?>?>?

}
