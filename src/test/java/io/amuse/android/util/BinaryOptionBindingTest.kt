/*
 * Checks that BinaryOption's ids are the app's btnYes and btnNo resources, and that the RadioGroup
 * helpers set an option and read it back.
 */
package io.amuse.android.util

import android.app.Application
import android.widget.RadioButton
import android.widget.RadioGroup
import io.amuse.android.R
import io.amuse.android.util.databinding.binders.BinaryOption
import io.amuse.android.util.databinding.binders.getCheckedBinaryButton
import io.amuse.android.util.databinding.binders.setCheckedBinaryButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BinaryOptionBindingTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * A group holding one button for each option id, which the helpers look up; a new group has
     * nothing checked.
     */
    private fun yesNoGroup() = RadioGroup(context).apply {
        addView(RadioButton(context).apply { id = R.id.btnYes })
        addView(RadioButton(context).apply { id = R.id.btnNo })
    }

    @Test
    fun optionIdsAreTheAppsYesNoButtons() {
        // getResourceEntryName maps the id back to its resource name, so this fails if an option
        // points at another button.
        assertEquals("btnYes", context.resources.getResourceEntryName(BinaryOption.YES.btnId))
        assertEquals("btnNo", context.resources.getResourceEntryName(BinaryOption.NO.btnId))
    }

    @Test
    fun checkedOptionRoundTripsThroughTheGroup() {
        val group = yesNoGroup()
        // With nothing checked, the getter is expected to give EMPTY, not YES or NO.
        assertEquals(BinaryOption.EMPTY, group.getCheckedBinaryButton())

        group.setCheckedBinaryButton(BinaryOption.NO)

        // Checks the group's own state, so the setter must really check the button and not only
        // report the option back.
        assertEquals(R.id.btnNo, group.checkedRadioButtonId)
        assertEquals(BinaryOption.NO, group.getCheckedBinaryButton())
    }
}
