/*
 * Exposes every NoticeType constant, in declaration order, as one list built once per instance.
 */
package notice

class AllNoticeTypes {
    private val allTypes = NoticeType.values().toList()
    fun getAllTypes(): List<NoticeType> {
        return allTypes
    }
}
