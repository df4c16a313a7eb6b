/*
 * Builds the "sns" event with a shop id, an account id and an sns name. Each setter returns
 * SnsEvent itself, so chained calls keep the concrete type.
 */
package app.analytics3

import app.analytics.AnalyticsEventBuilder

class SnsEvent : AnalyticsEventBuilder() {
    override fun getEventName(): String = EVENT_NAME

    override fun setShopId(shopId: String?): SnsEvent {
        // shopId has no null check, so a null value is also put under "shop_id".
        bundle.putString(SHOP_ID, shopId)
        return this
    }

    fun setAccountId(accountId: String): SnsEvent {
        bundle.putString(ACCOUNT_ID, accountId)
        return this
    }

    fun setSnsName(snsName: String): SnsEvent {
        bundle.putString(SNS_NAME, snsName)
        return this
    }

    private companion object {
        const val EVENT_NAME = "sns"

        const val SHOP_ID = "shop_id"
        const val ACCOUNT_ID = "account_id"
        const val SNS_NAME = "sns_name"
    }
}
