package com.google.firebase.remoteconfig

/**
 * Stand-in for Firebase Remote Config's value holder (see FirebaseRemoteConfig.kt).
 */
class FirebaseRemoteConfigValue(private val value: String) {
    fun asString(): String = value
}
