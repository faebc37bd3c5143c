package org.reduxkotlin

import org.junit.Assert.assertEquals
import org.junit.Test
import org.reduxkotlin.threadsafe.createThreadSafeStore
import org.reduxkotlin.thunk.createThunkMiddleware
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class StoreTest {
    private data class Add(val amount: Int)

    private val counter: Reducer<Int> = typedReducer<Int, Add> { state, action -> state + action.amount }

    @Test
    fun reducesAndNotifiesSubscribersUntilTheyUnsubscribe() {
        val store = createStore(counter, 0)
        val seen = mutableListOf<Int>()
        val unsubscribe = store.subscribe { seen += store.state }

        store.dispatch(Add(2))
        store.dispatch("not an Add")
        unsubscribe()
        store.dispatch(Add(3))

        assertEquals(5, store.state)
        assertEquals(listOf(2, 2), seen)
    }

    @Test
    fun middlewareRunsInOrderBeforeTheReducer() {
        val calls = mutableListOf<String>()
        fun recording(name: String) = middleware<Int> { store, next, action ->
            calls += "$name sees ${store.state}"
            next(action).also { calls += "$name after ${store.state}" }
        }
        val store = createStore(counter, 0, applyMiddleware(recording("first"), recording("second")))

        store.dispatch(Add(1))

        assertEquals(listOf("first sees 0", "second sees 0", "second after 1", "first after 1"), calls)
    }

    @Test
    fun thunkIsCalledWithDispatchAndGetStateAndNotReduced() {
        val store = createStore(counter, 1, applyMiddleware(createThunkMiddleware("extra")))
        val thunk = { dispatch: Dispatcher, getState: () -> Int, extra: Any? ->
            dispatch(Add(getState()))
            "$extra ${getState()}"
        }

        assertEquals("extra 2", store.dispatch(thunk))
        assertEquals(2, store.state)
    }

    @Test(expected = IllegalStateException::class)
    fun reducerMayNotDispatch() {
        lateinit var store: Store<Int>
        store = createStore({ state, action -> if (action is Add) store.dispatch("again").let { state } else state }, 0)
        store.dispatch(Add(1))
    }

    @Test
    fun threadSafeStoreLosesNoUpdates() {
        val store = createThreadSafeStore(counter, 0, applyMiddleware(createThunkMiddleware()))
        val pool = Executors.newFixedThreadPool(8)
        repeat(8) { pool.execute { repeat(2000) { store.dispatch(Add(1)) } } }
        pool.shutdown()
        pool.awaitTermination(30, TimeUnit.SECONDS)

        assertEquals(16000, store.state)
    }
}
