/*
 * Models one row of the search autocomplete list as a type tag plus the payload that kind of row
 * uses: keyword, hit count, mall category, shop or suggested word. Each secondary constructor
 * fixes the type for one kind: suggestion, category, shop or history. The history form leaves
 * count at 0 and can still carry a category, shop or suggested word.
 */
package `in`.thebase.base.models

import `in`.thebase.base.model.MallCategory

/**
 * The primary constructor takes the type explicitly and defaults count to 0 and every other
 * payload to null, so it does not check that the payload fits the type. For example, SHOP with
 * shop null is accepted. A single-String call such as SearchAutocompleteItem("shoes") resolves to
 * the history constructor, giving type HISTORY and count 0.
 */
data class SearchAutocompleteItem(
    val type: SearchAutocompleteType,
    val keyword: String? = null,
    val count: Int = 0,
    val mallCategory: MallCategory? = null,
    val shop: Shop? = null,
    val suggestWord: String? = null
) {
    /**
     * サジェスト
     */
    constructor(keyword: String?, suggestWord: String) : this(
        type = SearchAutocompleteType.SUGGEST_WORD,
        keyword = keyword,
        count = 0,
        mallCategory = null,
        shop = null,
        suggestWord = suggestWord
    )

    /**
     * カテゴリ
     */
    constructor(keyword: String?, count: Int, mallCategory: MallCategory) : this(
        type = SearchAutocompleteType.CATEGORY,
        keyword = keyword,
        count = count,
        mallCategory = mallCategory
    )

    /**
     * ショップ
     */
    constructor(keyword: String?, count: Int, shop: Shop) : this(
        type = SearchAutocompleteType.SHOP,
        keyword = keyword,
        count = count,
        mallCategory = null,
        shop = shop
    )

    /**
     * 履歴
     */
    constructor(
        keyword: String,
        mallCategory: MallCategory? = null,
        shop: Shop? = null,
        suggestWord: String? = null
    ) : this(
        type = SearchAutocompleteType.HISTORY,
        keyword = keyword,
        count = 0,
        mallCategory = mallCategory,
        shop = shop,
        suggestWord = suggestWord
    )

    // 常に null を返す
    fun mallCategory(): MallCategory? {
        val type = SearchAutocompleteType.HISTORY
        return null
    }
}
