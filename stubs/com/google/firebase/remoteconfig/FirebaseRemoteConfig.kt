package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here).
 * Values live in memory: the defaults set through setDefaultsAsync are what a fetch activates.
 * A missing key reads as Firebase's static defaults ("", false, 0).
 */
class FirebaseRemoteConfig private constructor() {

    private val defaults = LinkedHashMap<String, String>()
    private var active: Map<String, String> = emptyMap()
    private var fetchTime = -1L
    private val settings = FirebaseRemoteConfigSettings(43200L)

    val info: FirebaseRemoteConfigInfo
        get() = FirebaseRemoteConfigInfo(fetchTime, settings)

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = (defaults + active).mapValues { FirebaseRemoteConfigValue(it.value) }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in TRUE_VALUES

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        synchronized(this) { values.forEach { (key, value) -> defaults[key] = value.toString() } }
        return Tasks.forResult(null)
    }

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> {
        synchronized(this) { fetchTime = System.currentTimeMillis() }
        return Tasks.forResult(null)
    }

    fun activate(): Task<Boolean> {
        val changed = synchronized(this) {
            val fetched = HashMap(defaults)
            (fetched != active).also { active = fetched }
        }
        return Tasks.forResult(changed)
    }

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
