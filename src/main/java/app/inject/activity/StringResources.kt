/*
 * Wraps a Fragment so that string resources are resolved through that fragment's getString calls.
 */
package app.inject.activity

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Fragment から文字列リソースを取得する
 */
class StringResources(private val fragment: Fragment) {
	fun getString(
		@StringRes resId: Int
	): String = fragment.getString(resId)

	/**
	 * Spreads the varargs into the fragment's formatting overload of getString.
	 */
	fun getFormattedString(
		@StringRes resId: Int,
		vararg values: Any
	): String = fragment.getString(resId, *values)
}
