/*
 * Holds a fixed subset of eight NoticeType values in its own order, built once per instance and
 * returned as is.
 */
package notice

class DefaultNoticeTypes {
    private val defaultTypes = listOf(
        NoticeType.EMERGENCY,
        NoticeType.SALES_START,
        NoticeType.SHIPPING,
        NoticeType.RESTOCKING,
        NoticeType.REVIEW,
        NoticeType.REPLYING_REVIEW,
        NoticeType.COUPON,
        NoticeType.AUTO_DISTRIBUTE_COUPON
    )

    fun getDefaultTypes(): List<NoticeType> {
        return defaultTypes
    }
}
