/*
 * Exposes the remote config entries as a StateFlow of string values sorted by key. The init block
 * loads every entry once, and onTextChangedListener rebuilds the map from the current values,
 * keeping only the keys that contain the keyword. The nested factory passes the
 * FirebaseRemoteConfig into the constructor.
 */
package app.debug.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class RemoteConfigViewModel(private val firebaseRemoteConfig: FirebaseRemoteConfig) : ViewModel() {

    private val _configs = MutableStateFlow<Map<String, Any>>(mapOf())
    /**
     * Sharing stops 5 seconds after the last collector leaves, so short gaps such as a rotation
     * keep the upstream active.
     */
    val configs = _configs.stateIn(
        scope = viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        initialValue = _configs.value
    )

    init {
        // Grab it on init
        _configs.value = firebaseRemoteConfig.all.mapValues { entries ->
            entries.value.asString()
        }.toList()
            .sortedBy { it.first }
            .toMap()
    }

    // Filter by keyword
    fun onTextChangedListener(keyword: String) {
        // Matching is a case-sensitive substring test, so an empty keyword matches every key and
        // restores the full list; for example "ab" keeps "tab_x" but not "AB_x".
        _configs.value = firebaseRemoteConfig
            .all
            .filterKeys { key ->
                key.contains(keyword)
            }.mapValues { entries ->
                entries.value.asString()
            }.toList()
            .sortedBy { it.first }
            .toMap()
    }

    class RemoteConfigViewModelFactory(
        private val firebaseRemoteConfig: FirebaseRemoteConfig,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RemoteConfigViewModel(firebaseRemoteConfig = firebaseRemoteConfig) as T
        }
    }
}
