package io.amuse.android.presentation.screens.debug

import android.app.Application
import androidx.core.content.edit
import androidx.test.core.app.ApplicationProvider
import io.amuse.android.AppRule
import io.amuse.android.AppTestRunner
import io.amuse.android.R
import io.amuse.android.core.data.preferences.getAppSettings
import io.amuse.android.di.module.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The API host that the debug dialog stores stays unused while the app is not in debug mode. */
@RunWith(AppTestRunner::class)
class DebugTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun aStoredHostIsIgnoredOutsideDebugMode() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        getAppSettings().edit(commit = true) { putString("host_url", "http://10.0.0.9/") }
        assertEquals(context.getString(R.string.settings_api_url_backend), NetworkModule.providesApiUrl(context, getAppSettings()))
    }
}
