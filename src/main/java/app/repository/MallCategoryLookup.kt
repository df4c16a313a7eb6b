/*
 * Looks up one mall category row in the Realm store by its category_id and copies it into a
 * MallCategory value, returning null when no row matches. Each call opens its own blocking session
 * and closes it before returning.
 */
package app.repository

import app.realm.MallCategoryRealmManager
import `in`.thebase.base.contents_external.realm.Category
import `in`.thebase.base.model.MallCategory

/**
 * Realm に保存されたモールカテゴリを検索する。
 */
interface MallCategoryLookup {

    companion object {
        /**
         * category_id が [id] のカテゴリを返す。見つからなければ null。
         */
        fun findMallCategory(realmManager: MallCategoryRealmManager, id: Int): MallCategory? {
            val realmSession = realmManager.getBlocking()
            try {
                val categories = realmSession.query(Category::class, "category_id == $0", id).find()
                if (categories.isEmpty()) return null

                val category = categories.firstOrNull() ?: return null
                return MallCategory(
                    id = category.category_id,
                    depth = category.depth,
                    name = category.name,
                    lft = category.lft,
                    rght = category.rght
                )
            } finally {
                // Runs on every exit path, including both null returns; the returned MallCategory
                // is built from the row's fields before this close runs.
                realmSession.close()
            }
        }
    }
}
