/*
 * Robolectric test of RxEventBus. Subscribers tied to a LifecycleOwner receive events of their
 * class and its subclasses, and receive nothing once the owner is destroyed.
 */
package com.priralio.rxeventbus

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RxEventBusTest {

    private class Ping : Event()
    private class Pong : Event()

    private class Owner : LifecycleOwner {
        /**
         * A LifecycleRegistry lets the test move the owner's state by hand.
         */
        override val lifecycle = LifecycleRegistry(this)
    }

    @Test
    fun deliversEventsOfTheSubscribedClassUntilTheOwnerIsDestroyed() {
        val owner = Owner().apply { lifecycle.currentState = Lifecycle.State.RESUMED }
        val pings = mutableListOf<Ping>()
        val all = mutableListOf<Event>()
        RxEventBus.addSubscriber(owner, Ping::class.java) { pings += it }
        // Subscribed to the base Event class, so it gets both Ping and Pong.
        RxEventBus.addSubscriber(owner, Event::class.java) { all += it }

        val ping = Ping()
        val pong = Pong()
        RxEventBus.notifySubscribers(ping)
        RxEventBus.notifySubscribers(pong)
        // Delivery waits for the main looper, so the test idles it before checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(ping), pings)
        assertEquals(listOf(ping, pong), all)

        // After destruction, the later Ping reaches neither list.
        owner.lifecycle.currentState = Lifecycle.State.DESTROYED
        RxEventBus.notifySubscribers(Ping())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(ping), pings)
        assertEquals(listOf(ping, pong), all)
    }
}
