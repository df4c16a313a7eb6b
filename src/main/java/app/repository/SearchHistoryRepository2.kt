/*
 * Reads saved search history from Realm and emits it once as a list of autocomplete items, newest
 * first, optionally narrowed by a keyword. Rows are copied into plain SearchAutocompleteItem, Shop
 * and MallCategory values before the session closes, and linked categories are resolved through
 * MallCategoryLookup against a second Realm manager.
 */
package app.repository

import app.realm.MallCategoryRealmManager
import app.realm.RealmManager
import `in`.thebase.base.contents_external.realm.objects.RealmSearchHistory
import `in`.thebase.base.models.SearchAutocompleteItem
import `in`.thebase.base.models.Shop
import io.reactivex.Observable
import io.realm.kotlin.query.Sort
import app.deeplink.AppLog

class SearchHistoryRepository2(
    private val realmManager: RealmManager,
    private val mallCategoryRealmManager: MallCategoryRealmManager
) {
    fun searchAutocompleteItems(keyword: String?): Observable<List<SearchAutocompleteItem>> {
        // The query runs when a subscriber subscribes, not when this method is called. Any
        // exception is logged and swallowed, so the stream then completes without emitting a list.
        return Observable.create { emitter ->
            val session = realmManager.getBlocking()
            try {
                // Example: keyword "bag" matches rows whose keyword or shopName contains "Bag" or
                // "BAG"; a null or whitespace-only keyword adds no filter and every row is
                // returned.
                var query = session.query(RealmSearchHistory::class)

                // 検索キーワードでのフィルタリング
                if (!keyword.isNullOrBlank()) {
                    // キーワードを含む（部分一致）
                    query = query.query(
                        "keyword CONTAINS[c] $0 OR shopName CONTAINS[c] $0",
                        keyword
                    )
                }

                // 更新日時で降順ソート
                val list = query.sort("updateTime", Sort.DESCENDING).find()
                    .mapNotNull { entity ->
                        SearchAutocompleteItem(
                            mallCategory = entity.mallCategoryId?.let {
                                // Opens and closes a separate mall-category session for each row
                                // that has a category id.
                                MallCategoryLookup.findMallCategory(mallCategoryRealmManager, it)
                            },
                            shop = entity.shopId?.let {
                                Shop(
                                    shopId = it,
                                    name = entity.shopName ?: ""
                                )
                            },
                            keyword = entity.keyword ?: return@mapNotNull null
                        )
                    }.toList()

                // The list holds only rows that have a keyword; a row without one returns null
                // inside mapNotNull and is skipped, even if it has a shop or category.
                emitter.onNext(list)
            } catch (ex: Exception) {
                AppLog.logError(ex)
            } finally {
                session.close()
            }
            emitter.onComplete()
        }
    }
}
