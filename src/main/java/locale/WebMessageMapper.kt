package locale

/**
 * An ordered list of locales, most preferred first.
 */
class WebMessageMapper(val localeList: List<LocaleItem>) : List<LocaleItem> by localeList
