/*
 * Wraps a platform locale and compares items by language tag alone, so items with equal tags are
 * equal, hash alike and print alike. The string constructor parses the tag through the provider
 * returned by LocaleProviderHolder.
 */
package locale

class LocaleItem(val platformLocale: PlatformLocaleWrapper) {
    companion object {}
    constructor(languageTag: String): this(
        platformLocale = LocaleProviderHolder.get().parseLanguageTag(languageTag)
    )

    val languageTag: String get() = platformLocale.getLanguageTag()

    override fun equals(other: Any?): Boolean {
            if (other == null)
                return false
            if (other !is LocaleItem)
                return false
            if (this === other)
                return true
            return this.languageTag == other.languageTag
    }

    override fun hashCode(): Int {
        return this.languageTag.hashCode()
    }

    override fun toString(): String {
        return languageTag
    }
}
