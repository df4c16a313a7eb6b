/*
 * Produces a stream of remote config versions that starts only after the authenticated user has
 * been awaited. After that it mirrors the data store's version stream, with each value mapped to
 * the domain model.
 */
package `in`.thebase.base.infra.repository

import app.order.RemoteConfigVersion
import app.remoteconfig.RemoteConfigVersionDataStore
import app.repository.FirebaseAuthRepository
import mapper.RemoteConfigVersionMapper
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class RemoteConfigVersionRepository
    constructor(
        private val remoteConfigVersionDataStore: RemoteConfigVersionDataStore,
        private val firebaseAuthRepository: FirebaseAuthRepository,
    ) {
        // 認証ユーザーの取得を待ってからバージョンを監視する
        @OptIn(ExperimentalCoroutinesApi::class)
        fun getRemoteConfigVersion(): Flow<RemoteConfigVersion?> =
            flow {
                // The user value is unused; emitting it only holds back the version subscription
                // until awaitCurrentUser returns, and with a single emission flatMapLatest never
                // switches.
                emit(firebaseAuthRepository.awaitCurrentUser())
            }.flatMapLatest {
                remoteConfigVersionDataStore
                    .observeVersion()
                    .map { RemoteConfigVersionMapper.toRemoteConfigVersion(it) }
            }
    }
