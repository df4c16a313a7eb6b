/*
 * Holds a title, resource id and clickable flag; @JvmOverloads lets Java callers omit isClickable,
 * which defaults to true.
 */
package `in`.thebase.base.models

class SettingsData @JvmOverloads constructor(var title: String?, var resId: Int, val isClickable: Boolean = true)
