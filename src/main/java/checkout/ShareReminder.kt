/*
 * Decides when to prompt the user to share, using two values kept in AppPrefs. incrementShareCount
 * raises buyCount, and recordShareTime stores the time in rateShowMillis, which moves
 * shouldShowReminder from the count rule to the elapsed-time rule.
 */
package checkout

import app.api.TorsaLorRepository
import app.deeplink.AppLog
import app.notify.NavigationHelper
import prefs.AppPrefs
import `in`.thebase.base.model.cart.SnsShareItem
import java.time.ZonedDateTime

class ShareReminder(private val basePrefManager: AppPrefs) {
    companion object

    private fun isReminderDue(): Boolean {
        val lastShownMillis = basePrefManager.rateShowMillis
        val currentMillis = ZonedDateTime.now().toInstant().toEpochMilli()
        // 2592000000 ms = 30 days
        return currentMillis != 0L && currentMillis - lastShownMillis >= 2592000000L
    }

    private fun hasShownBefore(): Boolean {
        return basePrefManager.rateShowMillis != 0L
    }

    /**
     * Before any time is recorded, the prompt waits for buyCount to reach at least 2. After that
     * it is due again only once 30 days have passed since the stored time; e.g. recorded on day 0,
     * it is due from day 30.
     */
    fun shouldShowReminder(): Boolean {
        return if (hasShownBefore()) {
            isReminderDue()
        } else {
            2 <= basePrefManager.buyCount
        }
    }

    fun createShareItem(itemName: String, itemId: Long, twitterId: String?): SnsShareItem {
        return SnsShareItem(
            itemName = itemName,
            itemId = itemId,
            twitterId = twitterId
        )
    }

    fun refreshShop(shopId: String) {
        TorsaLorRepository.follow(shopId, ShareCallback())
    }

    fun incrementShareCount() {
        val currentCount = basePrefManager.buyCount
        basePrefManager.buyCount = 1 + currentCount
    }

    fun recordShareTime() {
        val curTimeMillis = ZonedDateTime.now().toInstant().toEpochMilli()
        basePrefManager.setRateShowMillis(curTimeMillis)
    }

    class ShareCallback : NavigationHelper.NavigationCallback {

        override fun onStart() { }

        override fun onComplete() {}

        override fun onError(th: Throwable) {
            // Errors from follow are wrapped in a RuntimeException and logged; start and
            // completion are ignored.
            AppLog.logError(RuntimeException(th))
        }
    }
}
