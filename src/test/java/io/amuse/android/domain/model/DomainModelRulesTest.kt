/*
 * Checks single domain rules under Robolectric with a bare Application. The rules covered are a
 * Store surviving a Parcel round trip, which transfer method counts as active, what a team role
 * allows, how language JSON parsed by the app's Gson is marked instrumental, and how a country
 * code becomes an emoji. Each test builds its own values and shares nothing with the others.
 */
package io.amuse.android.domain.model

import android.os.Parcel
import io.amuse.android.data.network.model.language.LanguageDto
import io.amuse.android.di.module.NetworkModule
import io.amuse.android.domain.model.artist.Artist
import io.amuse.android.domain.model.country.getCountryEmoji
import io.amuse.android.domain.model.hyperwallet.summary.HyperwalletSummary
import io.amuse.android.domain.model.hyperwallet.summary.HyperwalletTRMSummary
import io.amuse.android.domain.model.hyperwallet.summary.HyperwalletTRMSummaryList
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRMType
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletUserSummaryStatus
import io.amuse.android.domain.model.store.Store
import io.amuse.android.domain.model.store.StoreCategory
import io.amuse.android.domain.model.team.TeamRoleType
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric supplies a working android.os.Parcel, and the plain Application keeps the app's own
 * start-up out of these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DomainModelRulesTest {

    @Test
    fun storeSurvivesAParcelWithAndWithoutItsOptionalParts() {
        // Every optional part is set here, including a category and a list, so each field has to
        // be written and read back.
        val full = Store(1, "logo", "#fff", "Spotify", "spotify", "#1db954", 7, 2, true, true,
            StoreCategory("Music Services", 1), 3, listOf("a", "b"))
        // Named arguments skip to category and parent and leave the other parameters at their
        // defaults, so the nullable paths of the parcel code run too.
        val bare = Store(2, null, null, "TikTok", null, null, null, category = null, parent = null)
        listOf(full, bare).forEach { store ->
            val parcel = Parcel.obtain()
            store.writeToParcel(parcel, 0)
            // Writing leaves the position at the end of the data, so without this rewind
            // createFromParcel would start reading past it.
            parcel.setDataPosition(0)
            // Equality only holds if createFromParcel reads the fields in the order writeToParcel
            // wrote them.
            assertEquals(store, Store.createFromParcel(parcel))
            parcel.recycle()
        }
    }

    @Test
    fun activeTransferMethodIsTheFirstActivatedOne() {
        // Only the token and the status differ between entries; the country, the null argument and
        // the bank-account type stay fixed.
        fun trm(token: String, status: HyperwalletUserSummaryStatus) =
            HyperwalletTRMSummary(token, "SE", null, status, HyperwalletTRMType.BANK_ACCOUNT)
        val summary = HyperwalletSummary(
            transferMethods = HyperwalletTRMSummaryList(
                listOf(
                    trm("locked", HyperwalletUserSummaryStatus.LOCKED),
                    trm("first", HyperwalletUserSummaryStatus.ACTIVATED),
                    trm("second", HyperwalletUserSummaryStatus.ACTIVATED),
                )
            )
        )
        // The locked entry is skipped, and of the two activated ones the earlier wins, so the
        // expected token is "first", not "second".
        assertEquals("first", summary.getActiveTransferMethod()?.token)
        // A null list yields a null result rather than an exception.
        assertNull(HyperwalletSummary(transferMethods = HyperwalletTRMSummaryList(null)).getActiveTransferMethod())
    }

    @Test
    fun spectatorsAreTheOnlyRoleThatCantRelease() {
        // The name and instant are fixed so only the role varies between calls.
        fun artist(role: TeamRoleType?) = Artist(1, "Ann", Instant.fromEpochSeconds(0), role = role, owner = null)
        assertFalse(artist(TeamRoleType.SPECTATOR).canCreateRelease())
        // A null role may release but, as the next line expects, may not add team members; an
        // admin may.
        assertTrue(artist(null).canCreateRelease())
        assertFalse(artist(null).canAddTeamMembers())
        assertTrue(artist(TeamRoleType.ADMIN).canAddTeamMembers())
        // The letter is expected to be the first character of the name, in upper case.
        assertEquals("A", artist(null).letter)
    }

    @Test
    fun aLanguageFromTheApiIsInstrumentalByItsCode() {
        // Parsing goes through the Gson that NetworkModule provides, so the JSON field names map
        // as they do for API responses.
        val languages = NetworkModule.providesGson().fromJson(
            """[{"name": "Instrumental", "fuga_code": "zxx", "sort_order": 99, "is_title_language": false, "is_lyrics_language": true},
               {"name": "English", "fuga_code": "EN", "iso_639_1": "en", "sort_order": 1, "is_title_language": true, "is_lyrics_language": true}]""",
            Array<LanguageDto>::class.java,
        )
        // The first entry has no iso_639_1 and is expected to be instrumental from its fuga_code;
        // the second has an ISO code and is not. map keeps the array's order.
        assertEquals(listOf(true, false), languages.map { it.isInstrumental })
    }

    @Test
    fun countryEmojiIsBuiltFromTheIsoCode() {
        // The code is given in lower case, and the result must equal the exact UTF-16 string.
        assertEquals("\uD83C\uDDF8\uD83C\uDDEA", getCountryEmoji("se"))
    }
}
