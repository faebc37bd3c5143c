package apiserver

import io.amuse.android.data.network.RefreshApiService
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit

/** Sign-up, login and the cookie session over HTTP, in the forms the app's interceptors send and read. */
class ApiServerSessionTest {
    private val server = ApiServer()
    private val base = "http://127.0.0.1:${server.start()}/"
    private val client = OkHttpClient()
    private val captcha = "hcaptcha-response" to "token"

    @After
    fun stop() = server.stop()

    private fun call(path: String, body: RequestBody? = null, vararg headers: Pair<String, String>): Response {
        val request = Request.Builder().url(base + path).apply { headers.forEach { header(it.first, it.second) } }
        return client.newCall(request.method(if (body == null) "GET" else "POST", body).build()).execute()
    }

    private fun login(password: String) =
        call("users/login/", FormBody.Builder().add("email", "ann@example.com").add("password", password).build(), captcha)

    /** The Cookie header that AddCookieInterceptor sends: "<access>;<refresh>" as name=value pairs. */
    private fun sessionOf(response: Response) = Cookie.parseAll(response.request.url, response.headers)
        .filter { it.name == "access_token" || it.name == "refresh_token" }.sortedBy { it.name }.joinToString(";") { "${it.name}=${it.value}" }

    @Test
    fun signUpRefusesATakenEmailLoginRefusesAWrongPasswordAndRefreshRenewsAnExpiredSession() {
        val signUp = """{"email":"ann@example.com","password":"long-enough","first_name":"Ann","last_name":"Berg","country":"SE","phone":"+46701234567"}"""
            .toRequestBody("application/json".toMediaType())
        val v6 = "Accept" to "application/json; version=6"
        assertEquals(201, call("users/", signUp, captcha, v6).code)
        call("users/", signUp, captcha, v6).use {
            assertEquals(400, it.code)
            assertEquals("email-taken", gson.fromJson(it.body!!.string(), Map::class.java)["email"].let { e -> (e as Map<*, *>)["code"] })
        }
        login("wrong-password").use {
            assertEquals(400, it.code)
            assertEquals("invalid-credentials", gson.fromJson(it.body!!.string(), Map::class.java)["code"])
        }

        val session = login("long-enough").use { sessionOf(it) }
        assertEquals(200, call("users/me/", null, "Cookie" to session).code)
        server.expireAccessCookies()
        assertEquals(401, call("users/me/", null, "Cookie" to session).code)

        val refreshClient = client.newBuilder().addInterceptor { it.proceed(it.request().newBuilder().header("Cookie", session).build()) }.build()
        val refreshed = runBlocking {
            Retrofit.Builder().baseUrl(base).client(refreshClient).build().create(RefreshApiService::class.java).refreshCookies()
        }
        val renewed = sessionOf(refreshed.raw())
        assertEquals(200, call("users/me/", null, "Cookie" to renewed).code)
        assertEquals(401, call("users/refresh/", FormBody.Builder().build(), "Cookie" to session).code)
    }
}
