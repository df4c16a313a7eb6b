package `in`.thebase.base.app

import android.net.Uri
import config.EnvironmentConfig

/**
 * The build's environment values. The API base URL and the shop web URL come from the system
 * properties base.baseUrl and base.shopUrl when they are set (a run against the local API stand-in
 * sets them), else the production values; a trailing slash is dropped, since WebUrls appends paths
 * that start with one.
 */
class EnvironmentConfigImpl : EnvironmentConfig {
    override val baseUrl: String = setting("base.baseUrl", "https://dt.shop.example")
    override val shopUrl: String = setting("base.shopUrl", "https://shop.example")
    override val apiKey: String = "in.thebase.base"
    /** ApiErrorHandler appends API paths to this, so it is the API base URL. */
    override val clientId: String = baseUrl
    override val isLoggable: Boolean = false
    override val secret: String = ""
    override val trackingId: String = "1.0"
    override val endpoint: String = baseUrl
    override val cdnUrl: String = shopUrl
    /** The tracking service's Retrofit base URL, which must end in a slash. */
    override val locale: String = "$baseUrl/"
    override val isStaging: Boolean = false
    override val region: String = "JP"
    override val versionCode: Int = 1
    override val buildType: String = "release"
    override val hostPrefix: String = Uri.parse(baseUrl).host.orEmpty()
    override val appHost: String = Uri.parse(shopUrl).host.orEmpty()

    private fun setting(name: String, default: String): String =
        (System.getProperty(name)?.takeIf { it.isNotEmpty() } ?: default).trimEnd('/')
}
