// Stand-in for Moshi's EnumJsonAdapter (moshi-adapters) under the name that app/cart/moshi/MoshiAdapters.kt
// calls it by: create(type).withFallback(value) hands on to EnumJsonAdapter.create(type).withUnknownFallback(value).
package adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

object JsonAdapterFactory {

    @JvmStatic
    fun <T : Enum<T>> create(type: Class<T>): Builder<T> = Builder(type)

    class Builder<T : Enum<T>>(private val type: Class<T>) {
        fun withFallback(fallback: T?): JsonAdapter<T> = EnumJsonAdapter.create(type).withUnknownFallback(fallback)
    }
}
