/*
 * Broadcasts events to listeners filtered by class; a PublishSubject keeps no history, so later
 * subscribers miss earlier events.
 */
package io.amuse.android.util.rx

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxBus {
    private val publisher = PublishSubject.create<Any>()

    fun <T : Any> listen(eventType: Class<T>): Observable<T> =
        publisher
            .ofType(eventType)

    fun publish(event: Any) {
        publisher.onNext(event)
    }
}
