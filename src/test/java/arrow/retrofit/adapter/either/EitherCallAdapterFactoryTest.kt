package arrow.retrofit.adapter.either

import arrow.core.Either
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

class EitherCallAdapterFactoryTest {

    data class User(val name: String)
    data class ApiError(val code: String, val reason: String)

    interface Api {
        @GET("user")
        suspend fun user(): Either<ApiError, User>

        @GET("login")
        fun login(): Call<Either<ApiError, User>>
    }

    private fun api(code: Int, body: String): Api {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(code)
                    .message("status $code")
                    .body(body.toResponseBody("application/json".toMediaType()))
                    .build()
            }
            .build()
        return Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(EitherCallAdapterFactory())
            .build()
            .create(Api::class.java)
    }

    @Test
    fun successfulResponseGivesRightWithTheBody() {
        val result = runBlocking { api(200, """{"name":"Ann"}""").user() }

        assertEquals(Either.Right(User("Ann")), result)
    }

    @Test
    fun errorResponseGivesLeftWithTheDecodedErrorBody() {
        val result = api(404, """{"code":"user-not-found","reason":"No such user"}""").login().execute().body()

        assertEquals(Either.Left(ApiError("user-not-found", "No such user")), result)
    }
}
