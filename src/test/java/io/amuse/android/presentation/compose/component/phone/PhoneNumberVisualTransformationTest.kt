/*
 * Checks that PhoneNumberVisualTransformation, for a region and calling code, maps cursor offsets
 * one to one when the typed number already holds its separators.
 */
package io.amuse.android.presentation.compose.component.phone

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhoneNumberVisualTransformationTest {

    @Test
    fun aTypedSeparatorKeepsTheCursorWhereItIs() {
        // The input is nine characters long, with a space and a hyphen already in it.
        val mapping = PhoneNumberVisualTransformation("SE", 46).filter(AnnotatedString("70 123-45")).offsetMapping
        // Offsets 0 to 9 cover every cursor position, including the end, and each must map to
        // itself in both directions.
        assertEquals((0..9).toList(), (0..9).map { mapping.originalToTransformed(it) })
        assertEquals((0..9).toList(), (0..9).map { mapping.transformedToOriginal(it) })
    }
}
