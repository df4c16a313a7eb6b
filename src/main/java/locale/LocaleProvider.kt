/*
 * Supplies the current locale list and turns language tags into platform locale wrappers.
 */
package locale

interface LocaleProvider {
    fun getLocales(): WebMessageMapper
    fun parseLanguageTag(languageTag: String): PlatformLocaleWrapper
}
