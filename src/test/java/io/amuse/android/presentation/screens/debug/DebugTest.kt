package io.amuse.android.presentation.screens.debug

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import io.amuse.android.AppRule
import io.amuse.android.AppTestRunner
import io.amuse.android.R
import io.amuse.android.core.data.preferences.getAppSettings
import io.amuse.android.di.module.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The debug dialog's host picker: it stores a custom API host, which the app leaves unused while not in debug mode. */
@RunWith(AppTestRunner::class)
class DebugTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun theDebugDialogStoresACustomHostThatTheAppKeepsUnusedOutsideDebugMode() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        // The dialog opens half a second after the activity; the save button takes no click in the first 800 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = (activity.supportFragmentManager.findFragmentByTag("debug") as DebugDialog).dataBinding
        val hosts = dialog.spinnerHosts
        assertEquals(
            listOf(context.getString(R.string.url_api_production), context.getString(R.string.url_api_staging), "Custom"),
            (0 until hosts.count).map { hosts.getItemAtPosition(it).toString() },
        )
        // The bundled host is neither production nor staging: the dialog opens on the custom host, with it in the field.
        assertEquals("Custom", hosts.selectedItem.toString())
        assertEquals(context.getString(R.string.settings_api_url_backend), dialog.inputCustomHost.text.toString())
        dialog.inputCustomHost.setText("http://10.0.0.9:8000")
        dialog.btnSave.performClick()
        // Runs only the countdown's first tick: its end, five seconds on, would end the process.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("http://10.0.0.9:8000/", getAppSettings().getString("host_url", null))
        assertTrue(dialog.textLoadingMessage.text.startsWith("Restarting in"))
        assertEquals(context.getString(R.string.settings_api_url_backend), NetworkModule.providesApiUrl(context, getAppSettings()))
    }

    @Test
    fun aRecreatedDebugScreenShowsOneDialog() {
        val controller = Robolectric.buildActivity(DebugActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it.tag == "debug" })
    }
}
