/*
 * item() parses an item JSON with Gson into an Item that carries two options. One is an optional
 * free-text form option (id 1) and the other a required select option (id 2) with two variations,
 * and the select's option_type is passed in. The first test runs these options through
 * toItemOptions and toItemOptionViewDataList, checks one variation on the view data, and reads the
 * result back with toCartItemOptions.
 */
package app.itemoption2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import `in`.thebase.base.models.Item
import `in`.thebase.base.view.viewdata.ItemOptionSelectViewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An item's options as the item API sends them, through to the options an add-to-cart sends. */
@RunWith(RobolectricTestRunner::class)
class ItemOptionsToCartTest {

    /**
     * wrappingType becomes the second option's option_type, so a test can pass a type the mapping
     * does not know.
     */
    private fun item(wrappingType: String) = Gson().fromJson(
        """{"id": "1003", "name": "リネンのふきん", "price": 900, "item_options": [
             {"option_id": 1, "option_name": "名入れ", "option_type": "form", "required": false,
              "form": {"option_variation_id": 11, "free_text_description": "10文字まで", "free_text_max_length": 10, "price": 300}},
             {"option_id": 2, "option_name": "ラッピング", "option_type": "$wrappingType", "required": true,
              "select": {"option_variations": [{"option_variation_id": 21, "variation_name": "なし", "price": 0},
                                               {"option_variation_id": 22, "variation_name": "あり", "price": 200}]}}]}""",
        Item::class.java
    )

    @Test
    fun theChosenWrappingGoesToTheCartAndTheEmptyNameFieldDoesNot() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val options = item("select").itemOptions.toItemOptions().toItemOptionViewDataList(context)
        // The required wrapping option has no variation checked yet, so the options count as
        // unfilled.
        assertTrue(options.hasUnfilledOptions())

        val wrapping = options.filterIsInstance<ItemOptionSelectViewData>().single()
        // isChecked is set directly on the view data, and hasUnfilledOptions and toCartItemOptions
        // both read it.
        wrapping.optionVariations.single { it.name == "あり" }.isChecked = true

        assertFalse(options.hasUnfilledOptions())
        // single() holds because the empty name field is not sent and only the checked variation
        // of the wrapping is.
        val sent = options.toCartItemOptions().single()
        assertEquals(2, sent.optionId)
        assertEquals(22, sent.optionVariationId)
        assertEquals("あり", sent.variationName)
        // The price sent is the variation's 200, not the item's 900.
        assertEquals(200, sent.price)
    }

    /**
     * The unknown type "radio" throws while the whole options list is converted, instead of that
     * one option being skipped.
     */
    @Test(expected = RuntimeException::class)
    fun anOptionOfAnUnknownTypeFailsTheWholeItem() {
        item("radio").itemOptions.toItemOptions()
    }
}
