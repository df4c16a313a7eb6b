package com.google.firebase.remoteconfig

/**
 * Stand-in for Firebase Remote Config's fetch info (see FirebaseRemoteConfig.kt): the time of
 * the last fetch (-1 before the first) and the settings in force.
 */
class FirebaseRemoteConfigInfo(
    val fetchTimeMillis: Long,
    val configSettings: FirebaseRemoteConfigSettings,
)

/**
 * Stand-in for Firebase Remote Config's settings (see FirebaseRemoteConfig.kt).
 */
class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long)
