// A stand-in for the app's backend, which can't be had here: the routing table of the app's REST
// API and its handlers, each answer computed from the in-memory State and what the app sent.
package apiserver

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID

/** One route: verb, path with {} for a segment taken as an argument, and whether it needs a session. */
class Route(val method: String, pattern: String, val open: Boolean, val handle: (Call) -> Reply) {
    val parts = pattern.split('/').filter { it.isNotEmpty() }
    fun match(path: List<String>): List<String>? =
        if (path.size != parts.size) null
        else if (parts.zip(path).all { (p, s) -> p == "{}" || p == s }) parts.zip(path).filter { it.first == "{}" }.map { it.second }
        else null
}

class Api(private val state: State) {
    private val insight = Insight(state)
    private val lists = state.lists

    private val routes: List<Route> = listOf(
        // Session
        Route("POST", "users/login", true, ::login),
        Route("POST", "users/login/google", true, ::loginGoogle),
        Route("POST", "users/email", true, ::listEmailUsers),
        Route("POST", "users/facebook", true) { listSocialUsers(it) { u -> u.facebookId == it.form["facebook_id"] } },
        Route("POST", "users/google", true) { listSocialUsers(it) { u -> u.googleId == it.form["google_id"] } },
        Route("POST", "users/refresh", true, ::refresh),
        Route("POST", "users/otp/initialize", false, ::otpInitialize),
        Route("POST", "users/otp/request", true, ::otpRequest),
        Route("POST", "users/otp/{}/verify", true, ::otpVerify),
        Route("POST", "users/password_reset", true, ::passwordReset),
        // Sign up and user
        Route("POST", "users/check-email", true, ::checkEmail),
        Route("POST", "users", true, ::signUp),
        Route("POST", "users/verify-phone", false, ::verifyPhone),
        Route("POST", "users/send_verification_email", false) { it.me.verificationMails++; Reply(200, mapOf("email" to it.me.email)) },
        Route("GET", "users/me", false) { Reply(200, userJson(it.me)) },
        Route("DELETE", "users/me", false, ::deleteMe),
        Route("GET", "users/related", false, ::relatedUsers),
        Route("POST", "users/main-artist-profile", false, ::setMainArtist),
        Route("POST", "users/withdrawal", false, ::withdraw),
        Route("GET", "users/{}", false) { Reply(200, userJson(self(it))) },
        Route("PATCH", "users/{}", false, ::updateUser),
        Route("POST", "users/{}/firebase-token", false) { self(it).firebaseToken = it.json.s("firebase_token"); Reply(200, mapOf<String, Any>()) },
        Route("GET", "users/{}/transactions", false) { Reply(200, wallet(self(it), it.query["month"])) },
        Route("GET", "users/{}/transactions/{}", false) { Reply(200, wallet(self(it), it.arg(1))) },
        Route("POST", "appsflyer/devices", false) { Reply(201, mapOf("appsflyer_id" to it.json.s("appsflyer_id"), "aaid" to it.json.s("aaid"))) },
        // Artists and team
        Route("GET", "artists", false) { c -> Reply(200, state.roles.filter { it.userId == c.me.id }.map { artistJson(state.artist(it.artistId)!!, c.me) }) },
        Route("POST", "artists", false, ::createArtist),
        Route("GET", "artists/search", false, ::spotifyArtist),
        Route("GET", "artists/related", false, ::relatedArtists),
        Route("POST", "artists/{}/social_media", false, ::updateSocials),
        Route("GET", "artists/{}/team", false, ::team),
        Route("GET", "artists/{}/activity/overview", false) { Reply(200, insight.overview(artistFor(it, it.long(0)), null)) },
        Route("GET", "artists/{}/activity/track/{}/overview", false) { Reply(200, insight.overview(artistFor(it, it.long(0)), it.arg(1))) },
        Route("GET", "about-links", false) { Reply(200, lists.links) },
        Route("GET", "spotify-for-artists", false) { forArtistsUrl(it, "spotify") },
        Route("GET", "audiomack-for-artists", false) { forArtistsUrl(it, "audiomack") },
        Route("GET", "spotify-for-artists/connect", true) { connect(it, "spotify", true) },
        Route("GET", "audiomack-for-artists/connect", true) { connect(it, "audiomack", true) },
        Route("POST", "spotify-for-artists/disconnect", false) { connect(it, "spotify", false) },
        Route("POST", "audiomack-for-artists/disconnect", false) { connect(it, "audiomack", false) },
        Route("POST", "contributor-artist", false, ::createContributor),
        Route("POST", "metadata/artist", false, ::searchArtists),
        Route("POST", "team-invitations", false, ::invite),
        Route("PATCH", "team-invitations/{}", false, ::resendInvite),
        Route("DELETE", "team-invitations/{}", false) { c -> state.invites.remove(manageableInvite(c)); Reply(204) },
        Route("POST", "team-invitations/confirm", false, ::confirmTeamInvite),
        Route("PUT", "team-user-roles/{}", false) { c -> manageableRole(c).type = teamRole(c.json.s("type")); Reply(200, mapOf<String, Any>()) },
        Route("DELETE", "team-user-roles/{}", false) { c -> state.roles.remove(manageableRole(c)); Reply(204) },
        Route("POST", "royalty-invitations/confirm", false, ::confirmRoyaltyInvite),
        // Releases and splits
        Route("GET", "releases", false) { c -> artistFor(c, c.query["artist_id"]?.toLongOrNull()); Reply(200, state.releases.filter { it.artistId.toString() == c.query["artist_id"] }.map { releaseJson(it, c) }) },
        Route("POST", "releases", false, ::createRelease),
        Route("GET", "releases/wallet-metadata", false, ::walletMetadata),
        Route("PATCH", "releases/{}", false, ::updateRelease),
        Route("DELETE", "releases/{}", false) { c -> state.releases.remove(editableRelease(c)); Reply(204) },
        Route("POST", "releases/{}/takedown", false, ::takedownRelease),
        Route("GET", "royalty-splits", false, ::mySplits),
        Route("GET", "royalty-splits/release/{}", false, ::releaseSplits),
        // Lists
        Route("GET", "genre-list", true) { Reply(200, lists.genres) },
        Route("GET", "metadata-languages", true) { Reply(200, lists.languages) },
        Route("GET", "countries", true) { Reply(200, lists.countries) },
        Route("GET", "stores", false) { c -> c.query["artist_id"]?.toLongOrNull()?.let { artistFor(c, it) }; Reply(200, lists.stores) },
        Route("GET", "subscriptions/current", false) { currentSubscription() },
        Route("GET", "subscription-plans", false) { Reply(200, lists.plans) },
        // Payouts
        Route("GET", "hyperwallet/auth-token", false) { Reply(200, mapOf("data" to mapOf("value" to token("hwauth", it.me.id)), "reason" to null)) },
        Route("POST", "hyperwallet/payee-token", false) { Reply(201, mapOf("data" to mapOf("value" to token("hwpayee", it.me.id)), "reason" to null)) },
        Route("GET", "hyperwallet/users", false) { c -> Reply(200, mapOf("data" to payeeJson(payee(c)), "reason" to null)) },
        Route("POST", "hyperwallet/users", false, ::createPayee),
        Route("PATCH", "hyperwallet/users", false) { c -> payee(c).fields.addProperty("state_province", c.json.s("state_province")); Reply(200, mapOf("data" to payeeJson(payee(c)), "reason" to null)) },
        Route("GET", "hyperwallet/summary", false, ::payoutSummary),
        Route("GET", "hyperwallet/transfer-methods", false) { c -> Reply(200, mapOf("transfer_methods" to state.transferMethods.filter { it.userId == c.me.id }.map { trmJson(it) })) },
        Route("POST", "hyperwallet/transfer-methods", false, ::addTransferMethod),
        // Analytics
        Route("GET", "analytics/artist/{}/{}", false) { c -> Reply(200, insight.artist(artistFor(c, c.long(0)), c.arg(1), c.query["limit"]?.toIntOrNull())) },
        Route("GET", "analytics/artist/{}/{}/{}/{}", false) { c -> Reply(200, insight.item(artistFor(c, c.long(0)), c.arg(1), c.arg(2), c.arg(3), c.query["limit"]?.toIntOrNull())) },
    )

