package com.google.firebase.remoteconfig;

/**
 * Stands in for Firebase Remote Config's FirebaseRemoteConfigInfo (see FirebaseRemoteConfig): the
 * time of the last fetch and the settings in force.
 */
public class FirebaseRemoteConfigInfo {
    private final long fetchTimeMillis;
    private final FirebaseRemoteConfigSettings configSettings;

    FirebaseRemoteConfigInfo(long fetchTimeMillis, FirebaseRemoteConfigSettings configSettings) {
        this.fetchTimeMillis = fetchTimeMillis;
        this.configSettings = configSettings;
    }

    public long getFetchTimeMillis() {
        return fetchTimeMillis;
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return configSettings;
    }
}
