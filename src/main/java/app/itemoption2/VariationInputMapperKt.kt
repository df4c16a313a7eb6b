package app.itemoption2

import app.order.SpecifiedItemOption
import `in`.thebase.base.view.viewdata.ItemOptionFormViewData
import `in`.thebase.base.view.viewdata.OptionSelectVariationViewData

/**
 * Turns the user's choices into SpecifiedItemOption inputs. Form options carry their entered text,
 * while select options carry only their variation id.
 */
fun ItemOptionFormViewData.toFormVariationInput(): SpecifiedItemOption {
    return SpecifiedItemOption(
        id = this.id,
        variationId = this.orderVariationId,
        freeText = this.getInputText()
    )
}

fun OptionSelectVariationViewData.toSelectVariationInput(): SpecifiedItemOption {
    // The "no selection" entry has a null variationId and would throw here, so callers must leave
    // it out.
    val validVariationId = this.variationId ?: throw RuntimeException("failed convert variation_id")
    return SpecifiedItemOption(
        id = this.itemOptionId,
        variationId = validVariationId
    )
}
