/*
 * Forwards mall category lookups to the local data source unchanged, logging each call and its
 * arguments at verbose level first.
 */
package app.repository

import app.deeplink.AppLog
import `in`.thebase.base.model.MallCategory

class MallCategoryRepository(private val local: MallCategoryLocalDataSource) {

    suspend fun getCategoriesWithParent(parentId: Int): List<MallCategory> {
        AppLog.logVerbose("categoriesWithParent $parentId")
        return local.categoriesWithParent(parentId)
    }

    suspend fun getCategoryNameWithId(id: Int, depth: Int): String {
        AppLog.logVerbose("categoryNameWithId $id, depth $depth")
        return local.categoryNameWithId(id, depth)
    }

    /**
     * Null passes through when no category has that id.
     */
    suspend fun getCategoryWithId(id: Int): MallCategory? {
        AppLog.logVerbose("categoryWithId $id")
        return local.categoryWithId(id)
    }

}
