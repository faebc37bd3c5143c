// A stand-in for the app's backend, which can't be had here: its in-memory state, and the lists
// (genres, languages, countries, stores, plans, playlists, streams) read from stubs/apiserver/data.
package apiserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset

class User(
    val id: Long, var email: String, var password: String?, var firstName: String, var lastName: String,
    var country: String?, var phone: String?, var language: String?, var artistName: String?,
    var googleId: String? = null, var facebookId: String? = null, var newsletter: Boolean = false,
    var profilePhoto: String? = null, var profileLink: String? = null, var spotifyId: String? = null,
    var firebaseToken: String? = null, var analyticsId: String? = null, var mainArtist: Long? = null,
    var emailVerified: Boolean = false, var phoneVerified: Boolean = false, var deleteRequested: Boolean = false,
    var category: String = "default", var verificationMails: Int = 0,
    val created: LocalDate = LocalDate.now(ZoneOffset.UTC),
)

class Session(val access: String, val refresh: String, val userId: Long, var accessUntil: Long, val refreshUntil: Long)
class OtpDevice(val id: Long, val userId: Long, val code: String)

class Artist(
    val id: Long, var name: String, val ownerId: Long?, var spotifyId: String? = null, var appleId: String? = null,
    val socials: MutableMap<String, String?> = mutableMapOf(), var spotifyForArtists: Boolean = false,
    var audiomack: Boolean = false, val created: String = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString(),
)

class Role(val id: Long, val artistId: Long, val userId: Long, var type: String)
class Invite(
    val id: Long, val artistId: Long, var email: String?, var phone: String?, var firstName: String?,
    var lastName: String?, var role: String, val inviter: Long, val token: String,
    var lastSent: LocalDate = LocalDate.now(ZoneOffset.UTC), var status: String = "pending",
)

class Release(
    val id: Long, val artistId: Long, val creatorId: Long, var name: String, val label: String?, val type: String,
    val upc: String, var releaseDate: String?, val originalReleaseDate: String?, var coverArt: String?,
    val genre: JsonElement?, val excludedStores: JsonElement?, val excludedCountries: JsonElement?,
    val scheduleType: String, val includePreSaveLink: Boolean, val version: Int?,
    var status: String = "pending_approval", val created: java.time.Instant = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS),
    val tracks: MutableList<Track> = mutableListOf(),
    /** The review's findings, by the names of the app's error flags (artwork_text, release_duplicate, ...). */
    val errorFlags: MutableMap<String, Boolean> = mutableMapOf(),
)

class Track(
    val id: Long, val releaseId: Long, val name: String, val sequence: Int, val version: String?,
    val explicit: String, val origin: String, val recordingYear: Int?, val isrc: String, val genre: JsonElement?,
    val youtubeContentId: String, val filename: String?, val contributors: List<Pair<Long, List<String>>>,
)

class Split(
    val id: Long, val trackId: Long, var userId: Long?, val rate: Double, val inviterId: Long,
    val inviteName: String?, val inviteEmail: String?, val invitePhone: String?, val token: String,
    var status: Int = 0, val start: LocalDate = LocalDate.now(ZoneOffset.UTC),
)

class Withdrawal(val id: String, val userId: Long, val destination: String, val amount: Double, val date: LocalDate)
class Payee(val userId: Long, val token: String, val fields: JsonObject, var status: String = "PRE_ACTIVATED")
class TransferMethod(val token: String, val userId: Long, val type: String)
/** A royalty advance offered to a user: the user gets [total] less [fee]; taking it ([acceptedAt]) pays that out with the balance. */
class Offer(
    val id: String, val userId: Long, val total: Double, val fee: Double, val type: String = "FFWD_MANUAL",
    val created: java.time.Instant = java.time.Instant.now(), val expires: java.time.Instant = created.plus(java.time.Duration.ofDays(30)),
    var acceptedAt: java.time.Instant? = null,
)

/** One row of streams.csv: streams of a track on a store, a day, a country and maybe a playlist. */
class StreamRow(val date: LocalDate, val isrc: String, val dsp: String, val country: String, val playlist: String?, val streams: Long)

