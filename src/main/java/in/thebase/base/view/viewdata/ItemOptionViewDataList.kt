/*
 * Holds the options chosen for an item and turns them into display texts, cart options or an order
 * option list. Each converter walks the options in order and treats the two kinds the same way: a
 * select option counts through its first checked variation that has a variation id, a form option
 * counts only when it has specified input, and anything else is dropped. autoSelectDefaults
 * changes the held entries in place before such reads, and the whole list travels between screens
 * as a Parcelable array.
 */
package `in`.thebase.base.view.viewdata

import android.os.Parcel
import android.os.Parcelable
import app.itemoption2.toFormVariationInput
import app.itemoption2.toSelectVariationInput
import app.order.SpecifiedItemOptionList
import `in`.thebase.base.model.cart.InternalApiCartItemOption
import `in`.thebase.base.model.item.OptionType

/**
 * Exposes a read-only Collection by delegating to options; equality, hashing and parcelling all go
 * through that same list.
 */
public class ItemOptionViewDataList(
    private val options: List<ItemOptionViewData> = emptyList()
) : Collection<ItemOptionViewData> by options, Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as an array so the Parcel constructor below can read it back with
        // readParcelableArray, with the entry order kept.
        parcel.writeParcelableArray(options.toTypedArray(), flags)
    }

    fun withOptions(list: List<ItemOptionViewData>): ItemOptionViewDataList =
        ItemOptionViewDataList(list)

    /**
     * Unlike withOptions, which wraps the given list as it is, this passes each entry through its
     * own copy() first.
     */
    fun copy(): ItemOptionViewDataList = withOptions(options.map { it.copy() })

    fun getOptionValueTexts(): List<String> {
        return options.mapNotNull {
            when (it) {
                is ItemOptionSelectViewData -> {
                    // Only the first variation that is checked and has a variation id counts; with
                    // none, this option adds nothing, so the result can be shorter than the option
                    // list.
                    val selected = it.optionVariations
                        .find { variant -> variant.variationId != null && variant.isChecked }
                    selected?.name
                }
                is ItemOptionFormViewData -> {
                    // Form input is wrapped in double quotes, so the input hello gives the text
                    // "hello" with the quotes included.
                    if (it.hasSpecifiedInput()) {
                        "\"${it.getInputText()}\""
                    } else {
                        null
                    }
                }
            }
        }
    }

    fun toCartItemOptions(): List<InternalApiCartItemOption> {
        return options.mapNotNull {
            when (it) {
                is ItemOptionSelectViewData -> {
                    val selected = it.optionVariations
                        .find { variant -> variant.variationId != null && variant.isChecked }
                    val variationId = selected?.variationId

                    // Both checks are needed because a checked variation may still have a null id,
                    // and the smart cast makes the value passed as optionVariationId non-null;
                    // select entries send an empty freeText.
                    if (selected != null && variationId != null) {
                        InternalApiCartItemOption(
                            optionId = it.id,
                            optionVariationId = variationId,
                            optionType = OptionType.SELECT,
                            optionName = it.name,
                            variationName = selected.name,
                            price = selected.price,
                            freeText = "",
                        )
                    } else {
                        null
                    }
                }
                is ItemOptionFormViewData -> {
                    if (it.hasSpecifiedInput()) {
                        // A form option uses its own name for both optionName and variationName,
                        // and its own orderVariationId and price, with the typed text as freeText.
                        InternalApiCartItemOption(
                            optionId = it.id,
                            optionVariationId = it.orderVariationId,
                            optionType = OptionType.FORM,
                            optionName = it.name,
                            variationName = it.name,
                            price = it.price,
                            freeText = it.getInputText(),
                        )
                    } else {
                        null
                    }
                }
            }
        }
    }

    fun toOrderItemOptionList(): SpecifiedItemOptionList {
        val list = options.mapNotNull {
            when (it) {
                is ItemOptionSelectViewData -> {
                    val selected = it.optionVariations
                        .find { variant -> variant.variationId != null && variant.isChecked }
                    selected?.toSelectVariationInput()
                }
                is ItemOptionFormViewData -> {
                    if (it.hasSpecifiedInput()) {
                        it.toFormVariationInput()
                    } else {
                        null
                    }
                }
            }
        }
        // Same filtering as toCartItemOptions, but each kept entry becomes a select or form
        // variation input for the order.
        return SpecifiedItemOptionList(list)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemOptionViewDataList) return false

        if (options != other.options) return false
        return true
    }

    override fun hashCode(): Int {
        return options.hashCode()
    }

    override fun toString(): String {
        return "ItemOptionViewDataList(list=$options)"
    }

    /**
     * Reads back the array written by writeToParcel, using ItemOptionViewData's class loader to
     * rebuild each entry.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelableArray(ItemOptionViewData::class.java.classLoader)
            ?.toList() as List<ItemOptionViewData>
    )

    companion object CREATOR : Parcelable.Creator<ItemOptionViewDataList> {
        override fun createFromParcel(parcel: Parcel): ItemOptionViewDataList {
            return ItemOptionViewDataList(parcel)
        }

        override fun newArray(size: Int): Array<ItemOptionViewDataList?> {
            return arrayOfNulls(size)
        }
    }

    fun autoSelectDefaults() {
        options.forEach { optionData ->
            when (optionData) {
                is ItemOptionSelectViewData -> {
                    val variations = optionData.optionVariations
                    // The last variation is checked only when none is checked yet, so an existing
                    // choice is kept; form options are initialized every time.
                    if (variations.none { it.isChecked }) {
                        variations.last().isChecked = true
                    }
                }
                is ItemOptionFormViewData -> {
                    optionData.initializeSpecified()
                }
            }
        }
    }

    private fun allOptionsFilled(): Boolean {
        return options.any { optionData ->
            when (optionData) {
                is ItemOptionSelectViewData -> {
                    optionData.optionVariations.any { it.isChecked }
                }
                is ItemOptionFormViewData -> {
                    !optionData.isUndefined()
                }
            }
        }
    }

    /**
     * An empty list reports false because of the isNotEmpty guard.
     */
    fun hasUnfilledOptions(): Boolean {
        return isNotEmpty() && !allOptionsFilled()
    }


}
