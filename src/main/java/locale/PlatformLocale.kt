/*
 * Adapts java.util.Locale to PlatformLocaleWrapper by reporting its BCP 47 language tag.
 */
package locale

import java.util.Locale

class PlatformLocale(
    val locale: Locale
): PlatformLocaleWrapper {
    override fun getLanguageTag(): String = locale.toLanguageTag()
}
