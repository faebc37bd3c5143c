/*
 * Checks that two repositories write API models into the in-memory Room database and read them
 * back with converted types intact. UserSessionRepository.createOrUpdateUser is called for two
 * users, and the user table must end with one row holding the second. ReleaseRepository.save
 * stores a release parsed with the app's Gson, and the merged read must return its status, dates,
 * exclusion lists and tracks. The database, store, scope and Gson are built fresh for each test;
 * the scope and database are closed after it.
 */
package io.amuse.android.data.cache

import android.app.Application
import androidx.room.Room
import com.segment.analytics.kotlin.android.Analytics
import io.amuse.android.core.data.repository.ReleaseRepository
import io.amuse.android.core.data.repository.UserSessionRepository
import io.amuse.android.data.cache.database.AmuseDatabase
import io.amuse.android.data.network.model.release.ReleaseDto
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.di.NavHostControllerWrapper
import io.amuse.android.di.module.AppModule
import io.amuse.android.di.module.NetworkModule
import io.amuse.android.di.module.StoreModule
import io.amuse.android.domain.model.release.ReleaseStatus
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
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryCacheTest {

    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AmuseDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The store gets a fresh action bus and two empty navigation wrappers, so no navigation host
     * is involved.
     */
    private val store = StoreModule.provideAppStore(app, ActionBusMiddleware(), NavHostControllerWrapper(), NavHostControllerWrapper())
    /**
     * With SupervisorJob, a failing child coroutine does not cancel the others. The repositories
     * receive this scope, and it is cancelled after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val gson = NetworkModule.providesGson()

    @After
    fun close() {
        // Cancels whatever the repositories launched in the scope before the database is closed.
        scope.cancel()
        db.close()
    }

    @Test
    fun theSignedInUserIsStoredOnceWithItsTierAndDateAndReplacedOnTheNextSignIn() {
        val repository = UserSessionRepository(
            app, db.userSessionDao(), db.userDao(), DispatchWrapper(store), store, db,
            AppModule.providesGoogleSignInClient(app), AppAnalytics(Analytics("test", app) {}), scope,
        )
        // A fixed instant, so the created date read back can be compared for exact equality.
        val created = Date(1_700_000_000_000)

        runBlocking {
            repository.createOrUpdateUser(UserDto(id = 7, email = "a@example.test", tier = Tier.BOOST, created = created))
            assertEquals(Tier.BOOST, repository.getCurrentUser()!!.tier)

            // A second sign-in with a different id. Afterwards the current user is 8 and the count
            // query finds a single row, so the first user was replaced, not kept beside it.
            repository.createOrUpdateUser(UserDto(id = 8, email = "b@example.test", tier = Tier.PRO, created = created))
            val user = repository.getCurrentUser()!!
            // Id, tier, created date and email are compared in one assertion as a list.
            assertEquals(listOf(8L, Tier.PRO, created, "b@example.test"), listOf(user.id, user.tier, user.created, user.email))
        }
        // The DAO is read straight from the test thread, which allowMainThreadQueries permits.
        assertEquals(Tier.PRO, db.userDao().getTier())
        // Raw SQL over the user table; moveToFirst positions the cursor on the single COUNT row.
        db.query("SELECT COUNT(*) FROM user", null).use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }
    }

    @Test
    fun aReleaseFromTheApiIsStoredWithItsTracksAndReadBackWithItsDates() {
        // The API service is only needed to build the repository; the assertions cover save and
        // the DAO read.
        val api = NetworkModule.providesApiService(NetworkModule.providesRetrofit("http://127.0.0.1:18080/", OkHttpClient(), gson))
        val repository = ReleaseRepository(
            api, db.releaseDao(), db.refreshDao(), ActionBusMiddleware(), DispatchWrapper(store), store, scope,
        )
        // The JSON uses the API's snake_case field names. Parsing it with the app's Gson applies
        // the same naming and adapters as the network path.
        val release = gson.fromJson(
            """{"id": 11, "type": "single", "created": "2024-01-02T03:04:05Z", "status": "released", "name": "Dawn",
               "release_date": "2024-05-01", "schedule_type": "static", "error_flags": {}, "excluded_stores": [3],
               "excluded_countries": ["SE"], "include_pre_save_link": true, "songs": [
                 {"id": 21, "explicit": "clean", "origin": "original", "sequence": 1, "name": "Dawn", "error_flags": {}},
                 {"id": 22, "explicit": "none", "origin": "remix", "sequence": 2, "name": "Dusk", "error_flags": {}}]}""",
            ReleaseDto::class.java,
        )

        // save must report true; the merged read for id 11 returns the release together with its
        // tracks.
        val stored = runBlocking {
            assertTrue(repository.save(release))
            db.releaseDao().getReleaseMergedSuspend(11)!!
        }
        // The created string becomes an Instant, release_date becomes a LocalDate, "released"
        // becomes RELEASED, and the exclusion arrays become ArrayLists.
        assertEquals(
            listOf(ReleaseStatus.RELEASED, Instant.parse("2024-01-02T03:04:05Z"), LocalDate(2024, 5, 1), arrayListOf(3), arrayListOf("SE")),
            stored.release.let { listOf(it.status, it.createdDate, it.releaseDate, it.excludedStores, it.excludedCountries) },
        )
        // Tracks are sorted by sequence first, so the test does not depend on the order the merged
        // read returns them in.
        assertEquals(listOf("Dawn", "Dusk"), stored.tracks.sortedBy { it.sequence }.map { it.name })
    }
}
