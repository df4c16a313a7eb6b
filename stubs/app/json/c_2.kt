// Stand-in under a scrambled library name: Moshi's com.squareup.moshi.internal.Util, whose
// DEFAULT_CONSTRUCTOR_MARKER some generated JSON adapters of com/jaltavia read as `c_2.c`. Hands on to the real class.
package app.json

import com.squareup.moshi.internal.Util

@Suppress("ClassName")
object c_2 {
    @JvmField
    val c: Class<*> = Util.DEFAULT_CONSTRUCTOR_MARKER!!
}