    fun handle(ex: HttpExchange, path: List<String>, raw: ByteArray): Reply {
        val matching = routes.mapNotNull { r -> r.match(path)?.let { r to it } }
        if (matching.isEmpty()) return Reply(404, mapOf("detail" to "Not found."))
        val (route, args) = matching.firstOrNull { it.first.method == ex.requestMethod }
            ?: return Reply(405, mapOf("detail" to "Method \"${ex.requestMethod}\" not allowed."))
        val call = Call(ex, path, args, raw)
        call.user = sessionUser(call)
        if (!route.open && call.user == null) refuse(401, "not-authenticated", "Authentication credentials were not provided.")
        return route.handle(call)
    }

    // ---- sessions -------------------------------------------------------------------------

    private fun sessionUser(c: Call): User? {
        val now = System.currentTimeMillis()
        val session = state.sessions.firstOrNull { it.access == c.cookies["access_token"] && it.accessUntil > now }
        return state.user(session?.userId)?.takeUnless { it.deleteRequested }
    }

    /** Opens a session: the access and refresh cookies that RetrieveCookieInterceptor reads. */
    private fun sessionCookies(user: User): List<String> {
        val now = System.currentTimeMillis()
        val s = Session(UUID.randomUUID().toString(), UUID.randomUUID().toString(), user.id, now + 3_600_000, now + 30L * 86_400_000)
        state.sessions += s
        return listOf(cookie("access_token", s.access, s.accessUntil), cookie("refresh_token", s.refresh, s.refreshUntil))
    }

