/*
 * Tests the release builder's cover art size, split and release date rules directly. It uses the
 * release validation held by the validation manager from the Hilt component. Each test calls one
 * rule with values on both sides of its limit.
 */
package io.amuse.android.domain.redux.validation

import android.content.Context
import android.graphics.BitmapFactory
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.AppTestRunner
import io.amuse.android.core.data.models.ValidationError
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.model.track.redux.contributor.SplitArtist
import io.amuse.android.domain.redux.util.isValidMeasurements
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The release builder's rules behind its error branches: cover art size, split totals, release dates. */
@RunWith(AppTestRunner::class)
class ReleaseBuilderRulesTest {
    /**
     * The entry point needs the application that AppTestRunner starts to carry the app's
     * component.
     */
    private val rules = EntryPointAccessors.fromApplication(
        ApplicationProvider.getApplicationContext<Context>(), AmuseEntrypoint::class.java,
    ).provideValidationManager().releaseValidation

    /**
     * Only outWidth and outHeight are set, the two fields a bounds-only decode fills in.
     */
    private fun size(width: Int, height: Int) = BitmapFactory.Options().apply { outWidth = width; outHeight = height }

    @Test
    fun coverArtMustBeASquareOf3000To6000Pixels() {
        assertTrue(isValidMeasurements(size(3000, 3000)))
        // Each failing case breaks one limit: 2999 is below the minimum, 3000 by 3200 is not
        // square, and 6001 is above the maximum.
        assertFalse(isValidMeasurements(size(2999, 2999)))
        assertFalse(isValidMeasurements(size(3000, 3200)))
        assertFalse(isValidMeasurements(size(6001, 6001)))
    }

    @Test
    fun splitsMustAddUpToAHundred() {
        // One split names a user by id and the other only by name, and 60 plus 40 makes 100.
        assertTrue(rules.validateTrackSplits(listOf(SplitArtist(userId = 1, rate = 60), SplitArtist(name = "Bo", rate = 40))).isValid)
        // 60 plus 30 makes 90, which fails.
        assertFalse(rules.validateTrackSplits(listOf(SplitArtist(userId = 1, rate = 60), SplitArtist(name = "Bo", rate = 30))).isValid)
        // An empty list adds up to nothing and fails too.
        assertFalse(rules.validateTrackSplits(emptyList()).isValid)
    }

    @Test
    fun aReleaseDateBeforeTheEarliestIsRefusedUnlessAsap() {
        val earliest = LocalDate(2027, 1, 10)
        val early = rules.validateReleaseDate(LocalDate(2027, 1, 9), null, earliest, false)
        // A date one day before the earliest gives exactly one error, and that error carries the
        // earliest date.
        assertEquals(listOf(ValidationError.ReleaseDateErrorEarly(earliest)), early.validationErrorList)
        // The earliest date itself passes, so the limit is inclusive.
        assertTrue(rules.validateReleaseDate(earliest, null, earliest, false).isValid)
        // With ASAP on, no date at all passes.
        assertTrue(rules.validateReleaseDate(null, null, earliest, true).isValid)
    }
}
