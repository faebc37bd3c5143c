/*
 * Shared RxJava 2 helpers that run work on the io scheduler and deliver results on the Android
 * main thread, subscribe fire-and-forget while handing the Disposable to an RxDisposableContainer,
 * and wrap outcomes in ApiResult. The scheduler transformers are applied with compose before
 * subscribing, and their callbacks sit after observeOn, so they run on the main thread. The
 * toApiResult converters turn upstream errors into values, so callers read failures from the
 * result rather than from onError.
 */
package io.amuse.android.util.extensions

import io.amuse.android.data.network.HttpObserver
import io.amuse.android.domain.model.ApiResult
import io.amuse.android.util.rx.RxDisposableContainer
import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

typealias Transformer<T> = ObservableTransformer<T, T>

fun <T : Any> Observable<T>.subscribeWithHttpObserver() {
    subscribe(HttpObserver<T>())
}

fun <T> applySchedulers(
    doOnSubscribe: () -> Unit = { Timber.d("Applying schedulers: doOnSubscribe") },
    doOnNext: (T) -> Unit = { Timber.d("Applying schedulers: doOnNext") },
    doOnError: (Throwable) -> Unit = { Timber.e(it) },
    doOnTerminate: () -> Unit = { Timber.d("Applying schedulers: doOnTerminate") }
): Transformer<T> {
    return Transformer<T> {
        // doOnTerminate comes before doOnError, so on failure the terminate callback runs first,
        // and both fire before the error reaches the downstream observer.
        it.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(doOnNext)
            .doOnSubscribe { doOnSubscribe() }
            .doOnTerminate { doOnTerminate() }
            .doOnError(doOnError)
    }
}

fun <T> applySingleSchedulers(
    doOnSubscribe: () -> Unit = { Timber.d("Applying schedulers: doOnSubscribe") },
    doOnSuccess: (T) -> Unit = { Timber.d("Applying schedulers: doOnNext") },
    doOnError: (Throwable) -> Unit = { Timber.e(it) }
): SingleTransformer<T, T> {
    return SingleTransformer<T, T> {
        it.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(doOnSuccess)
            .doOnSubscribe { doOnSubscribe() }
            .doOnError(doOnError)
    }
}

fun applyCompletableSchedulers(
    doOnSubscribe: () -> Unit = { Timber.d("Applying schedulers: doOnSubscribe") },
    doOnComplete: () -> Unit = { Timber.d("Applying schedulers: doOnComplete") },
    doOnError: (Throwable) -> Unit = { Timber.e(it) }
): CompletableTransformer {
    return CompletableTransformer {
        it.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(doOnComplete)
            .doOnSubscribe { doOnSubscribe() }
            .doOnError(doOnError)
    }
}

fun <T> Observable<T>.subscribeBy(disposableContainer: RxDisposableContainer) {
    // Values are dropped, and the error handler only logs, so a failure is not routed to
    // RxJavaPlugins as an undelivered error.
    subscribe({}, { Timber.e(it) }).addRxSubscription(disposableContainer)
}

fun <T> Single<T>.subscribeBy(disposableContainer: RxDisposableContainer) {
    subscribe({}, { Timber.e(it) }).addRxSubscription(disposableContainer)
}

fun Completable.subscribeBy(disposableContainer: RxDisposableContainer) {
    subscribe({}, { Timber.e(it) }).addRxSubscription(disposableContainer)
}

fun Disposable.addRxSubscription(disposableContainer: RxDisposableContainer) {
    disposableContainer.addRxSubscription(this)
}

fun <T : Any> Single<T>.toApiResult(): Single<ApiResult<T>> {
    return map { ApiResult.success(it) }
        .onErrorReturn { ApiResult.error<T>(it) }
}

fun Completable.toApiResult(): Single<ApiResult<Unit>> {
    // The true is only a placeholder so that completion emits one item, which map replaces with
    // success(Unit); an error becomes an error result, so the returned Single does not fail for
    // upstream errors.
    return this.toSingleDefault(true)
        .map { ApiResult.success(Unit) }
        .onErrorResumeNext {
            return@onErrorResumeNext Single.just(ApiResult.error<Unit>(it))
        }
}

fun <T> Observable<T>.toObservableList(): Observable<List<T>> {
    // Emits a single list only after upstream completes; an empty source yields an empty list, and
    // a never-ending one emits nothing.
    return toList().toObservable()
}
