/*
 * Builds the "appli" analytics event: each setter writes one value into the inherited bundle under
 * its own key and returns the same builder so calls can be chained. The link and UTM setters skip
 * null input, leaving that key absent, while the uuid, activation type and first-activation
 * setters write their value every time.
 */
package app.analytics3

import app.analytics.AnalyticsEventBuilder
import base.enums.LinkType

class AppliEvent : AnalyticsEventBuilder() {

    override fun getEventName(): String = EVENT_NAME

    override fun setUrl(url: String?): AnalyticsEventBuilder {
        url?.let {
            bundle.putString(LINK, it)
        }
        return this
    }

    override fun setCampaign(campaign: String?): AnalyticsEventBuilder {
        campaign?.let {
            bundle.putString(UTM_CAMPAIGN, it)
        }
        return this
    }

    override fun setMedium(medium: String?): AnalyticsEventBuilder {
        medium?.let {
            bundle.putString(UTM_MEDIUM, it)
        }
        return this
    }

    override fun setSource(source: String?): AnalyticsEventBuilder {
        source?.let {
            bundle.putString(UTM_SOURCE, it)
        }
        return this
    }

    fun setUuid(uuid: String): AnalyticsEventBuilder {
        bundle.putString(UUID, uuid)
        return this
    }

    override fun setActivatedViaType(activatedViaType: LinkType): AnalyticsEventBuilder {
        // Stores the enum's type string rather than its constant name, so the logged value follows
        // LinkType.type.
        bundle.putString(ACTIVATED_VIA, activatedViaType.type)
        return this
    }

    override fun setFirstActivation(isFirstActivation: Boolean): AnalyticsEventBuilder {
        // The boolean is logged as an integer: true becomes 1, false becomes 0.
        bundle.putInt(IS_FIRST_ACTIVATION, if (isFirstActivation) 1 else 0)
        return this
    }

    private companion object {
        const val EVENT_NAME = "appli"

        const val LINK = "link"
        const val ACTIVATED_VIA = "activated_via"
        const val UUID = "uuid"
        const val UTM_MEDIUM = "utm_medium"
        const val UTM_CAMPAIGN = "utm_campaign"
        const val UTM_SOURCE = "utm_source"
        const val IS_FIRST_ACTIVATION = "is_first_activation"
    }
}
