package app.domain

import `in`.thebase.base.infra.repository.FlagRepository
import `in`.thebase.base.infra.repository.RemoteConfigVersionRepository
import io.reactivex.Single
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.rxSingle

/**
 * Fetches and activates Remote Config at start: at once when a newer template was published
 * after the last fetch, otherwise only when the cached values are stale.
 */
class RemoteConfigVersionUseCase(
    private val repository: RemoteConfigVersionRepository,
    private val remoteConfigSettingRepository: FlagRepository,
) {

    private suspend fun fetchRemoteConfig(): Boolean {
        val version = repository.getRemoteConfigVersion().first()
        val published = version?.updateTime?.toEpochMilli() ?: 0L
        return if (published > remoteConfigSettingRepository.cacheTimestamp) {
            remoteConfigSettingRepository.isFeatureEnabled()
        } else {
            remoteConfigSettingRepository.isOptedIn()
        }
    }

    fun fetchRemoteConfigRx(): Single<Boolean> = rxSingle { fetchRemoteConfig() }
}