    private fun cookie(name: String, value: String, until: Long) = "$name=$value; Path=/; HttpOnly; Expires=" +
        DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.ofInstant(Instant.ofEpochMilli(until), ZoneOffset.UTC))

    private fun refresh(c: Call): Reply {
        val old = state.sessions.firstOrNull { it.refresh == c.cookies["refresh_token"] && it.refreshUntil > System.currentTimeMillis() }
            ?: refuse(401, "invalid-refresh-token", "The refresh token is missing or has expired.")
        state.sessions.remove(old)
        val user = state.user(old.userId)?.takeUnless { it.deleteRequested } ?: refuse(401, "user-not-found", "User not found.")
        return Reply(200, mapOf("detail" to "refreshed"), sessionCookies(user))
    }

    private fun captcha(c: Call) {
        if (c.header("hcaptcha-response").isNullOrBlank()) refuse(400, "captcha-required", "The captcha answer is missing.")
    }

    private fun login(c: Call): Reply {
        captcha(c)
        val email = c.form["email"].orEmpty().trim()
        val user = state.users.firstOrNull { it.email.equals(email, true) } ?: refuse(400, "user-not-found", "No user with this email.")
        if (user.password == null || user.password != hash(c.form["password"].orEmpty()))
            refuse(400, "invalid-credentials", "The email or password is wrong.")
        if (user.deleteRequested) refuse(400, "user-delete-requested", "This account is being deleted.")
        if (user.phoneVerified) throw Refused(Reply(400, mapOf("reason" to "A one-time code was sent to your phone.",
            "code" to "user-not-verified", "reference" to "otp"), listOf(otpCookie(user.id))))
        return Reply(200, userJson(user), sessionCookies(user))
    }

    /** Records the reset mail for a known email; the answer doesn't tell whether the email is known. */
    private fun passwordReset(c: Call): Reply {
        val email = c.form["email"].orEmpty().trim()
        state.users.firstOrNull { it.email.equals(email, true) }?.let { state.passwordResets += it.email }
        return Reply(200, mapOf("detail" to "Password reset e-mail has been sent."))
    }

    /** Finds the user by Google id or by the token's email, or makes one from the token's claims (an ID token, a JWT). */
    private fun loginGoogle(c: Call): Reply {
        val googleId = c.form["google_id"].orEmpty()
        if (googleId.isEmpty()) refuse(400, "invalid-google-token", "The Google account id is missing.")
        val claims = jwtClaims(c.form["google_id_token"].orEmpty()) ?: JsonObject()
        claims.s("sub")?.let { if (it != googleId) refuse(400, "invalid-google-token", "The Google token is for another account.") }
        val email = claims.s("email")
        val user = state.users.firstOrNull { it.googleId == googleId }
            ?: email?.let { e -> state.users.firstOrNull { it.email.equals(e, true) } }?.also { it.googleId = googleId }
            ?: email?.let {
                User(state.id(), it, null, claims.s("given_name").orEmpty(), claims.s("family_name").orEmpty(), null, null,
                    claims.s("locale"), null, googleId = googleId, emailVerified = claims.b("email_verified") == true).also { u -> state.users += u }
            }
            ?: refuse(400, "user-not-found", "No user for this Google account.")
        if (user.deleteRequested) refuse(400, "user-delete-requested", "This account is being deleted.")
        return Reply(200, userJson(user), sessionCookies(user))
    }

    private fun jwtClaims(token: String): JsonObject? = runCatching {
        val payload = token.split('.').getOrNull(1) ?: return null
        com.google.gson.JsonParser.parseString(String(Base64.getUrlDecoder().decode(payload.trimEnd('=')))).asJsonObject
    }.getOrNull()

    private fun listEmailUsers(c: Call): Reply {
        val user = state.users.firstOrNull { it.email.equals(c.form["email"].orEmpty().trim(), true) && it.password == hash(c.form["password"].orEmpty()) }
            ?: throw Refused(Reply(400, mapOf("non_field_errors" to listOf("The email or password is wrong."))))
        return Reply(200, listOf(userJson(user)), sessionCookies(user))
    }

    private fun listSocialUsers(c: Call, match: (User) -> Boolean): Reply {
        val found = state.users.filter { !it.deleteRequested && match(it) }
        return Reply(200, found.map { userJson(it) }, found.singleOrNull()?.let { sessionCookies(it) }.orEmpty())
    }

    private fun otpInitialize(c: Call): Reply = Reply(200, mapOf("detail" to "otp started"), listOf(otpCookie(c.me.id)))

    /** Starts the one-time-password check of the user's phone: the cookie that OTP requests carry. */
    private fun otpCookie(userId: Long): String {
        val token = UUID.randomUUID().toString()
        state.otpTokens[token] = userId
        return cookie("otp_token", token, System.currentTimeMillis() + 600_000)
    }

    private fun otpUser(c: Call): User {
        val token = c.cookies["otp_token"] ?: refuse(400, "otp-missing-token", "The one-time password cookie is missing.")
        val id = state.otpTokens[token] ?: refuse(400, "missing-token", "The one-time password cookie is not known.")
        return state.user(id)?.takeUnless { it.deleteRequested } ?: refuse(404, "user-not-found", "User not found.")
    }

    private fun otpRequest(c: Call): Reply {
        val user = otpUser(c)
        val device = OtpDevice(state.id(), user.id, "%06d".format((Math.random() * 1_000_000).toInt()))
        state.otpDevices += device
        println("apiserver: one-time code for ${user.email}: ${device.code}")
        return Reply(200, mapOf("otp_id" to device.id, "success" to true))
    }

    private fun otpVerify(c: Call): Reply {
        val user = otpUser(c)
        val device = state.otpDevices.firstOrNull { it.id == c.long(0) && it.userId == user.id }
            ?: refuse(404, "otp-device-not-found", "No one-time password was sent to this device.")
        if (c.json.s("code") != device.code) refuse(400, "invalid-otp-code", "The code is wrong.")
        state.otpDevices.remove(device)
        state.otpTokens.values.remove(user.id)
        user.phoneVerified = true
        return Reply(200, userJson(user), sessionCookies(user))
    }

    // ---- users ----------------------------------------------------------------------------

    private fun checkEmail(c: Call): Reply {
        val email = c.form["email"].orEmpty().trim()
        if (!email.matches(EMAIL)) throw Refused(Reply(400, mapOf("email" to listOf("Enter a valid email address."))))
        val user = state.users.firstOrNull { it.email.equals(email, true) } ?: return Reply(404, mapOf("detail" to "Not found."))
        return Reply(200, mapOf("is_facebook" to (user.facebookId != null), "is_google" to (user.googleId != null)))
    }

    /** Refuses with a map from each rejected field to its error, or makes the user, opens a session and starts the phone's one-time-password check. */
    private fun signUp(c: Call): Reply {
        if (c.header("Accept")?.contains("version=6") == true) captcha(c)
        val b = c.json
        val email = b.s("email").orEmpty().trim()
        val errors = linkedMapOf<String, Map<String, String>>()
        fun err(field: String, code: String, reason: String) { errors[field] = mapOf("reason" to reason, "code" to code, "reference" to field) }
        if (!email.matches(EMAIL)) err("email", "invalid-email", "Enter a valid email address.")
        else if (state.users.any { it.email.equals(email, true) }) err("email", "email-taken", "A user with this email already exists.")
        if (!b.s("first_name").orEmpty().matches(NAME)) err("first_name", "invalid-first-name", "The first name may only hold letters.")
        if (!b.s("last_name").orEmpty().matches(NAME)) err("last_name", "invalid-last-name", "The last name may only hold letters.")
        val social = b.s("google_id") != null || b.s("facebook_id") != null
        if (!social && b.s("password").orEmpty().length < 8) err("password", "invalid-password", "The password needs at least 8 characters.")
        val country = b.s("country")
        if (lists.countries.none { it["code"] == country && it["is_signup_enabled"] == true }) err("country", "invalid-country", "Sign-up is not open in this country.")
        if (errors.isNotEmpty()) throw Refused(Reply(400, errors))
        val user = User(state.id(), email, b.s("password")?.let { hash(it) }, b.s("first_name")!!, b.s("last_name")!!, country,
            b.s("phone"), b.s("language"), b.s("artist_name"), googleId = b.s("google_id"), facebookId = b.s("facebook_id"),
            newsletter = b.b("newsletter") == true, profilePhoto = b.s("profile_photo"), profileLink = b.s("profile_link"),
            spotifyId = b.s("spotify_id"), firebaseToken = b.s("firebase_token"), analyticsId = b.s("firebase_analytics_instance_id"))
        state.users += user
        user.artistName?.takeIf { it.isNotBlank() }?.let { newArtist(user, it, user.spotifyId, null) }
        b.s("user_artist_role_token")?.let { t -> state.invites.firstOrNull { it.token == t }?.let { acceptInvite(it, user) } }
        b.s("royalty_token")?.let { t -> state.splits.filter { it.token == t && it.userId == null }.forEach { s -> s.userId = user.id; s.status = 1 } }
        return Reply(201, userJson(user), sessionCookies(user) + otpCookie(user.id))
    }

    private fun self(c: Call): User = if (c.long(0) == c.me.id) c.me else refuse(404, "user-not-found", "User not found.")

    private fun updateUser(c: Call): Reply {
        val u = self(c)
        val b = c.json
        b.s("first_name")?.let { if (!it.matches(NAME)) refuse(400, "invalid-first-name", "The first name may only hold letters."); u.firstName = it }
        b.s("last_name")?.let { if (!it.matches(NAME)) refuse(400, "invalid-last-name", "The last name may only hold letters."); u.lastName = it }
        b.s("email")?.let { e -> if (state.users.any { it !== u && it.email.equals(e, true) }) refuse(400, "email-taken", "A user with this email already exists."); if (!e.equals(u.email, true)) u.emailVerified = false; u.email = e }
        b.s("phone")?.let { if (it != u.phone) u.phoneVerified = false; u.phone = it }
        b.s("country")?.let { u.country = it }
        b.s("language")?.let { u.language = it }
        b.s("artist_name")?.let { u.artistName = it }
        b.s("profile_photo")?.let { u.profilePhoto = state.objectUrl(it) ?: it }
        b.s("profile_link")?.let { u.profileLink = it }
        b.s("firebase_token")?.let { u.firebaseToken = it }
        b.s("firebase_analytics_instance_id")?.let { u.analyticsId = it }
        b.b("newsletter")?.let { u.newsletter = it }
        b.s("password")?.let { if (it.length < 8) refuse(400, "invalid-password", "The password needs at least 8 characters."); u.password = hash(it) }
        return Reply(200, userJson(u))
    }

    private fun deleteMe(c: Call): Reply {
        c.me.deleteRequested = true
        state.sessions.removeAll { it.userId == c.me.id }
        return Reply(204)
    }

    private fun verifyPhone(c: Call): Reply {
        val phone = c.json.s("phone").orEmpty()
        if (!phone.matches(Regex("\\+?[0-9 ]{6,20}"))) throw Refused(Reply(400, mapOf("phone" to listOf("Enter a valid phone number."))))
        val code = c.json.s("sms_code")
        if (code == null) {
            state.phoneCodes[c.me.id] = "%06d".format((Math.random() * 1_000_000).toInt())
            println("apiserver: phone code for ${c.me.email}: ${state.phoneCodes[c.me.id]}")
            return Reply(200, mapOf("phone" to phone))
        }
        if (state.phoneCodes[c.me.id] != code) throw Refused(Reply(400, mapOf("sms_code" to listOf("The code is wrong."))))
        state.phoneCodes.remove(c.me.id)
        c.me.phone = phone
        c.me.phoneVerified = true
        return Reply(200, mapOf("phone" to phone))
    }

    private fun relatedUsers(c: Call): Reply {
        val mine = state.roles.filter { it.userId == c.me.id }.map { it.artistId }.toSet()
        val ids = state.roles.filter { it.artistId in mine && it.userId != c.me.id }.map { it.userId }.distinct()
        return Reply(200, ids.mapNotNull { state.user(it) }.map { mapOf("id" to it.id, "name" to "${it.firstName} ${it.lastName}", "profile_photo" to it.profilePhoto) })
    }

    private fun setMainArtist(c: Call): Reply {
        val artist = artistFor(c, c.json.l("artist_id"))
        c.me.mainArtist = artist.id
        return Reply(200, mapOf<String, Any>())
    }

    fun userJson(u: User): Map<String, Any?> {
        val payee = state.payees.any { it.userId == u.id }
        return linkedMapOf(
            "id" to u.id, "firebase_token" to u.firebaseToken, "firebase_analytics_instance_id" to u.analyticsId,
            "facebook_id" to u.facebookId, "google_id" to u.googleId, "profile_link" to u.profileLink, "country" to u.country,
            "language" to u.language, "email" to u.email, "phone" to u.phone, "first_name" to u.firstName, "last_name" to u.lastName,
            "artist_name" to u.artistName, "profile_photo" to u.profilePhoto, "email_verified" to u.emailVerified,
            "phone_verified" to u.phoneVerified, "newsletter" to u.newsletter, "category" to u.category, "royalty_advance" to -1,
            "royalty_advance_tos" to false, "spotify_id" to u.spotifyId, "tier" to state.tier, "main_artist_profile" to u.mainArtist,
            "created" to u.created.toString(), "has_hyperwallet_token" to payee, "is_free_trial_active" to false,
            "is_free_trial_eligible" to (state.tier == 0), "is_free_tier_restricted" to false, "is_frozen" to false,
            "hyperwallet_integration" to null, "payee_profile_exist" to payee, "should_enable_otp" to !u.phoneVerified,
            "can_access_payouts" to (u.phoneVerified && payee), "intercom_user_hash" to hex(sha("intercom:${u.id}".toByteArray())),
        )
    }

    // ---- artists and team -----------------------------------------------------------------

    /** The artist, if the caller has a role on it; else 404 (unknown) or 403. */
    private fun artistFor(c: Call, id: Long?, vararg allowed: String): Artist {
        val artist = state.artist(id) ?: refuse(404, "artist-not-found", "Artist not found.")
        val role = state.role(artist.id, c.me.id) ?: refuse(403, "permission-denied", "You are not on this artist's team.")
        if (allowed.isNotEmpty() && role.type !in allowed) refuse(403, "permission-denied", "Your role on this team may not do this.")
        return artist
    }

    private fun newArtist(owner: User, name: String, spotifyId: String?, appleId: String?): Artist {
        val artist = Artist(state.id(), name, owner.id, spotifyId, appleId)
        state.artists += artist
        state.roles += Role(state.id(), artist.id, owner.id, "owner")
        if (owner.mainArtist == null) owner.mainArtist = artist.id
        return artist
    }

    private fun createArtist(c: Call): Reply {
        val b = c.json
        val name = b.s("name")?.trim().orEmpty()
        if (name.isEmpty()) throw Refused(Reply(400, mapOf("name" to listOf("This field may not be blank."))))
        b.s("spotify_id")?.let { s -> if (state.artists.any { it.ownerId != null && it.spotifyId == s }) throw Refused(Reply(400, mapOf("spotify_id" to listOf("This Spotify artist already has a profile.")))) }
        val artist = newArtist(c.me, name, b.s("spotify_id"), b.s("apple_id"))
        SOCIALS.forEach { k -> b.s(k)?.let { artist.socials[k] = it } }
        b.s("spotify_image")?.let { artist.socials["spotify_image"] = it }
        return Reply(201, artistJson(artist, c.me))
    }

    private fun updateSocials(c: Call): Reply {
        val artist = artistFor(c, c.long(0), "owner", "admin")
        SOCIALS.forEach { k -> if (c.json.has(k)) artist.socials[k] = c.json.s(k) }
        return Reply(200, artistJson(artist, c.me))
    }

    fun artistJson(a: Artist, me: User): Map<String, Any?> {
        val owner = state.user(a.ownerId)
        return linkedMapOf<String, Any?>("id" to a.id, "name" to a.name, "created" to a.created) +
            SOCIALS.associateWith { a.socials[it] } + linkedMapOf(
            "spotify_image" to a.socials["spotify_image"], "apple_id" to a.appleId, "spotify_id" to a.spotifyId,
            "has_owner" to (owner != null), "photo_url" to owner?.profilePhoto, "role" to state.role(a.id, me.id)?.type,
            "releases_count" to state.releases.count { it.artistId == a.id },
            "owner" to owner?.let { mapOf("id" to it.id, "first_name" to it.firstName, "last_name" to it.lastName, "profile_photo" to it.profilePhoto) },
            "has_spotify_for_artists" to a.spotifyForArtists, "has_audiomack" to a.audiomack,
            "audiomack_profile_url" to if (a.audiomack) "https://audiomack.com/artist-${a.id}" else null,
            "spotify_profile_url" to a.spotifyId?.let { "https://open.spotify.com/artist/$it" },
        )
    }

    private fun contributorJson(a: Artist) = mapOf("id" to a.id, "name" to a.name, "apple_id" to a.appleId, "spotify_id" to a.spotifyId,
        "has_owner" to (a.ownerId != null), "photo_url" to state.user(a.ownerId)?.profilePhoto, "spotify_image" to a.socials["spotify_image"])

    private fun spotifyJson(a: Artist) = mapOf("id" to a.spotifyId, "name" to a.name, "url" to "https://open.spotify.com/artist/${a.spotifyId}",
        "image_url" to a.socials["spotify_image"], "followers" to state.roles.count { it.artistId == a.id }.toString())

    private fun spotifyArtist(c: Call): Reply =
        Reply(200, mapOf("spotify_artist" to state.artists.firstOrNull { it.spotifyId != null && it.spotifyId == c.query["spotify_id"] }?.let { spotifyJson(it) }))

    private fun searchArtists(c: Call): Reply {
        val q = c.form["query"].orEmpty().trim()
        val found = if (q.isEmpty()) emptyList() else state.artists.filter { it.spotifyId != null && it.name.contains(q, true) }
        return Reply(200, mapOf("spotify_artists" to found.map { spotifyJson(it) }))
    }

    /** The artists that appear on the artist's releases, and the contributors its team made. */
    private fun relatedArtists(c: Call): Reply {
        val artist = artistFor(c, c.query["artist_id"]?.toLongOrNull())
        val onReleases = state.releases.filter { it.artistId == artist.id }.flatMap { r -> r.tracks.flatMap { t -> t.contributors.map { it.first } } }
        val team = state.roles.filter { it.artistId == artist.id }.map { it.userId }.toSet()
        val made = state.artists.filter { it.ownerId == null && it.socials["created_by"]?.toLongOrNull() in team }.map { it.id }
        return Reply(200, (onReleases + made).distinct().filter { it != artist.id }.mapNotNull { state.artist(it) }.map { contributorJson(it) })
    }

    private fun createContributor(c: Call): Reply {
        val name = c.json.s("name")?.trim().orEmpty()
        if (name.isEmpty()) throw Refused(Reply(400, mapOf("name" to listOf("This field may not be blank."))))
        val a = Artist(state.id(), name, null, c.json.s("spotify_id"))
        a.socials["created_by"] = c.me.id.toString()
        state.artists += a
        return Reply(201, contributorJson(a))
    }

    private fun forArtistsUrl(c: Call, service: String): Reply {
        val artist = artistFor(c, c.query["artist_id"]?.toLongOrNull(), "owner", "admin")
        return Reply(200, mapOf("url" to "${c.base}/$service-for-artists/connect/?artist_id=${artist.id}&token=${token(service, artist.id)}"))
    }

    /** The page that the connect URL opens marks the artist connected; disconnect undoes it. */
    private fun connect(c: Call, service: String, on: Boolean): Reply {
        val id = if (on) c.query["artist_id"]?.toLongOrNull() else c.json.l("artist_id")
        val artist = if (on) state.artist(id)?.takeIf { c.query["token"] == token(service, it.id) } ?: refuse(404, "not-found", "Not found.")
        else artistFor(c, id, "owner", "admin")
        if (service == "spotify") artist.spotifyForArtists = on else artist.audiomack = on
        return if (on) Reply(200, "<html><body>${artist.name} is connected.</body></html>", type = "text/html")
        else Reply(200, mapOf("detail" to "${artist.name} is disconnected."))
    }

    private fun team(c: Call): Reply {
        val artist = artistFor(c, c.long(0))
        val roles = state.roles.filter { it.artistId == artist.id }.map { r ->
            val u = state.user(r.userId)
            mapOf("id" to r.id, "type" to r.type, "is_my_role" to (r.userId == c.me.id),
                "user" to u?.let { mapOf("id" to it.id, "first_name" to it.firstName, "last_name" to it.lastName, "email" to it.email, "profile_photo" to it.profilePhoto) })
        }
        return Reply(200, mapOf("roles" to roles, "invites" to state.invites.filter { it.artistId == artist.id }.map { inviteJson(it) }))
    }

    private fun inviteJson(i: Invite): Map<String, Any?> {
        if (i.status == "pending" && i.lastSent.plusDays(7) < LocalDate.now(ZoneOffset.UTC)) i.status = "expired"
        return mapOf("id" to i.id, "artist" to i.artistId, "email" to i.email, "phone_number" to i.phone, "first_name" to i.firstName,
            "last_name" to i.lastName, "team_role" to i.role, "status" to i.status, "inviter" to i.inviter,
            "invitee" to state.users.firstOrNull { it.email.equals(i.email, true) }?.id, "last_sent" to i.lastSent.toString())
    }

    private fun teamRole(type: String?): String =
        type?.takeIf { it in listOf("admin", "member", "spectator") } ?: refuse(400, "invalid-role", "The role must be admin, member or spectator.")

    private fun checkInvitee(artistId: Long, email: String?, phone: String?) {
        if (email.isNullOrBlank() && phone.isNullOrBlank()) throw Refused(Reply(400, mapOf("non_field_errors" to listOf("An email or a phone number is needed."))))
        if (email != null && !email.matches(EMAIL)) throw Refused(Reply(400, mapOf("non_field_errors" to listOf("Enter a valid email address."))))
        val member = state.users.firstOrNull { it.email.equals(email, true) }?.let { state.role(artistId, it.id) }
        if (member != null) throw Refused(Reply(400, mapOf("non_field_errors" to listOf("This user is already on the team."))))
    }

    private fun invite(c: Call): Reply {
        val b = c.json
        val artist = artistFor(c, b.l("artist"), "owner", "admin")
        val role = teamRole(b.s("team_role"))
        checkInvitee(artist.id, b.s("email"), b.s("phone_number"))
        val i = Invite(state.id(), artist.id, b.s("email"), b.s("phone_number"), b.s("first_name"), b.s("last_name"), role, c.me.id, UUID.randomUUID().toString())
        state.invites += i
        return Reply(201, inviteJson(i))
    }

    private fun manageableInvite(c: Call): Invite {
        val i = state.invites.firstOrNull { it.id == c.long(0) } ?: refuse(404, "not-found", "Invitation not found.")
        artistFor(c, i.artistId, "owner", "admin")
        return i
    }

    private fun resendInvite(c: Call): Reply {
        val i = manageableInvite(c)
        val b = c.json
        checkInvitee(i.artistId, b.s("email") ?: i.email, b.s("phone_number") ?: i.phone)
        b.s("email")?.let { i.email = it }
        b.s("phone_number")?.let { i.phone = it }
        b.s("first_name")?.let { i.firstName = it }
        b.s("last_name")?.let { i.lastName = it }
        b.s("team_role")?.let { i.role = teamRole(it) }
        i.lastSent = LocalDate.now(ZoneOffset.UTC)
        i.status = "pending"
        return Reply(200, mapOf("non_field_errors" to emptyList<String>()))
    }

    private fun acceptInvite(i: Invite, user: User) {
        if (state.role(i.artistId, user.id) == null) state.roles += Role(state.id(), i.artistId, user.id, i.role)
        state.invites.remove(i)
    }

    private fun confirmTeamInvite(c: Call): Reply {
        val i = state.invites.firstOrNull { it.token == c.json.s("token") } ?: refuse(404, "invitation-not-found", "Invitation not found.")
        if (inviteJson(i)["status"] == "expired") refuse(400, "invitation-expired", "The invitation has expired.")
        acceptInvite(i, c.me)
        return Reply(200, mapOf<String, Any>())
    }

    private fun confirmRoyaltyInvite(c: Call): Reply {
        val found = state.splits.filter { it.token == c.json.s("token") && it.userId == null }
        if (found.isEmpty()) refuse(404, "invitation-not-found", "Invitation not found.")
        found.forEach { it.userId = c.me.id; it.status = 1 }
        return Reply(200, mapOf<String, Any>())
    }

    private fun manageableRole(c: Call): Role {
        val r = state.roles.firstOrNull { it.id == c.long(0) } ?: refuse(404, "not-found", "Role not found.")
        if (r.userId != c.me.id || c.method != "DELETE") artistFor(c, r.artistId, "owner", "admin")
        if (r.type == "owner") refuse(400, "owner-role", "The owner's role can't be changed or removed.")
        return r
    }

    // ---- releases -------------------------------------------------------------------------

    /** Makes the release, its tracks with their contributors, and each track's splits (all to the caller if none sent). */
    private fun createRelease(c: Call): Reply {
        val b = c.json
        val artist = artistFor(c, b.l("artist_id"), "owner", "admin", "member")
        val name = b.s("name")?.trim().orEmpty()
        val songs = b.arr("songs")
        if (name.isEmpty()) refuse(400, "invalid-name", "The release needs a name.")
        if (songs.isEmpty()) refuse(400, "no-songs", "The release needs at least one song.")
        songs.forEach { s ->
            val rates = s.arr("royalty_splits").map { it.get("rate").asDouble }
            if (rates.isNotEmpty() && Math.abs(rates.sum() - 1.0) > 0.0001) refuse(400, "invalid-splits", "The splits of \"${s.s("name")}\" don't add up to 100%.")
            if (s.s("name").isNullOrBlank()) refuse(400, "invalid-song-name", "Every song needs a name.")
        }
        val date = b.s("release_date") ?: b.l("release_timestamp")?.let { Instant.ofEpochSecond(it).atZone(ZoneOffset.UTC).toLocalDate().toString() }
        val type = when (songs.size) { in 1..3 -> "single"; in 4..6 -> "ep"; else -> "album" }
        val r = Release(state.id(), artist.id, c.me.id, name, b.s("label"), type, state.nextUpc(), date, b.s("original_release_date"),
            b.s("cover_art_filename"), b.get("genre"), b.get("excluded_stores"), b.get("excluded_countries"),
            b.s("schedule_type") ?: "static", b.b("include_pre_save_link") == true, c.query["amuse_version"]?.toIntOrNull())
        songs.forEachIndexed { n, s ->
            val t = Track(state.id(), r.id, s.s("name")!!, s.l("sequence")?.toInt() ?: (n + 1), s.s("version"), s.s("explicit") ?: "none",
                s.s("origin") ?: "original", s.l("recording_year")?.toInt(), s.s("isrc")?.takeIf { it.isNotBlank() } ?: state.nextIsrc(),
                s.get("genre"), s.s("youtube_content_id") ?: "none", s.s("filename"),
                s.arr("artists_roles").map { ar -> ar.l("artist_id")!! to ar.get("roles").asJsonArray.map { it.asString } })
            r.tracks += t
            val splits = s.arr("royalty_splits").ifEmpty { listOf(JsonObject().apply { addProperty("user_id", c.me.id); addProperty("rate", 1.0) }) }
            splits.forEach { sp ->
                val inv = sp.get("invite")?.takeIf { it.isJsonObject }?.asJsonObject
                val uid = sp.l("user_id")
                state.splits += Split(state.id(), t.id, uid, sp.get("rate").asDouble, c.me.id, inv?.s("name"), inv?.s("email"),
                    inv?.s("phone_number"), UUID.randomUUID().toString(), status = if (uid == c.me.id) 1 else 0)
            }
        }
        state.releases += r
        return Reply(201, releaseJson(r, c))
    }

    private fun editableRelease(c: Call): Release {
        val r = state.releases.firstOrNull { it.id == c.long(0) } ?: refuse(404, "release-not-found", "Release not found.")
        artistFor(c, r.artistId, "owner", "admin", "member")
        return r
    }

    private fun updateRelease(c: Call): Reply {
        val r = editableRelease(c)
        if (r.status == "released" || r.status == "delivered") refuse(400, "release-locked", "A delivered release can't be edited.")
        val b = c.json
        (b.s("release_date") ?: b.l("release_timestamp")?.let { Instant.ofEpochSecond(it).atZone(ZoneOffset.UTC).toLocalDate().toString() })?.let { r.releaseDate = it }
        b.s("cover_art_filename")?.let { r.coverArt = it }
        return Reply(200, releaseJson(r, c))
    }

    /** Takes a delivered or released release down from the stores, for the reason the owner or an admin gives. */
    private fun takedownRelease(c: Call): Reply {
        val r = state.releases.firstOrNull { it.id == c.long(0) } ?: refuse(404, "release-not-found", "Release not found.")
        artistFor(c, r.artistId, "owner", "admin")
        if (r.status != "released" && r.status != "delivered") refuse(400, "release-not-live", "Only a release in the stores can be taken down.")
        if (c.json.s("takedown_reason").isNullOrBlank()) refuse(400, "invalid-reason", "A reason is required.")
        r.status = "takedown"
        return Reply(200, releaseJson(r, c))
    }

    private fun coverArtJson(r: Release, c: Call): Map<String, Any?>? = r.coverArt?.let { file ->
        val url = state.objectUrl(file)
        mapOf("id" to r.id, "file" to url, "thumbnail" to url, "user_id" to r.creatorId.toString())
    }

    fun releaseJson(r: Release, c: Call): Map<String, Any?> = linkedMapOf(
        "id" to r.id, "type" to r.type, "status" to r.status, "name" to r.name, "label" to r.label, "created" to r.created.toString(),
        "release_date" to r.releaseDate, "original_release_date" to r.originalReleaseDate, "upc" to r.upc,
        "cover_art" to coverArtJson(r, c), "error_flags" to r.errorFlags, "songs" to r.tracks.map { trackJson(it) },
        "excluded_stores" to r.excludedStores, "excluded_countries" to r.excludedCountries, "schedule_type" to r.scheduleType,
        "genre" to r.genre, "artist_roles" to listOf(mapOf("artist_id" to r.artistId, "artist_name" to state.artist(r.artistId)?.name, "role" to "primary_artist")),
        "link" to "${c.base}/r/${r.upc}", "pre_save_link" to if (r.includePreSaveLink) "${c.base}/presave/${r.upc}" else null,
        "include_pre_save_link" to r.includePreSaveLink,
    )

    private fun trackJson(t: Track): Map<String, Any?> = linkedMapOf(
        "id" to t.id, "explicit" to t.explicit, "version" to t.version, "origin" to t.origin, "sequence" to t.sequence, "name" to t.name,
        "recording_year" to t.recordingYear, "isrc" to t.isrc, "genre" to t.genre, "youtube_content_id" to t.youtubeContentId,
        "error_flags" to mapOf<String, Any>(), "filename" to t.filename,
        "artists_roles" to t.contributors.map { (id, roles) -> mapOf("artist_id" to id, "artist_name" to state.artist(id)?.name, "roles" to roles) },
    )

    private fun mySplits(c: Call): Reply = Reply(200, state.splits.filter { it.userId == c.me.id }.map { s ->
        val t = state.tracks().first { it.id == s.trackId }
        val r = state.releaseOf(t)
        mapOf("id" to s.id, "rate" to s.rate, "status" to s.status, "artist_name" to state.artist(r.artistId)?.name,
            "song_name" to t.name, "song_isrc" to t.isrc, "cover_art" to coverArtJson(r, c)?.get("thumbnail"))
    })

    private fun releaseSplits(c: Call): Reply {
        val r = state.releases.firstOrNull { it.id == c.long(0) } ?: refuse(404, "release-not-found", "Release not found.")
        val trackIds = r.tracks.map { it.id }
        if (state.role(r.artistId, c.me.id) == null && state.splits.none { it.trackId in trackIds && it.userId == c.me.id })
            refuse(403, "permission-denied", "You have no part in this release.")
        return Reply(200, state.splits.filter { it.trackId in trackIds }.map { s ->
            val u = state.user(s.userId)
            mapOf<String, Any?>("split_id" to s.id, "release_id" to r.id, "song_id" to s.trackId, "user_id" to s.userId, "first_name" to u?.firstName,
                "last_name" to u?.lastName, "profile_photo" to u?.profilePhoto, "rate" to s.rate, "status" to s.status,
                "start_date" to s.start.atStartOfDay().toInstant(ZoneOffset.UTC).toString(), "end_date" to null,
                "invites" to if (s.userId != null) emptyList<Any>() else listOf(mapOf("invite_id" to s.id, "invite_inviter" to s.inviterId,
                    "invite_invitee_name" to s.inviteName, "invite_invitee" to (s.inviteEmail ?: s.invitePhone), "invite_status" to s.status)))
        })
    }

    // ---- subscription ---------------------------------------------------------------------

    private fun currentSubscription(): Reply {
        if (state.tier == 0) return Reply(404, mapOf("detail" to "No current subscription."))
        val plan = lists.plans.map { it.asJsonObject }.first { it.l("tier") == state.tier.toLong() }
        val from = LocalDate.now(ZoneOffset.UTC)
        val until = from.plusMonths(plan.l("period") ?: 1)
        return Reply(200, mapOf("current_plan" to plan, "plan" to plan, "paid_until" to until.toString(), "payment_expiry_date" to null,
            "payment_method" to "GOOGLE", "payment_summary" to "${plan.s("price_display")} / ${plan.l("period")} month(s)",
            "provider" to state.provider, "valid_from" to from.toString(), "valid_until" to until.toString()))
    }

    // ---- wallet and payouts ---------------------------------------------------------------

    /** Royalties per month, newest first: each track's streams times its store's rate, times the user's split of the track.
     *  A month's label, YYYY-MM, is what the app sends back to ask for that month. */
    private fun royalties(user: User): Map<LocalDate, List<Triple<Track, Double, Double>>> {
        val mine = state.splits.filter { it.userId == user.id && it.status != 0 }
        return state.lists.streams.groupBy { it.date.withDayOfMonth(1) }.mapValues { (_, rows) ->
            mine.mapNotNull { s ->
                val t = state.tracks().firstOrNull { it.id == s.trackId } ?: return@mapNotNull null
                val total = rows.filter { it.isrc == t.isrc }.sumOf { it.streams * (lists.store(it.dsp)?.get("rate_per_stream")?.asDouble ?: 0.0) }
                Triple(t, total, total * s.rate).takeIf { total > 0 }
            }
        }.filterValues { it.isNotEmpty() }.toSortedMap(reverseOrder())
    }

    private fun balance(user: User) = round(royalties(user).values.flatten().sumOf { it.third } + advances(user).sumOf { it.total - it.fee } -
        state.withdrawals.filter { it.userId == user.id }.sumOf { it.amount })

    /** The royalty advances that the user has taken. */
    private fun advances(user: User) = state.offers.filter { it.userId == user.id && it.acceptedAt != null }

    /** The user's royalty advance offer that is neither taken nor expired. */
    private fun openOffer(user: User) = state.offers.firstOrNull { it.userId == user.id && it.acceptedAt == null && it.expires > Instant.now() }

    private fun offerJson(o: Offer) = mapOf("id" to o.id, "user_id" to o.userId, "expires_at" to o.expires.toString(), "created_at" to o.created.toString(),
        "total_amount" to o.total, "total_fee_amount" to o.fee, "total_user_amount" to round(o.total - o.fee),
        "effective_fee_rate" to round(o.fee / o.total), "currency" to "USD", "offer_type" to o.type)

    private fun activeOfferJson(o: Offer) = mapOf("activer_offer_id" to "act-" + o.id, "royalty_advance_offer_id" to o.id, "user_id" to o.userId,
        "status" to "active", "accepted_at" to o.acceptedAt.toString(), "advance_amount" to round(o.total - o.fee), "fee_amount" to o.fee,
        "total" to o.total, "currency" to "USD", "remaining_amount" to o.total, "remaining_percent" to 100.0)

    private fun wallet(user: User, month: String?): Map<String, Any?> {
        val monthly = royalties(user).filterKeys { month == null || it.toString().startsWith(month) }.map { (start, items) ->
            mapOf("start_date" to start.atStartOfDay(ZoneOffset.UTC).toInstant().toString(), "label" to start.toString().take(7),
                "royalty_total" to round(items.sumOf { it.third }),
                "releases" to items.groupBy { it.first.releaseId }.map { (rid, tracks) ->
                    mapOf("release_id" to rid, "summary" to mapOf("total" to round(tracks.sumOf { it.third }), "split" to round(tracks.sumOf { it.third })),
                        "song_releases" to tracks.map { mapOf("song_id" to it.first.id, "summary" to mapOf("total" to round(it.third), "split" to round(it.third))) })
                })
        }
        val withdrawals = state.withdrawals.filter { it.userId == user.id && (month == null || it.date.toString().startsWith(month)) }
        val transactions = monthly.map { mapOf("date" to it["start_date"], "transaction_type" to "deposit", "transaction_source_type" to "royalty",
            "method" to null, "label" to "Royalties ${it["label"]}", "total" to it["royalty_total"]) } +
            withdrawals.map { w -> mapOf("date" to w.date.atStartOfDay(ZoneOffset.UTC).toInstant().toString(), "transaction_type" to "withdrawal", "transaction_source_type" to "withdrawal",
                "method" to state.transferMethods.firstOrNull { it.token == w.destination }?.type, "label" to "Withdrawal", "total" to w.amount) } +
            advances(user).filter { month == null || it.acceptedAt.toString().startsWith(month) }.map { o -> mapOf("date" to o.acceptedAt.toString(),
                "transaction_type" to "deposit", "transaction_source_type" to "advance", "method" to null, "label" to "Royalty advance", "total" to round(o.total - o.fee)) }
        return mapOf("user_id" to user.id, "royalty_advance_offer" to openOffer(user)?.let { offerJson(it) },
            "royalty_advance_active" to advances(user).lastOrNull()?.let { activeOfferJson(it) },
            "transaction_summary" to mapOf("user_id" to user.id, "balance" to balance(user),
                "royalty_total" to round(royalties(user).values.flatten().sumOf { it.third }),
                "withdrawal_total" to round(state.withdrawals.filter { it.userId == user.id }.sumOf { it.amount }),
                "royalties_monthly" to monthly, "transactions" to transactions.sortedByDescending { it["date"] as String }))
    }

    private fun walletMetadata(c: Call): Reply {
        val trackIds = state.splits.filter { it.userId == c.me.id }.map { it.trackId }.toSet()
        val releases = state.releases.filter { r -> r.tracks.any { it.id in trackIds } }
        return Reply(200, releases.map { r ->
            val artist = state.artist(r.artistId)?.name
            mapOf("id" to r.id, "cover_art" to coverArtJson(r, c), "main_primary_artist" to artist, "name" to r.name, "status" to r.status,
                "songs" to r.tracks.map { mapOf("id" to it.id, "name" to it.name, "primary_artists" to artist, "explicit" to it.explicit) })
        })
    }

    private fun hwError(status: Int, field: String?, code: String, message: String): Nothing =
        throw Refused(Reply(status, mapOf("data" to null, "reason" to mapOf("errors" to listOf(mapOf("message" to message, "fieldName" to field, "code" to code))))))

    private fun payee(c: Call): Payee = state.payees.firstOrNull { it.userId == c.me.id } ?: hwError(404, null, "payee-not-found", "No payee profile yet.")

    private fun payeeJson(p: Payee) = mapOf("user_id" to p.userId.toString(), "external_id" to p.token, "status" to p.status)

    private fun createPayee(c: Call): Reply {
        if (state.payees.any { it.userId == c.me.id }) hwError(400, null, "payee-exists", "A payee profile exists already.")
        val b = c.json
        listOf("first_name" to "first_name", "last_name" to "last_name", "email" to "email", "address" to "addressLine1", "city" to "city", "postal_code" to "postalCode")
            .forEach { (key, field) -> if (b.s(key).isNullOrBlank()) hwError(400, field, "required", "This field is required.") }
        val dob = runCatching { LocalDate.parse(b.s("dob")) }.getOrNull() ?: hwError(400, "dateOfBirth", "invalid-date", "Enter the date of birth as YYYY-MM-DD.")
        if (dob.plusYears(18) > LocalDate.now(ZoneOffset.UTC)) hwError(400, "dateOfBirth", "underage", "A payee must be 18 or older.")
        if (lists.countries.none { (it["code"] == b.s("country") || it["name"] == b.s("country")) && it["is_hyperwallet_enabled"] == true })
            hwError(400, "country", "country-not-supported", "Payouts are not offered in this country.")
        val p = Payee(c.me.id, "usr-" + UUID.randomUUID(), b)
        state.payees += p
        return Reply(201, mapOf("data" to payeeJson(p), "reason" to null))
    }

    private fun trmJson(t: TransferMethod) = mapOf("active" to true, "external_id" to t.token, "payee_id" to state.payees.first { it.userId == t.userId }.token,
        "limits_and_fee" to mapOf("min_amount" to MIN_WITHDRAWAL, "max_amount" to 10_000.0, "fee" to if (t.type == "PAYPAL_ACCOUNT") 0.0 else 1.0),
        "status" to "ACTIVATED", "type" to t.type)

    private fun addTransferMethod(c: Call): Reply {
        val payee = payee(c)
        val type = c.json.s("type")?.takeIf { it in listOf("BANK_ACCOUNT", "PAYPAL_ACCOUNT", "WIRE_ACCOUNT") } ?: hwError(400, null, "invalid-type", "Unknown transfer method type.")
        val t = TransferMethod(c.json.s("token") ?: "trm-" + UUID.randomUUID(), payee.userId, type)
        state.transferMethods.removeAll { it.token == t.token }
        state.transferMethods += t
        return Reply(201, mapOf("data" to trmJson(t), "reason" to null))
    }

    private fun payoutSummary(c: Call): Reply {
        val p = payee(c)
        val trms = state.transferMethods.filter { it.userId == c.me.id }
        return Reply(200, mapOf("data" to mapOf(
            "user_profile" to mapOf("email" to p.fields.s("email"), "token" to p.token, "country" to p.fields.s("country"),
                "stateProvince" to p.fields.s("state_province"), "userToken" to p.token, "status" to p.status, "type" to trms.lastOrNull()?.type),
            "trms" to mapOf("data" to trms.map { mapOf("token" to it.token, "country" to p.fields.s("country"), "stateProvince" to p.fields.s("state_province"), "status" to "ACTIVATED", "type" to it.type) }),
        ), "reason" to null))
    }

    /** Pays the whole balance out to one of the caller's transfer methods, with the advance of the offer named by offer_id, which is taken. */
    private fun withdraw(c: Call): Reply {
        val payee = payee(c)
        if (!c.me.phoneVerified) hwError(403, null, "otp-required", "Turn on two-step verification before withdrawing.")
        val offer = c.json.s("offer_id")?.let { id -> openOffer(c.me)?.takeIf { it.id == id } ?: hwError(404, null, "offer-not-found", "This royalty advance offer is not available.") }
        val trm = state.transferMethods.firstOrNull { it.userId == c.me.id && it.token == c.json.s("destination_token") }
            ?: hwError(400, null, "invalid-destination", "Unknown transfer method.")
        val amount = round(balance(c.me) + (offer?.let { it.total - it.fee } ?: 0.0))
        if (amount < MIN_WITHDRAWAL) hwError(400, null, "balance-too-low", "The balance is below the minimum of $MIN_WITHDRAWAL.")
        offer?.acceptedAt = Instant.now()
        val w = Withdrawal("wd-" + UUID.randomUUID(), c.me.id, trm.token, amount, LocalDate.now(ZoneOffset.UTC))
        state.withdrawals += w
        return Reply(201, mapOf("data" to mapOf("id" to w.id, "payee_id" to payee.token, "external_id" to trm.token, "amount" to amount, "status" to "pending"), "reason" to null))
    }

    companion object {
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")
        val NAME = Regex("[\\p{L}][\\p{L} .'-]*")
        val SOCIALS = listOf("spotify_page", "twitter_name", "facebook_page", "instagram_name", "soundcloud_page", "youtube_channel", "tiktok_name")
        const val MIN_WITHDRAWAL = 10.0
        private val secret = UUID.randomUUID().toString()
        fun sha(b: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(b)
        fun hex(b: ByteArray) = b.joinToString("") { "%02x".format(it) }
        fun hash(password: String) = hex(sha("$secret:$password".toByteArray()))
        fun token(kind: String, id: Long) = hex(sha("$secret:$kind:$id".toByteArray())).take(32)
        fun round(v: Double) = Math.round(v * 100) / 100.0
    }
}

