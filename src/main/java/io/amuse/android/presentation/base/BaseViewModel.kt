/*
 * A base for Android view models that gathers Rx subscriptions in one composite, clears them when
 * the model is cleared, and acts as a data-binding Observable for a loading flag. Setting
 * loadInProgress sends a change for BR.loadInProgress through a registry that exists only once a
 * callback registers. The lazy lambdas set and reset that flag around a stream. The inner observer
 * bases hand their Disposable to addRxSubscription on subscribe, so disposal follows onCleared. A
 * separate LiveData, isDataLoading, carries a loading state written through setLoading.
 */
package io.amuse.android.presentation.base

import android.app.Application
import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.amuse.android.BR
import io.amuse.android.util.rx.RxDisposableContainer
import io.reactivex.CompletableObserver
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.properties.Delegates
import timber.log.Timber

abstract class BaseViewModel(application: Application) : AndroidViewModel(application), RxDisposableContainer, Observable {

    /**
     * The LiveData is built only when value is first read, and starts at false.
     */
    val isDataLoading = lazy { MutableLiveData<Boolean>(false) }
    private val bag = CompositeDisposable()
    @Transient private var callbacks: PropertyChangeRegistry? = null

    /**
     * Delegates.observable fires on every assignment, so setting the same value again still
     * notifies bound views.
     */
    @get:Bindable
    var loadInProgress: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.loadInProgress)
    }

    fun setLoading(loading: Boolean) {
        // postValue may be called off the main thread; observers get the value later on the main
        // thread, and several posts before then collapse to the last one.
        isDataLoading.value.postValue(loading)
    }

    override fun addRxSubscription(disposable: Disposable?) {
        // Null disposables are ignored.
        disposable?.let { bag.add(disposable) }
    }

    /**
     * Disposes the collected subscriptions when the viewmodel is cleared
     */
    override fun onCleared() {
        super.onCleared()
        // clear disposes every collected subscription but keeps the composite usable for later
        // additions.
        bag.clear()
    }

    /**
     * Each lambda is built once on first use; onSubscribe raises the flag and the others lower it,
     * so a stream wired to them shows loading from subscription until its first item, success,
     * error or completion.
     */
    protected val onSubscribe by lazy {
        { loadInProgress = true }
    }

    protected val onNext by lazy { { _: Any -> loadInProgress = false } }
    protected val onSuccess by lazy { { _: Any -> loadInProgress = false } }
    /**
     * Besides lowering the flag, errors are printed as a stack trace.
     */
    protected val onError by lazy { { t: Throwable -> loadInProgress = false; t.printStackTrace() } }
    protected val onComplete by lazy { { loadInProgress = false } }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        // The registry is created under the lock the first time any callback registers.
        synchronized(this) {
            if (callbacks == null) {
                callbacks = PropertyChangeRegistry()
            }
        }
        callbacks!!.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            // Removing before any callback has registered does nothing.
            if (callbacks == null) {
                return
            }
        }
        callbacks!!.remove(callback)
    }

    /**
     * Notifies listeners that a specific property has changed. The getter for the property
     * that changes should be marked with [Bindable] to generate a field in
     * `BR` to be used as `fieldId`.
     *
     * @param fieldId The generated BR id for the Bindable field.
     */
    open fun notifyPropertyChanged(fieldId: Int) {
        synchronized(this) {
            // With no callbacks registered the change is dropped, not stored for later listeners.
            if (callbacks == null) {
                return
            }
        }
        callbacks!!.notifyCallbacks(this, fieldId, null)
    }


    /**
     * Subclasses get subscription tracking for free and must supply onNext; onComplete and onError
     * only log unless overridden.
     */
    abstract inner class BaseObserver<T : Any> : Observer<T> {

        override fun onSubscribe(d: Disposable) {
            Timber.i("$this Observer onSubscribe")
            addRxSubscription(d)
        }

        override fun onComplete() {
            Timber.i("$this Observer onComplete")
        }


        override fun onError(e: Throwable) {
            Timber.i("$this Observer onError")
        }
    }

    /**
     * Single variant of the observer base; subclasses supply onSuccess.
     */
    abstract inner class BaseSingleObserver<T : Any> : SingleObserver<T> {

        override fun onSubscribe(d: Disposable) {
            Timber.i("$this Observer onSubscribe")
            addRxSubscription(d)
        }

        override fun onError(e: Throwable) {
            Timber.i("$this Observer onError")
        }
    }

    /**
     * Completable counterpart of BaseObserver; subclasses supply onComplete.
     */
    abstract inner class BaseCompletableObserver : CompletableObserver {

        override fun onSubscribe(d: Disposable) {
            Timber.i("$this Observer onSubscribe")
            addRxSubscription(d)
        }

        override fun onError(e: Throwable) {
            Timber.i("$this Observer onError")
        }
    }
}
