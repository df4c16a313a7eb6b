/*
 * Records one past search: the time as DateUtils.currentMillis() milliseconds, the keyword, and
 * optionally the mall category (id, name, depth) or shop (id, name) it was scoped to. The three
 * secondary constructors all stamp the current time and null out the other scope's fields. So a
 * record built through them holds a category or a shop, never both.
 */
package `in`.thebase.base.models

import app.deeplink.DateUtils

/**
 * The primary constructor lets a caller supply its own updateTime and a null keyword. Because
 * updateTime is a data-class property, it takes part in equals and hashCode, so two identical
 * searches stamped at different milliseconds compare unequal.
 */
data class SearchHistory(
    val updateTime: Long,
    val keyword: String?,
    val mallCategoryId: Int?,
    val mallCategoryName: String?,
    val mallCategoryDepth: Int?,
    val shopId: String?,
    val shopName: String?
) {

    /**
     * ショップ
     */
    constructor(
        keyword: String,
        shopId: String?,
        shopName: String?
    ) : this(
        updateTime = DateUtils.currentMillis(),
        keyword = keyword,
        mallCategoryId = null,
        mallCategoryName = null,
        mallCategoryDepth = null,
        shopId = shopId,
        shopName = shopName
    )

    /**
     * カテゴリ
     */
    constructor(
        keyword: String,
        mallCategoryId: Int?,
        mallCategoryName: String?,
        mallCategoryDepth: Int?
    ) : this(
        updateTime = DateUtils.currentMillis(),
        keyword = keyword,
        mallCategoryId = mallCategoryId,
        mallCategoryName = mallCategoryName,
        mallCategoryDepth = mallCategoryDepth,
        shopId = null,
        shopName = null
    )

    /**
     * 検索キーワード
     */
    constructor(
        keyword: String
    ) : this(
        updateTime = DateUtils.currentMillis(),
        keyword = keyword,
        mallCategoryId = null,
        mallCategoryName = null,
        mallCategoryDepth = null,
        shopId = null,
        shopName = null
    )
}
