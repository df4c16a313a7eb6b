/*
 * Sends attribution events tagged with a per-session ID, "Android:" plus a random UUID.
 * `startSession` must run first: until then, and after `reset`, every track method does nothing.
 * On first activation, `trackOrganicInstall` sends one organic event and clears the flag. Later,
 * each `startSession` sends an organic event itself.
 */
package analytics

import android.net.Uri
import app.analytics3.AppliEvent
import prefs.AppPrefs
import base.enums.LinkType
import java.util.UUID

class CampaignTracker(
    private val basePrefManager: AppPrefs
) {
    private var uuid: String? = null

    fun trackOrganicInstall() {
        // The flag is cleared only after a send, so that event still reports first activation as
        // true.
        if (basePrefManager.isFirstActivation) {
            uuid?.let {
                sendAttribution(it, LinkType.ORGANIC, null, null)
                basePrefManager.isFirstActivation = false
            }
        }
    }

    fun trackDynamicLink(uri: Uri?) {
        uuid?.let { sendAttribution(it, LinkType.DYNAMIC_LINK, uri, null) }
    }

    fun trackOneLink(uri: Uri?) {
        uuid?.let { sendAttribution(it, LinkType.ONE_LINK, uri, null) }
    }

    fun reset() {
        uuid = null
    }

    fun trackPush(link: String?) {
        uuid?.let { sendAttribution(it, LinkType.PUSH, null, link) }
    }

    fun startSession() {
        uuid = STRING_PREF + UUID.randomUUID()

        // On first activation, the organic send is left to `trackOrganicInstall`, which avoids a
        // duplicate.
        if (!basePrefManager.isFirstActivation) {
            uuid?.let { sendAttribution(it, LinkType.ORGANIC, null, null) }
        }
    }

    /**
     * The UTM fields come from the URI's query and are null when the URI is null. `url` is set
     * only for push.
     */
    private fun sendAttribution(uuid: String, type: LinkType, uri: Uri?, url: String?) {
        uuid.let {
            AppliEvent()
                .setUuid(uuid)
                .setActivatedViaType(type)
                .setFirstActivation(basePrefManager.isFirstActivation)
                .setSource(uri?.getQueryParameter("utm_source"))
                .setMedium(uri?.getQueryParameter("utm_medium"))
                .setCampaign(uri?.getQueryParameter("utm_campaign"))
                .setUrl(url)
                .build()
                .send()
        }
    }

    companion object {
        private const val STRING_PREF = "Android:"
    }
}