class Lists(dir: File) {
    val genres: JsonArray = json(File(dir, "genres.json")).asJsonArray
    val stores: JsonArray = json(File(dir, "stores.json")).asJsonArray
    val plans: JsonArray = json(File(dir, "plans.json")).asJsonArray
    val links: JsonObject = json(File(dir, "links.json")).asJsonObject
    val countries: List<Map<String, Any?>> = csv(File(dir, "countries.csv"))
    val languages: List<Map<String, Any?>> = csv(File(dir, "languages.csv"))
    val playlists: List<Map<String, Any?>> = csv(File(dir, "playlists.csv"))
    private val today = LocalDate.now(ZoneOffset.UTC)
    val streams: List<StreamRow> = csv(File(dir, "streams.csv")).map {
        StreamRow(today.minusDays(it["days_ago"] as Long), it["isrc"] as String, it["dsp"] as String,
            it["country"] as String, (it["playlist_id"] as String?)?.ifEmpty { null }, it["streams"] as Long)
    }

    fun store(dsp: String): JsonObject? = stores.map { it.asJsonObject }.firstOrNull { it.s("internal_name") == dsp }

    private fun json(file: File) = JsonParser.parseString(file.readText())

    /** Rows as maps from the header's names; numbers and true/false become Long and Boolean. */
    private fun csv(file: File): List<Map<String, Any?>> {
        val lines = file.readLines().filter { it.isNotBlank() }
        val names = lines.first().split(',')
        return lines.drop(1).map { line ->
            names.zip(line.split(',').map { v -> v.toLongOrNull() ?: v.toBooleanStrictOrNull() ?: v }).toMap()
        }
    }

    companion object {
        /** The data folder: -Dapiserver.data, else stubs/apiserver/data in the working folder or above it. */
        fun find(): File {
            System.getProperty("apiserver.data")?.let { return File(it) }
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                File(dir, "stubs/apiserver/data").takeIf { it.isDirectory }?.let { return it }
                dir = dir.parentFile
            }
            error("stubs/apiserver/data not found; pass -Dapiserver.data=<folder>")
        }
    }
}

class State(val lists: Lists) {
    private var nextId = 1L
    fun id() = nextId++
    val users = mutableListOf<User>()
    val sessions = mutableListOf<Session>()
    val otpTokens = mutableMapOf<String, Long>()
    val otpDevices = mutableListOf<OtpDevice>()
    val phoneCodes = mutableMapOf<Long, String>()
    /** The emails that a password reset mail went to, in order. */
    val passwordResets = mutableListOf<String>()
    val artists = mutableListOf<Artist>()
    val roles = mutableListOf<Role>()
    val invites = mutableListOf<Invite>()
    val releases = mutableListOf<Release>()
    val splits = mutableListOf<Split>()
    val withdrawals = mutableListOf<Withdrawal>()
    val payees = mutableListOf<Payee>()
    val transferMethods = mutableListOf<TransferMethod>()
    val offers = mutableListOf<Offer>()
    val identities = mutableMapOf<String, String>()
    var tier = 0
    /** Who bills the current subscription: 1 Adyen, 2 Apple, 3 Google. */
    var provider = 3
    /** The scheme and host that the latest request named, for the links the answers carry. */
    var base = "http://127.0.0.1"
    lateinit var storage: File
    private var isrcs = 0
    private var upcs = 0

    fun nextIsrc() = "QZSRV00%05d".format(++isrcs)
    fun nextUpc() = "%012d".format(++upcs)
    fun user(id: Long?) = users.firstOrNull { it.id == id }
    fun artist(id: Long?) = artists.firstOrNull { it.id == id }
    fun role(artistId: Long, userId: Long) = roles.firstOrNull { it.artistId == artistId && it.userId == userId }
    fun tracks() = releases.flatMap { it.tracks }
    fun releaseOf(track: Track) = releases.first { it.id == track.releaseId }
    fun trackByIsrc(isrc: String) = tracks().firstOrNull { it.isrc == isrc }
}

fun JsonObject.s(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
fun JsonObject.l(key: String): Long? = get(key)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()?.toLong()
fun JsonObject.b(key: String): Boolean? = get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean
fun JsonObject.arr(key: String): List<JsonObject> = get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
