/*
 * Renders FavoriteFolderBottomSheet in a bare Robolectric ComponentActivity, fed a single-page
 * PagingData of two folders, and each callback appends to a local list or bumps a counter. The
 * clicks run inside the activity's use block, and the checks on chosen and closed run after the
 * activity is closed, so they read only what the callbacks recorded. The sheet takes its arguments
 * by position: a true flag, the target item, the paged folders, then the choose, new-list and
 * close handlers.
 */
package app.favoritefolder

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.favoritefolder.model.FavoriteFolder
import app.favoritefolder.model.FavoriteFolderTargetItem
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Adding a favourite item to a list: the sheet lists the lists with their counts; choosing one
 * reports the item and that list and closes; the last row asks for a new list.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteFolderSheetTest {

    /**
     * An empty compose rule launches no activity; it finds whatever content the test sets, which
     * is why each test builds its own activity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun choosingAListAddsTheItemToItAndTheLastRowCreatesOne() {
        // The first folder's last argument, 2, is what must come out as "2件"; the second folder,
        // id 5, is the one clicked later.
        val folders = listOf(FavoriteFolder(3, "うつわ", "", 2), FavoriteFolder(5, "ギフト", "", 0))
        // Each entry is a pair of the target item's id and the chosen folder's id.
        val chosen = mutableListOf<Pair<Long, Int>>()
        var newList = 0
        var closed = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().use { activity ->
            activity.get().setContent {
                FavoriteFolderBottomSheet(
                    true,
                    FavoriteFolderTargetItem(42L, "", "マグカップ"),
                    flowOf(PagingData.from(folders)).collectAsLazyPagingItems(),
                    { item, folder -> chosen += item to folder },
                    { newList++ },
                    { closed++ },
                )
            }

            // Only the first folder has a count of 2, so this checks that the count is rendered.
            compose.onNodeWithText("2件").assertExists()
            // The new-list row is clicked before any folder, and across both clicks exactly one
            // close is expected at the end.
            compose.onNodeWithText("新しいリストを作成").performClick()
            assertEquals(1, newList)
            compose.onNodeWithText("ギフト").performClick()
        }
        // The 42 comes from the target item and the 5 from the clicked "ギフト" folder.
        assertEquals(listOf(42L to 5), chosen)
        assertEquals(1, closed)
    }
}
