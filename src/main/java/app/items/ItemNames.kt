/*
 * Maps each notice type to its getValue() result, keeping list order.
 */
package app.items

import notice.NoticeType

fun List<NoticeType>.toNameList(): List<String> = map { it.getValue() }
