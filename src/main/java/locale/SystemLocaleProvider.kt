/*
 * Builds the locale list from Android's default LocaleList and caches it under a lock. Each call
 * compares the current default list by reference with the one seen last, and rebuilds the
 * WebMessageMapper only when they differ. Language tags are parsed with Locale.forLanguageTag.
 */
package locale

import android.os.LocaleList
import java.util.Locale
import sync.ActionUtils
import sync.SynchronizationLock

class SystemLocaleProvider: LocaleProvider {
    private val lock: SynchronizationLock = ActionUtils.createLock()
    private var lastLocaleList: LocaleList? = null
    private var cachedLocales: WebMessageMapper? = null

    override fun getLocales(): WebMessageMapper {
        // This is read outside the lock, and the check inside uses this snapshot, so a change made
        // after the read is picked up on a later call.
        val last = LocaleList.getDefault()
        return synchronized(lock) {
            cachedLocales.let {
                // Rebuild the cache only when the default LocaleList instance has changed
                if (it == null || last !== lastLocaleList) {
                    val newSize = last.size()
                    val newLocalesList = ArrayList<LocaleItem>(newSize).apply {
                        for (i in 0 until newSize) {
                            add(LocaleItem(PlatformLocale(last.get(i))))
                        }
                    }
                    // The list and the cache are stored together, so the next call with the same
                    // instance returns this mapper unchanged.
                    WebMessageMapper(newLocalesList).also {
                        lastLocaleList = last
                        cachedLocales = it
                    }
                } else {
                    it
                }
            }
        }
    }

    override fun parseLanguageTag(languageTag: String): PlatformLocaleWrapper {
        return PlatformLocale(Locale.forLanguageTag(languageTag))
    }
}
