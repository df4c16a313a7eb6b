/*
 * Declares the per-environment settings an implementation must supply: hosts, keys, credentials,
 * locale, region and build identity.
 */
package config

interface EnvironmentConfig {
    val baseUrl: String 
    val shopUrl: String
    val apiKey: String
    val clientId: String
    val isLoggable: Boolean
    val secret: String
    val trackingId: String
    val endpoint: String
    val cdnUrl: String
    val locale: String
    val isStaging: Boolean
    val region: String
    val versionCode: Int
    val buildType: String
    val hostPrefix: String
    val appHost: String
}
