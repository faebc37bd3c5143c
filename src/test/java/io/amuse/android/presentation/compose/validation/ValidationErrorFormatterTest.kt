/*
 * Checks how validation errors become on-screen text and that a ValidationModel survives JSON. The
 * format helper sets Compose content on a bare Robolectric ComponentActivity, runs
 * ValidationErrorFormatter on each error during composition, and collects the strings into a list.
 * It idles the main looper before returning so the composition has run. Expected text is built
 * with activity.getString from the same resources, so the tests follow the resource values rather
 * than fixed wording. Other tests check that an error's key depends only on its subtype, never on
 * its payload.
 */
package io.amuse.android.presentation.compose.validation

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationError
import io.amuse.android.core.data.models.ValidationModel
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ValidationErrorFormatterTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own activity,
     * created, started and resumed by setup().
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /** Formats [errors] the way the screens do, inside a composition of the activity. */
    private fun format(vararg errors: ValidationError?): List<String> {
        // Filled inside the setContent lambda, so it stays empty until the composition runs when
        // the looper is idled below.
        val out = mutableListOf<String>()
        activity.setContent {
            // remember keeps one formatter for the whole composition.
            val formatter = remember { ValidationErrorFormatter() }
            // Null entries are passed on as they are; the resolve test expects an empty string for
            // them.
            errors.forEach { out += formatter.formatError(it) }
        }
        // Without this idle the composition would not have run yet, and the returned list would be
        // empty.
        shadowOf(Looper.getMainLooper()).idle()
        return out
    }

    private fun str(id: Int, vararg args: Any) = activity.getString(id, *args)

    @Test
    fun keysAreFixedPerSubtypeWhateverThePayload() {
        // errorKey is a fixed constant for each subtype, and object subtypes such as
        // EmailErrorInvalid share the constant ValidationError.INVALID_EMAIL.
        assertEquals("email_error_invalid", ValidationError.EmailErrorInvalid.errorKey)
        assertEquals(ValidationError.INVALID_EMAIL, ValidationError.EmailErrorInvalid.errorKey)
        assertEquals(
            ValidationError.TRACK_MODEL_ERROR_LYRICS,
            ValidationError.TrackModelErrorLyrics(1, "A").errorKey,
        )
        // Two different words give the same key, so the key carries no payload.
        assertEquals(
            ValidationError.TrackTitleErrorWord("x").errorKey,
            ValidationError.TrackTitleErrorWord("y").errorKey,
        )
        assertEquals("track_title_error_word", ValidationError.TrackTitleErrorWord("x").errorKey)
    }

    @Test
    fun errorsResolveToTheirStrings() {
        // Results come back in input order. TrackTitleErrorWord fills the word into its string,
        // ArtworkInvalidMeasurements fills in both numbers (1000 then 800), and
        // GenericErrorMessage returns its message unchanged.
        assertEquals(
            listOf(
                "",
                str(R.string.amuse_app_validation_email_not_valid),
                str(R.string.core_input_error_field_empty),
                str(R.string.release_error_lbl_track_title_bad_word_android_v2, "damn"),
                str(R.string.release_cover_error_size_android, 1000, 800),
                "boom",
            ),
            format(
                null,
                ValidationError.EmailErrorInvalid,
                ValidationError.LegalNameErrorEmpty,
                ValidationError.TrackTitleErrorWord("damn"),
                ValidationError.ArtworkInvalidMeasurements(1000, 800),
                ValidationError.GenericErrorMessage("boom"),
            ),
        )
    }

    @Test
    fun valuesAreJoinedToTheirParts() {
        // Each of these errors is joined from several resource strings and its values rather than
        // read from one format string.
        val (limit, track, date) = format(
            ValidationError.ArtistListErrorLimit(3),
            ValidationError.TrackModelErrorAudioFile(2, "Intro"),
            ValidationError.ReleaseDateErrorEarly(LocalDate(2024, 3, 15)),
        )
        assertEquals(
            "${str(R.string.amuse_app_rb_artist_primary_limit_pt1)} 3 ${str(R.string.amuse_app_rb_artist_primary_limit_pt2)}",
            limit,
        )
        // The track error puts no space between its first part and the number and name ("2. Intro
        // "), then adds a newline before the file message.
        assertEquals(
            "${str(R.string.amuse_app_rb_submit_track_invalid_pt1_error_message)}2. Intro " +
                "${str(R.string.amuse_app_rb_submit_track_invalid_pt2_error_message)}\n" +
                str(R.string.amuse_app_rb_submit_track_file_error_message),
            track,
        )
        // The date is written as ISO yyyy-MM-dd followed by its weekday name; 15 March 2024 was a
        // Friday.
        assertEquals("${str(R.string.amuse_app_rb_release_date_earliest_validation_message)} 2024-03-15, Friday", date)
    }

    @Test
    fun swedishSsnTooShortWinsOverTooLong() {
        // tooShort decides the message even when tooLong is also set; with neither flag set, the
        // general invalid-number message is shown.
        assertEquals(
            listOf(
                str(R.string.amuse_app_hyperwallet_payee_creation_swedish_ssn_incomplete),
                str(R.string.amuse_app_hyperwallet_payee_creation_swedish_ssn_too_long),
                str(R.string.amuse_app_wallet_hyperwallet_not_a_valid_swedish_social_security_number),
            ),
            format(
                ValidationError.WalletSwedishSSNError(tooShort = true, tooLong = true),
                ValidationError.WalletSwedishSSNError(tooLong = true),
                ValidationError.WalletSwedishSSNError(),
            ),
        )
    }

    @Test
    fun validationModelSurvivesJson() {
        val model = ValidationModel(
            false,
            arrayOf(
                ValidationError.ReleaseDateErrorLate(LocalDate(2025, 1, 31)),
                ValidationError.TrackTitleErrorWord("x"),
                ValidationError.FieldErrorEmpty,
            ),
        )
        // This round trip covers a subtype carrying a date, one carrying a word and an object
        // subtype together in one array.
        val json = Json.encodeToString(ValidationModel.serializer(), model)
        assertEquals(model, Json.decodeFromString(ValidationModel.serializer(), json))
    }
}
