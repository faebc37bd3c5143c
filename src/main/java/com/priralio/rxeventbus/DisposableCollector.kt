/*
 * Lazily gathers Rx disposables into one CompositeDisposable and ignores nulls; clear disposes
 * them all and drops the composite, so a later add starts a fresh one.
 */
package com.priralio.rxeventbus

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

internal class DisposableCollector {

    private var compositeDisposable : CompositeDisposable? = null

    fun add(disposable: Disposable?){
        disposable?.let {
            compositeDisposable = compositeDisposable ?: CompositeDisposable()
            compositeDisposable?.add(disposable)
        }
    }

    fun clear(){
        compositeDisposable?.clear()
        compositeDisposable = null
    }
}
