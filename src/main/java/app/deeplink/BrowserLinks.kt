/*
 * Groups WebView and link helpers: encoding parameters to UTF-8 bytes, running JavaScript, sorting
 * URIs by scheme, and opening links in a Custom Tab or an external app. shouldOverrideUrl combines
 * the scheme checks to decide whether a URL counts as internal. Both ways of opening a link log it
 * to analytics through reportExternalLink. The two encoders return null for null or empty input
 * and when encoding fails.
 */
package app.deeplink

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.widget.Toast

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import `in`.thebase.base.R

import java.io.UnsupportedEncodingException

import analytics.AnalyticsManager

import app.analytics2.EventNameBuilder

import app.pair.NameValuePair

object BrowserLinks {

    /** javascript **/

    @JvmStatic
    fun encodeListToBytes(params: Collection<NameValuePair<String, Any>>?): ByteArray? {
        // An empty collection gives null, not an empty array, so callers must handle null in both
        // cases.
        if (params == null || params.isEmpty()) {
            return null
        }
        // The !! throws a NullPointerException if encodeParams returns null. Only the encoding
        // exception is caught; it is logged and the method falls through to return null.
        try {
            val script = UrlParams.encodeParams(params)
            return script!!.toByteArray(charset("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            AppLog.logFatal(e)
        }

        return null
    }

    @JvmStatic
    fun encodeMapToBytes(params: Map<String, String>?): ByteArray? {
        if (params == null || params.isEmpty()) {
            return null
        }
        // Unlike encodeListToBytes, buildQuery runs outside the try, so anything it throws reaches
        // the caller.
        val script = UrlParams.buildQuery(params)
        try {
            return script!!.toByteArray(charset("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            AppLog.logFatal(e)
        }

        return null
    }

    @JvmStatic
    fun runJavascript(view: WebView, script: String) {
        evaluate(view, script)
    }

    private fun evaluate(view: WebView, script: String?) {
        // The result callback is null, so any value the script returns is discarded.
        view.evaluateJavascript(script, null)
    }

    /** deeplink **/

    @JvmStatic
    fun isDeepLink(context: Context, uri: Uri): Boolean {
        val schemeStr = uri.scheme
        // The expected scheme comes from a string resource. A relative URI has a null scheme and
        // never matches.
        return context.getString(R.string.deep_link_scheme) == schemeStr
    }

    fun isBaseEcScheme(uri: Uri): Boolean {
        val scheme = uri.scheme
        return "baseec" == scheme
    }

    @JvmStatic
    fun isHttpUrl(uri: Uri): Boolean {
        val scheme = uri.scheme
        return "http" == scheme || "https" == scheme
    }

    private fun isIntentUri(uri: Uri): Boolean {
        val scheme = uri.scheme
        return "intent" == scheme
    }

    private fun isInternalLink(context: Context, uri: Uri): Boolean {
        // Any http or https URL, any intent: URI or an app deep link counts as internal. For
        // example, "mailto:a@b" gives false.
        return isHttpUrl(uri) || isIntentUri(uri) || isDeepLink(context, uri)
    }

    @JvmStatic
    fun shouldOverrideUrl(context: Context, url: String?): Boolean {
        val uri = Uri.parse(url)
        return isInternalLink(context, uri)
    }

    @JvmStatic
    fun isSameHostAndPath(url1: String?, url2: String?): Boolean {
        // Null on either side returns false rather than comparing.
        if (url1 == null || url2 == null) {
            return false
        }
        val uri1 = Uri.parse(url1)
        val uri2 = Uri.parse(url2)
        if (uri1 != null && uri2 != null) {
            val h1 = uri1.host
            val h2 = uri2.host
            if (h1 != null && h2 != null) {
                if (h1 != h2) {
                    return false
                }
                val path1 = uri1.path
                val path2 = uri2.path
                if (path1 != null && path2 != null) {
                    return path1 == path2
                }
            }
        }
        return false
    }

    /** open browsers **/

    private fun reportExternalLink(url: String) {
        // The event name is built from "execute" and "externalLink", and the URL goes under the
        // "link" key.
        val eventName = EventNameBuilder.buildEventName("execute", "externalLink")
        val data = Bundle()
        data.putString("link", url)
        AnalyticsManager.logEvent(eventName, data)
    }

    @JvmStatic
    fun openWebPage(context: Context, uri: Uri) {
        AppLog.logInfo("show browser : %s", uri.toString())
        launchCustomTab(context, uri)
    }

    @JvmStatic
    fun openUrl(context: Context, url: String?) {
        val uri = Uri.parse(url)
        openWebPage(context, uri)
    }

    @JvmStatic
    fun launchCustomTab(context: Context, uri: Uri) {
        // Custom tab in the app theme color, with a back-arrow close icon and slide animations
        val backArr = BitmapFactory.decodeResource(context.resources, R.drawable.ic_tool_back)
        val customTabsIntent = CustomTabsIntent.Builder()
                .setShowTitle(true)
                .setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(ContextCompat.getColor(context, R.color.app_theme))
                        .build())
                .setStartAnimations(context, R.anim.slide_in_left, R.anim.slide_out_left)
                .setExitAnimations(context, R.anim.slide_in_right, R.anim.slide_out_right)
                .setCloseButtonIcon(backArr)
                .build()
        // If no activity can show the tab, a toast is shown and the exception is logged instead of
        // crashing.
        try {
            customTabsIntent.launchUrl(context, uri)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                    context,
                    context.getString(R.string.error_msg_failed_show_web_page),
                    Toast.LENGTH_SHORT).show()
            AppLog.logFatal(e)
        }
        // This runs after the try, so the link is reported even when launching the tab failed.
        val uriString = uri.toString()
        reportExternalLink(uriString)
    }

    @JvmStatic
    fun openExternalIntent(context: Context, url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            context.startActivity(intent)
            // Reporting sits inside the try, so only a successful startActivity is logged.
            reportExternalLink(url)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                    context,
                    context.getString(R.string.error_msg_failed_show_external_intent),
                    Toast.LENGTH_SHORT).show()
            AppLog.logFatal(e)
        }
    }
}
