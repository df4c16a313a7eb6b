/*
 * Fixed list of four NoticeType values (NEW_ITEM, both SHOP_PUSH ad types and BLOG), returned as
 * built.
 */
package notice

class PushNoticeTypes {
    private val pushTypes = listOf(
        NoticeType.NEW_ITEM,
        NoticeType.SHOP_PUSH_SHOP_AD,
        NoticeType.SHOP_PUSH_ITEM_AD,
        NoticeType.BLOG
    )
    fun getPushTypes(): List<NoticeType> {
        return pushTypes
    }
}
