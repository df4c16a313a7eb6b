/*
 * Writes four Category rows in nested-set form, then reads them through
 * MallCategoryLocalDataSource on Dispatchers.Unconfined, so its work runs in the calling
 * coroutine. The tree is 1 (1–10) holding 2 (2–5) and 3 (6–9), with 4 (3–4) under 2. Rows are
 * written out of tree order, バッグ before トップス, so the expected children order comes from lft and
 * not from insertion. Lookups cover an ancestor's name by depth, a category's own name at its own
 * depth, and an id with no row.
 */
package app.repository

import app.realm.MallCategoryRealmManager
import `in`.thebase.base.contents_external.realm.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Mall categories as the category Realm holds them (a nested set: lft/rght): children of a
 * parent in tree order, the name of an ancestor at a depth, and an unknown id.
 */
@RunWith(RobolectricTestRunner::class)
class MallCategoryLocalDataSourceTest {

    private fun category(id: Int, parent: Int, depth: Int, lft: Int, rght: Int, name: String) = Category().apply {
        category_id = id; parent_id = parent; this.depth = depth; this.lft = lft; this.rght = rght; this.name = name
    }

    @Test
    fun childrenAncestorsAndUnknownIds() = runBlocking {
        val manager = MallCategoryRealmManager()
        manager.getBlocking().run {
            writeBlocking {
                // Clears rows left in the same Realm by other tests before writing.
                delete(query(Category::class))
                listOf(
                    category(1, 0, 1, 1, 10, "ファッション"),
                    category(3, 1, 2, 6, 9, "バッグ"),
                    category(2, 1, 2, 2, 5, "トップス"),
                    category(4, 2, 3, 3, 4, "シャツ"),
                ).forEach { copyToRealm(it) }
            }
            // Closes the instance getBlocking opened, once the write is done.
            close()
        }
        val source = MallCategoryLocalDataSource(manager, Dispatchers.Unconfined)

        assertEquals(listOf("トップス", "バッグ"), source.categoriesWithParent(1).map { it.name })
        // Id 4 at depth 1 gives its top ancestor, and at its own depth 3 it gives itself.
        assertEquals("ファッション", source.categoryNameWithId(4, 1))
        assertEquals("シャツ", source.categoryNameWithId(4, 3))
        // An unknown id gives an empty name but a null category.
        assertEquals("", source.categoryNameWithId(99, 1))
        assertNull(source.categoryWithId(99))
    }
}
