package io.amuse.android.domain.interactors.store

import io.amuse.android.core.data.repository.StoresRepository
import io.amuse.android.domain.model.store.Store
import io.reactivex.Observable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.rxSingle

/**
 * The stores a release can go to, for the View-based release builder: read through
 * StoresRepository, which keeps them in the database. With isFromRB the stored list is used and
 * the server is asked only when none is stored; otherwise the list is fetched first. The last
 * list read backs hasStores and count.
 */
class GetStoresUseCase(
    private val storesRepository: StoresRepository,
) {
    @Volatile
    private var stores: List<Store> = emptyList()

    fun execute(isFromRB: Boolean = false): Observable<List<Store>> = rxSingle {
        var list = if (isFromRB) storesRepository.getFromDatabase().first() else emptyList()
        if (list.isEmpty()) {
            storesRepository.getFromApiAndSaveToDb()
            list = storesRepository.getFromDatabase().first()
        }
        list.also { stores = it }
    }.toObservable()

    fun hasStores(): Boolean = stores.isNotEmpty()

    fun count(): Int = stores.size
}
