/*
 * Drives FolderNameDialog's one text field, found by its set-text action, through three inputs in
 * turn: blank, too long, then valid. After each input it checks the error text or the button's
 * state. Creations are recorded as pairs of item id and name, and closes are counted. All checks
 * on the recorded calls run after the activity is closed.
 */
package app.favoritefolder

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Creating a list for a favourite item: the name may not be blank nor longer than 50 characters;
 * a valid name goes out as typed, with the item's id.
 */
@RunWith(RobolectricTestRunner::class)
class FolderNameDialogTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aBlankOrTooLongNameIsRefusedAndAValidOneCreatesTheList() {
        val created = mutableListOf<Pair<Long, String>>()
        var closed = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().use { activity ->
            activity.get().setContent {
                // The arguments are, by position: a true flag, the item id 42, the item's name, an
                // empty string, the create handler and the close handler.
                FolderNameDialog(true, 42L, "マグカップ", "", { id, name -> created += id to name }, { closed++ })
            }

            // Two spaces count as blank, so clicking create shows the empty-name message and does
            // not call the handler.
            compose.onNode(hasSetTextAction()).performTextInput("  ")
            compose.onNodeWithText("作成").performClick()
            compose.onNodeWithText("リスト名を入力してください").assertExists()

            // The replacement overwrites the whole field; 51 characters is one past the
            // 50-character limit.
            compose.onNode(hasSetTextAction()).performTextReplacement("あ".repeat(51))
            compose.onNodeWithText("50文字以内で入力してください").assertExists()
            // A name that is too long disables the button, while a blank one leaves it clickable
            // and only shows a message.
            compose.onNodeWithText("作成").assertIsNotEnabled()
            assertEquals(0, closed)

            // The name keeps its trailing space, which is still well inside the limit.
            compose.onNode(hasSetTextAction()).performTextReplacement("朝のうつわ ")
            compose.onNodeWithText("作成").performClick()
        }
        // The name reaches the handler untrimmed, exactly as it was typed.
        assertEquals(listOf(42L to "朝のうつわ "), created)
        assertEquals(1, closed)
    }
}
