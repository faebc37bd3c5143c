package org.reduxkotlin.compose

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.reduxkotlin.createStore
import org.reduxkotlin.typedReducer
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectStateTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    // The app's manifest does not declare ComponentActivity, so the rule could not start it.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun selectedSliceFollowsTheProvidedStore() {
        val store = createStore(typedReducer<String, String> { state, action -> state + action }, "a")
        compose.setContent {
            StoreProvider(store) {
                val length by selectState<String, Int> { length }
                Text("length $length")
            }
        }
        compose.onNodeWithText("length 1").assertExists()

        compose.runOnIdle { store.dispatch("bc") }

        compose.onNodeWithText("length 3").assertExists()
    }
}
