/*
 * News tabs, each flagged with whether emergency notices show; only DEFAULT has the flag set.
 */
package notice

enum class NewsTabType(private val isShowEmergency: Boolean) {
    TIMELINE(false),
    BASE_NEWS(false),
    DEFAULT(true);

    fun isShowEmergency(): Boolean = isShowEmergency
}
