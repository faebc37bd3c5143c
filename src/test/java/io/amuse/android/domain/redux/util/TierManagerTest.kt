/*
 * Checks that TierManager reads the content ID country list from Firebase Remote Config through
 * FirebaseVariables. The helper sets the list as a JSON array string, activates it and builds a
 * TierManager over that config.
 */
package io.amuse.android.domain.redux.util

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.firebase.FirebaseVariables
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TierManagerTest {
    private fun tierManagerWithRemoteCountries(json: String): TierManager {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The default Firebase app may only be initialised once per process, so later calls reuse
        // it.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setApiKey("k").build()
        )
        // Only the country list is set, given as the JSON text of an array.
        FirebaseRemoteConfig.setServerValuesForTest(mapOf("youtube_content_id_allowed_countries" to json))
        // Activation makes the set values the ones the config returns before TierManager reads
        // them.
        val config = FirebaseRemoteConfig.getInstance().apply { fetchAndActivate() }
        return TierManager(FirebaseVariables(config))
    }

    @Test
    fun contentIdOnTheFreeTierFollowsTheRemoteCountryList() {
        val tierManager = tierManagerWithRemoteCountries("[\"SE\"]")
        // With only SE listed, the free tier is expected to be refused content ID in SE and
        // offered it in US.
        assertFalse(tierManager.isCIDAvailable(Tier.FREE, "SE"))
        assertTrue(tierManager.isCIDAvailable(Tier.FREE, "US"))
        // PRO is expected to get content ID in SE regardless of the list.
        assertTrue(tierManager.isCIDAvailable(Tier.PRO, "SE"))
    }
}
