package io.amuse.android.util.extension

import io.amuse.android.data.network.HttpObserver
import io.amuse.android.domain.model.ApiResult
import io.amuse.android.util.rx.RxDisposableContainer
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

inline fun Disposable.addRxSubscription(disposableContainer: RxDisposableContainer) {
    disposableContainer.addRxSubscription(this)
}

/**
 * Callbacks sit after observeOn, so doOnNext, doOnTerminate and doOnError run on the main thread;
 * doOnSubscribe runs on the subscribing thread.
 */
fun <T> applySchedulers(
    doOnSubscribe: () -> Unit = { Timber.d("Applying schedulers: doOnSubscribe") },
    doOnNext: (T) -> Unit = { Timber.d("Applying schedulers: doOnNext") },
    doOnError: (Throwable) -> Unit = { Timber.e(it) },
    doOnTerminate: () -> Unit = { Timber.d("Applying schedulers: doOnTerminate") }
): ObservableTransformer<T, T> {
    return ObservableTransformer { upstream: Observable<T> ->
        upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { doOnNext(it) }
            .doOnSubscribe { doOnSubscribe() }
            .doOnTerminate { doOnTerminate() }
            .doOnError { doOnError(it) }
    }
}

/**
 * doOnSuccess still defaults to logging "doOnNext".
 */
fun <T> applySingleSchedulers(
    doOnSubscribe: () -> Unit = { Timber.d("Applying schedulers: doOnSubscribe") },
    doOnSuccess: (T) -> Unit = { Timber.d("Applying schedulers: doOnNext") },
    doOnError: (Throwable) -> Unit = { Timber.e(it) }
): SingleTransformer<T, T> {
    return SingleTransformer { upstream: Single<T> ->
        upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { doOnSuccess(it) }
            .doOnSubscribe { doOnSubscribe() }
            .doOnError { doOnError(it) }
    }
}

/**
 * Subscribes to Single and add disposable to the container.
 */
fun <T> Single<T>.subscribeBy(disposableContainer: RxDisposableContainer) {
    // Success is ignored; the error consumer logs failures so they never reach the global Rx error
    // handler.
    subscribe(
        {},
        { error -> Timber.e(error) }
    )
        .addRxSubscription(disposableContainer)
}

/**
 * Use subscribeWithHttpObserver function to make a subscription which internally subscribes with an httpObserver
 */
inline fun Observable<*>.subscribeWithHttpObserver() {
    subscribe(HttpObserver())
}

/**
 * The Maybe's value, if any, goes to the httpObserver as a single item.
 */
inline fun Maybe<*>.subscribeWithHttpObserver() {
    toObservable().subscribeWithHttpObserver()
}

/**
 * Behaves the same as subscribeWithHttpObserver.
 */
inline fun Observable<*>.subscribeWithHttpObserver2() {
    subscribe(HttpObserver())
}

/**
 * The result never errors: a failure in the source or in map becomes ApiResult.error.
 */
fun <T : Any> Single<T>.toApiResult(): Single<ApiResult<T>> {
    return this
        .map { ApiResult.success(it) }
        .onErrorReturn { ApiResult.error(it) }
}
