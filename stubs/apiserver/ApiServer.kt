// A stand-in for the app's backend, which can't be had here: a small HTTP server on the JDK's
// com.sun.net.httpserver that serves the paths of data.network.ApiService, RefreshApiService and
// InsightApiService from its own in-memory state, plus the S3 and Cognito Identity calls of the
// AWS SDK. Start it with main (port as the first argument) or in process with start(port = 0).
package apiserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.util.concurrent.Executors

val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

/** What a handler answers: a status, a body (written as JSON unless it is bytes), cookies and headers. */
class Reply(
    val code: Int, val body: Any? = null, val cookies: List<String> = emptyList(),
    val headers: Map<String, String> = emptyMap(), val type: String = "application/json",
)

/** A refusal thrown from deep in a handler; the server answers with its reply. */
class Refused(val reply: Reply) : RuntimeException()

fun refuse(status: Int, code: String, reason: String): Nothing =
    throw Refused(Reply(status, mapOf("reason" to reason, "code" to code, "reference" to code)))

/** One request as the handlers see it. */
class Call(val ex: HttpExchange, val path: List<String>, val args: List<String>, val raw: ByteArray) {
    val method: String = ex.requestMethod
    val query: Map<String, String> = params(ex.requestURI.rawQuery)
    val cookies: Map<String, String> = (ex.requestHeaders["Cookie"] ?: emptyList())
        .flatMap { it.split(';') }.map { it.trim().split('=', limit = 2) }
        .filter { it.size == 2 }.associate { it[0] to it[1] }
    val text get() = String(raw)
    val form: Map<String, String> by lazy { params(text) }
    val json: JsonObject by lazy { if (raw.isEmpty()) JsonObject() else JsonParser.parseString(text).asJsonObject }
    var user: User? = null
    val me get() = user!!
    fun header(name: String): String? = ex.requestHeaders.getFirst(name)
    fun arg(i: Int) = args[i]
    fun long(i: Int) = args[i].toLongOrNull() ?: refuse(404, "not-found", "Not found.")
    val base get() = "http://" + (header("Host") ?: "127.0.0.1")

    companion object {
        fun params(s: String?): Map<String, String> = s.orEmpty().split('&').filter { it.isNotEmpty() }
            .map { it.split('=', limit = 2) }
            .associate { URLDecoder.decode(it[0], "UTF-8") to URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") }
    }
}

/** Serves the data of [dataDir]; S3 objects go to [folder], or to a temporary folder that stop() deletes. */
class ApiServer(dataDir: File = Lists.find(), folder: File? = null) {
    val storage: File = folder ?: Files.createTempDirectory("apiserver-s3").toFile()
    private val ownsStorage = folder == null
    val state = State(Lists(dataDir))
    private val api = Api(state)
    private val aws = Aws(state, storage)
    private var server: HttpServer? = null

    /** Binds to the loopback address (port 0: any free port) and gives the bound port. */
    fun start(port: Int = 0): Int {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.executor = Executors.newFixedThreadPool(8)
        http.createContext("/") { ex -> ex.use { serve(it) } }
        http.start()
        server = http
        return http.address.port
    }

    fun stop() {
        server?.stop(0)
        (server?.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
        server = null
        if (ownsStorage) storage.deleteRecursively()
    }

    /** For tests: the current subscription's tier (0 free, 1 boost, 2 pro); free until a test sets another. */
    fun setSubscription(tier: Int) = synchronized(state) { state.tier = tier }

    /** For tests: the code of the latest one-time password or phone code sent to the user with this email. */
    fun sentCode(email: String): String? = synchronized(state) {
        val user = state.users.firstOrNull { it.email.equals(email, true) } ?: return null
        state.otpDevices.lastOrNull { it.userId == user.id }?.code ?: state.phoneCodes[user.id]
    }

    /** For tests: the token of the latest team or royalty invitation to this email, as its link would carry it. */
    fun invitationToken(email: String): String? = synchronized(state) {
        state.invites.lastOrNull { it.email.equals(email, true) }?.token
            ?: state.splits.lastOrNull { it.userId == null && it.inviteEmail.equals(email, true) }?.token
    }

    /** For tests: marks the email verified, as the link in the verification mail would. */
    fun verifyEmail(email: String) = synchronized(state) {
        state.users.filter { it.email.equals(email, true) }.forEach { it.emailVerified = true }
    }

    /** For tests: lets every access cookie expire, so the next call needs a refresh. */
    fun expireAccessCookies() = synchronized(state) { state.sessions.forEach { it.accessUntil = 0 } }

    private fun serve(ex: HttpExchange) {
        val raw = ex.requestBody.readBytes()
        val path = ex.requestURI.path.split('/').map { it.trim() }.filter { it.isNotEmpty() }
        val reply = try {
            synchronized(state) {
                state.base = "http://" + (ex.requestHeaders.getFirst("Host") ?: "127.0.0.1")
                when {
                    ex.requestHeaders.getFirst("X-Amz-Target") != null -> aws.cognito(ex, raw)
                    aws.isS3(ex, path) -> aws.s3(ex, path, raw)
                    else -> api.handle(ex, path, raw)
                }
            }
        } catch (e: Refused) {
            e.reply
        } catch (e: Exception) {
            Reply(400, mapOf("reason" to (e.message ?: e.toString()), "code" to "bad-request", "reference" to ""))
        }
        reply.cookies.forEach { ex.responseHeaders.add("Set-Cookie", it) }
        reply.headers.forEach { (k, v) -> ex.responseHeaders.set(k, v) }
        val bytes = when (val b = reply.body) {
            null -> ByteArray(0)
            is ByteArray -> b
            is String -> b.toByteArray()
            else -> gson.toJson(b).toByteArray()
        }
        if (bytes.isNotEmpty() || reply.body != null) ex.responseHeaders.set("Content-Type", reply.type)
        val noBody = ex.requestMethod == "HEAD" || reply.code == 204 || reply.code == 304
        ex.sendResponseHeaders(reply.code, if (noBody) -1 else bytes.size.toLong().takeIf { it > 0 } ?: -1)
        if (!noBody && bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }
}

fun main(args: Array<String>) {
    val server = ApiServer()
    val port = server.start(args.firstOrNull()?.toInt() ?: 8080)
    println("API server stand-in on http://127.0.0.1:$port/ (S3 objects in ${server.storage})")
    Thread.currentThread().join()
}
