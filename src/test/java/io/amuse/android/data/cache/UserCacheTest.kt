package io.amuse.android.data.cache

import android.app.Application
import androidx.room.Room
import com.segment.analytics.kotlin.android.Analytics
import io.amuse.android.core.data.repository.UserSessionRepository
import io.amuse.android.data.cache.database.AmuseDatabase
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.di.NavHostControllerWrapper
import io.amuse.android.di.module.AppModule
import io.amuse.android.di.module.StoreModule
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.misc.analytics.AppAnalytics
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserCacheTest {

    @Test
    fun theSignedInUserIsStoredOnceWithItsTierAndDateAndReplacedOnTheNextSignIn() {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, AmuseDatabase::class.java).allowMainThreadQueries().build()
        val store = StoreModule.provideAppStore(app, ActionBusMiddleware(), NavHostControllerWrapper(), NavHostControllerWrapper())
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val repository = UserSessionRepository(
            app, db.userSessionDao(), db.userDao(), DispatchWrapper(store), store, db,
            AppModule.providesGoogleSignInClient(app), AppAnalytics(Analytics("test", app) {}), scope,
        )
        val created = Date(1_700_000_000_000)

        runBlocking {
            repository.createOrUpdateUser(UserDto(id = 7, email = "a@example.test", tier = Tier.BOOST, created = created))
            assertEquals(Tier.BOOST, repository.getCurrentUser()!!.tier)

            repository.createOrUpdateUser(UserDto(id = 8, email = "b@example.test", tier = Tier.PRO, created = created))
            val user = repository.getCurrentUser()!!
            assertEquals(listOf(8L, Tier.PRO, created, "b@example.test"), listOf(user.id, user.tier, user.created, user.email))
        }
        assertEquals(Tier.PRO, db.userDao().getTier())
        db.query("SELECT COUNT(*) FROM user", null).use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }
        scope.cancel()
        db.close()
    }
}
