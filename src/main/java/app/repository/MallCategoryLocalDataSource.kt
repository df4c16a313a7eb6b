/*
 * Reads mall categories from a local Realm store on the given dispatcher. Each method opens its
 * own realm, queries it, turns the rows into plain values or a name, and closes the realm in a
 * finally block, so no open instance outlives the call. Categories form a tree where lft and rght
 * bound each subtree.
 */
package app.repository

import app.category.toMallCategories
import app.category.toMallCategory
import app.realm.MallCategoryRealmManager
import `in`.thebase.base.contents_external.realm.Category
import `in`.thebase.base.model.MallCategory
import io.realm.kotlin.ext.isValid
import io.realm.kotlin.query.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MallCategoryLocalDataSource(val realmManager: MallCategoryRealmManager,
private val dispatcher: CoroutineDispatcher) {

    suspend fun categoriesWithParent(parentId: Int): List<MallCategory> = withContext(dispatcher) {
        val realm = realmManager.getWithSuspend()
        try {
            // Conversion happens inside the try, so the results are read before the realm closes;
            // children come sorted by lft, which is tree order.
            return@withContext realm.query(Category::class, "parent_id == $0", parentId)
                .sort(Category::lft.name, Sort.ASCENDING)
                .find().toMallCategories()
        } finally {
            realm.close()
        }
    }

    suspend fun categoryNameWithId(id: Int, depth: Int): String = withContext(dispatcher) {
        var name = ""
        val realm = realmManager.getWithSuspend()
        try {
            val category = realm.query(Category::class, "category_id == $0", id).first().find()
            if (category != null && category.isValid()) {
                // At another depth, the wanted ancestor is the row at that depth whose lft/rght
                // range encloses this one: for a category with lft 10 and rght 11 asking depth 1,
                // it picks a depth-1 row with lft < 10 and rght > 11. If nothing matches, name
                // keeps its initial value.
                if (category.depth == depth) {
                    name = category.name
                } else {
                    // 指定した depth の祖先カテゴリを探す
                    val result = realm.query(Category::class,
                        "depth == $0 AND lft < $1 AND rght > $2", depth, category.lft, category.rght)
                        .first().find()
                    if (result != null) {
                        name = result.name
                    }
                }
            }
            return@withContext name
        } finally {
            realm.close()
        }
    }

    suspend fun categoryWithId(id: Int): MallCategory? = withContext(dispatcher) {
        val realm = realmManager.getWithSuspend()
        try {
            // An unknown id gives null through firstOrNull.
            return@withContext realm.query(Category::class, "category_id == $0", id)
                .find()
                .firstOrNull()
                ?.toMallCategory()
        } finally {
            realm.close()
        }
    }

}
