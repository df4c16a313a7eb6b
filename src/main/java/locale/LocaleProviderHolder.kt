package locale

/**
 * Holds the one LocaleProvider that LocaleItem parses language tags with.
 */
object LocaleProviderHolder {
    private val provider: LocaleProvider = SystemLocaleProvider()

    fun get(): LocaleProvider = provider
}
