package config

import android.net.Uri

/**
 * The app's build settings. The API and shop base URLs come from the system properties
 * base.baseUrl and base.shopUrl when they are set (a test or the start command points them at
 * the API stand-in), else from the production values; a trailing slash is dropped, because the
 * code appends paths that start with one.
 */
class BaseBuildConfig : EnvironmentConfig {
    override val baseUrl: String
        get() = (System.getProperty("base.baseUrl") ?: "https://dt.storefront.example").trimEnd('/')
    override val shopUrl: String
        get() = (System.getProperty("base.shopUrl") ?: "https://storefront.example").trimEnd('/')
    override val apiKey: String = "in.thebase.base"
    // ApiErrorHandler appends API paths to this, so it is the API base URL.
    override val clientId: String
        get() = baseUrl
    override val isLoggable: Boolean = true
    override val secret: String = ""
    override val trackingId: String = "1.0"
    override val endpoint: String
        get() = baseUrl
    override val cdnUrl: String = ""
    // The tracking API's base URL (BaseApiTrackService); Retrofit needs it to end in '/'.
    override val locale: String
        get() = "$baseUrl/"
    // Debug build: not staging, so the debug menu shows and its API environment switch saves.
    override val isStaging: Boolean = false
    override val region: String = "JP"
    override val versionCode: Int = 1
    // The share links' domain (ShareLinkHelper.setDomain): the app's own link host, as the
    // manifest's https link filter and MainActivity's OneLink prefix name it.
    override val buildType: String = "links.storefront.example"
    override val hostPrefix: String
        get() = Uri.parse(baseUrl).host.orEmpty()
    override val appHost: String
        get() = Uri.parse(shopUrl).host.orEmpty()
}
