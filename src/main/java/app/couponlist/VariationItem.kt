/*
 * Holds the observable state behind an item's variation and option selector. bind loads the item's
 * variations, options and dialog details, then builds the summary. openSelectionDialog hands
 * copy() results of both lists to the navigator's dialog. A save comes back through
 * applySelection, which replaces the lists, rebuilds the summary, raises binding notifications and
 * reports the checked variation and price to the listener.
 */
package app.couponlist

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import binding.ResourceCodes
import app.dialogs.VariationOptionDialog
import app.fcm.ShareLinkHelper
import app.itemoption2.toItemOptionViewDataList
import app.itemoption2.toItemOptions
import app.navigation.AppNavigator
import app.order.ItemPrice
import app.viewdata.toViewDataList
import `in`.thebase.base.R
import `in`.thebase.base.models.Item
import `in`.thebase.base.view.viewdata.ItemOptionViewDataList
import `in`.thebase.base.view.viewdata.VariationViewData
import `in`.thebase.base.view.viewdata.VariationViewDataList

class VariationItem(private val context: Context, private val navigator: AppNavigator) : BaseObservable() {
    interface VariationSelectedListener {
        fun onSelectionChanged(
            selectedVariation: VariationViewData?,
            itemPrice: ItemPrice
        )
    }

    /**
     * Each setter stores the value and then notifies its binding id so bound views refresh;
     * buildSummaryText writes visibility and title through these setters.
     */
    var summaryText: String = ShareLinkHelper.getRemoteString("android_unselected_variation")
        set(value) {
            field = value
            notifyPropertyChanged(ResourceCodes.summaryText)
        }

    var visibility: Int = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(ResourceCodes.visibility)
        }

    var title: String = context.getString(R.string.item_top_variation_and_option)
        set(value) {
            field = value
            notifyPropertyChanged(ResourceCodes.title)
        }


    /**
     * Reads selectedVariation at call time, so the lists must already be replaced; the listener,
     * if set, gets the first checked variation or null.
     */
    private fun notifyVariationChanged(itemPrice: ItemPrice) {
        notifyPropertyChanged(ResourceCodes.summaryText)
        notifyPropertyChanged(ResourceCodes.selectedVariation)
        listener?.onSelectionChanged(selectedVariation, itemPrice)
    }

    /**
     * Side effects: visibility is VISIBLE when there are variations or options to choose, GONE
     * otherwise. The title switches to the option-only text when there are options but no
     * variation text.
     */
    private fun buildSummaryText(variations: VariationViewDataList, optionList: ItemOptionViewDataList): String {
        // Depends only on whether either list has content, not on what is currently selected.
        visibility = if (variations.hasNonEmpty() || !optionList.isEmpty()) View.VISIBLE else View.GONE
        val buffer = mutableListOf<String>()
        val first = variations.findFirstText()
        val options = optionList.getOptionValueTexts()
        if (options.isNotEmpty()) {
            // The title changes only when options exist without a variation text, and nothing in
            // this class sets it back on later calls.
            if (first == null) {
                title = context.getString(R.string.item_top_option)
            }
        }
        if (first != null) {
            buffer.add(first)
        }
        buffer.addAll(options)
        // An empty buffer falls back to a prompt: the combined prompt when there are both
        // variations and options, the option prompt when there are only options, otherwise the
        // remote default.
        return if (buffer.isEmpty()) {
            when {
                variations.hasNonEmpty() && !optionList.isEmpty() -> "種類・オプションを選択してください"
                !optionList.isEmpty() -> "オプションを選択してください"
                else -> ShareLinkHelper.getRemoteString("android_unselected_variation")
            }
        } else {
            // Variation text comes first: variation Red with option texts Small and Gift gives
            // Red，Small，Gift, joined with a full-width comma.
            buffer.joinToString("，")
        }
    }

    private fun clearVariationSelection() {
        variations.flagFirstIfBlank()
    }

    fun hasVariationsOrOptions(): Boolean {
        return !optionList.isEmpty() || variations.hasNonEmpty()
    }

    /**
     * Both lists are assigned before the summary is built, because notifyVariationChanged reads
     * selectedVariation from the stored list.
     */
    fun applySelection(variations: VariationViewDataList, optionList: ItemOptionViewDataList, itemPrice: ItemPrice) {
        this.variations = variations
        this.optionList = optionList
        summaryText = buildSummaryText(variations, optionList)
        notifyVariationChanged(itemPrice)
    }

    private var listener: VariationSelectedListener? = null

    fun setListener(listener: VariationSelectedListener) {
        this.listener = listener
    }

    /**
     * Replaced only by bind and applySelection; outside code can read them but cannot assign.
     */
    var variations: VariationViewDataList = VariationViewDataList()
        private set
    var optionList: ItemOptionViewDataList = ItemOptionViewDataList()
        private set

    // variation
    val selectedVariation: VariationViewData?
        get() = variations.firstOrNull { it.isChecked }
    val selectedVariationId: String?
        get() = selectedVariation?.id
    val hasSelectedVariation: Boolean
        get() = selectedVariation != null

    val hasOptionSelectable: Boolean
        get() = optionList.hasUnfilledOptions()

    /**
     * True only when there are variations and none is checked; with no variations it stays false.
     */
    val needsVariationSelection: Boolean
        get() = !hasSelectedVariation && variations.hasNonEmpty()

    /**
     * Item details cached by bind solely to pass to the dialog; before bind they stay at an empty
     * id, null texts, price 0 and not on sale.
     */
    private var filterText: String? = null
    private var itemId = ""
    private var itemName: String? = null
    private var imageUrl: String? = null
    private var price: Int = 0
    private var isSale: Boolean = false

    fun setFilterText(txt: String?) {
        filterText = txt
    }

    fun openSelectionDialog(view: View?) {
        navigator.showItemOptionDialog(
            variations.copy(), optionList.copy(),
            itemId, filterText, itemName, imageUrl, price, isSale,
            context.getString(R.string.variation_option_dialog_ok_select),
            object : VariationOptionDialog.VariationListener {
                // Dismissing leaves the lists, summary and listener untouched; only onSaved
                // applies a new selection.
                override fun onDismissRequested() {
                    // no op
                }

                override fun onSaved(variationList: VariationViewDataList, optionList: ItemOptionViewDataList, itemPrice: ItemPrice) {
                    applySelection(variationList, optionList, itemPrice)
                }
            }
        )
    }

    /**
     * Unlike applySelection, this neither notifies selectedVariation nor calls the listener, and
     * clearVariationSelection adjusts the variation list only after the summary text was built
     * from it.
     */
    fun bind(item: Item) {
        this.itemId = item.id
        this.itemName = item.name
        this.imageUrl = item.currentImage()?.minSize
        this.price = item.price
        this.isSale = item.isSale
        variations = item.variations.toViewDataList()
        optionList = item.itemOptions.toItemOptions().toItemOptionViewDataList(context)
        summaryText = buildSummaryText(variations, optionList)
        clearVariationSelection()
    }
}
