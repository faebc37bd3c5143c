package com.priralio.rxeventbus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * App-wide event bus. Events posted from any thread reach the subscribers of their class (or a
 * supertype) on the main thread; nothing is replayed to later subscribers.
 */
object RxEventBus {

    private val publisher: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    private val magicDisposable = MagicLifecycleDisposable()

    /**
     * The subscription lives as long as [parent]: it is disposed when the parent's lifecycle is
     * destroyed (see [MagicLifecycleDisposable] for the kinds of parent it understands).
     */
    fun <T : Any> addSubscriber(parent: Any, eventClass: Class<T>, subscriber: Consumer<T>) {
        val disposable = publisher
            .ofType(eventClass)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
        magicDisposable.add(parent, disposable)
    }

    fun notifySubscribers(event: Any) {
        publisher.onNext(event)
    }
}
