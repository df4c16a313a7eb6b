package locale

/**
 * A platform locale, seen through its BCP 47 language tag.
 */
interface PlatformLocaleWrapper {
    fun getLanguageTag(): String
}
