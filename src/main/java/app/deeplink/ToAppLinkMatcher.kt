/*
 * Decides whether a URI's host equals either the current or the old to-app host string resource.
 * The comparison is exact and case-sensitive, and a null host never matches.
 */
package app.deeplink

import android.content.Context
import android.net.Uri
import `in`.thebase.base.R

object ToAppLinkMatcher {
    @JvmStatic
    fun isToAppHost(uri: Uri, context: Context): Boolean {
        return matchesToAppHost(uri, context)
    }

    private fun matchesToAppHost(uri: Uri, context: Context): Boolean {
        val hosts = listOf(
            context.getString(R.string.to_app_link_host),
            context.getString(R.string.to_app_link_host_old)
        )
        return hosts.any { it == uri.getHost() }
    }
}
