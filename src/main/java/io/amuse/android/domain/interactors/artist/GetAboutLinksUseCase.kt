/*
 * Wraps the about-links suspend calls in an RxJava Single that fetches, stores and returns the
 * data.
 */
package io.amuse.android.domain.interactors.artist

import io.amuse.android.data.cache.dao.AboutLinksDataDao
import io.amuse.android.data.cache.entity.aboutLinksData.AboutLinksDataEntityMapper
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.aboutLinksData.AboutLinksDataDtoMapper
import io.amuse.android.domain.model.aboutLinksData.AboutLinksData
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

/**
 * Fetches the about links, replaces the stored ones with them and returns them.
 */
class GetAboutLinksUseCase(
    private val apiService: ApiService,
    private val aboutLinksDataDao: AboutLinksDataDao,
    private val aboutLinksDataEntityMapper: AboutLinksDataEntityMapper,
    private val aboutLinksDataDtoMapper: AboutLinksDataDtoMapper,
) {
    /**
     * The steps run in order on subscription. If the fetch throws, the stored links are left
     * unchanged; if the database write throws, the Single fails and nothing is returned. The
     * fetched value is mapped by the entity mapper first, then by the DTO mapper.
     */
    fun execute(): Single<AboutLinksData> = rxSingle {
        val entity = apiService.getAboutLinksSuspend()
        aboutLinksDataDao.deleteAllAndInsert(entity)
        aboutLinksDataDtoMapper.toDomainModel(aboutLinksDataEntityMapper.toDomainModel(entity))
    }
}
