/*
 * Turns cart API models into checkout view data for display. The entry point is
 * CartsResponse.toCartsSummary, which unwraps the cart list and passes each cart to toCartModel,
 * together with the purchasable quantities and orderability found for that cart's id. toCartModel
 * maps each line through toCartLineModel, and each line in turn maps its options, pre-order dates
 * and image. One shared error list is passed all the way down and matched to lines by cart line
 * id. A missing cart or line id, shop URL or subtotal throws RuntimeException instead of producing
 * partial data.
 */
package app.cart.mapper

import app.checkout.viewdata.AgeVerificationViewData
import app.checkout.viewdata.CheckoutCartItemHistoryViewData
import app.checkout.viewdata.CheckoutCartItemOptionViewData
import app.checkout.viewdata.CheckoutCartItemPreOrderViewData
import app.checkout.viewdata.CheckoutCartItemViewData
import app.checkout.viewdata.CheckoutCartListViewData
import app.checkout.viewdata.CheckoutCartMembershipPointViewData
import app.checkout.viewdata.CheckoutCartShippingFeeViewData
import app.checkout.viewdata.CheckoutCartViewData
import format.AmountFormatter
import format.DateFormatter
import app.util.isNullOrZero
import com.jaltavia.cart.models.AbleToOrder
import com.jaltavia.cart.models.AbleToOrdersResponse
import com.jaltavia.cart.models.AppliCart
import com.jaltavia.cart.models.AppliCartLine
import com.jaltavia.cart.models.AppliImageUrl
import com.jaltavia.cart.models.CartsPurchasableQuantities
import com.jaltavia.cart.models.CartsResponse
import com.jaltavia.cart.models.ItemOption
import com.jaltavia.cart.models.PreOrderDetail
import com.jaltavia.cart.models.PurchasableQuantities
import com.jaltavia.cart.models.PurchasableQuantitiesLineItemsInner
import `in`.thebase.base.model.cart.CartError
import `in`.thebase.base.model.cart.OpaqueToken
import `in`.thebase.base.model.cart.PurchaseUrl
import `in`.thebase.base.models.ImageFlux
import `in`.thebase.base.models.Item
import java.time.LocalDate

fun Item.toItemHistory(): CheckoutCartItemHistoryViewData {
    return CheckoutCartItemHistoryViewData(
        itemId = this.id,
        imageUrl = this.currentImageGrid
    )
}

fun List<Item>.toItemHistories(): List<CheckoutCartItemHistoryViewData> {
    return map { it.toItemHistory() }
}

/**
 * An option's text depends on its kind: SELECT shows the chosen variation name and FORM shows the
 * free text. Any other kind, or a missing value, gives an empty string.
 */
fun ItemOption.toOptionModel(): CheckoutCartItemOptionViewData {
    val value = when (this.itemOptionType) {
        ItemOption.ItemOptionType.SELECT -> this.version.variationName ?: ""
        ItemOption.ItemOptionType.FORM -> this.freeText ?: ""
        else -> ""
    }
    return CheckoutCartItemOptionViewData(
        optionTitle = this.version.optionName,
        optionText = value,
        optionPrice = AmountFormatter.format(this.version.price)
    )
}

fun List<ItemOption>.toOptionModels(): List<CheckoutCartItemOptionViewData> {
    return map { it.toOptionModel() }
}

/**
 * Returns null when there is no start date, so an item without one gets no pre-order data. The end
 * date is optional and stays null on its own. Both dates must be ISO yyyy-MM-dd text, because
 * LocalDate.parse throws DateTimeParseException otherwise.
 */
fun PreOrderDetail.toPreOrderModel(): CheckoutCartItemPreOrderViewData? {
    val start = this.scheduleStartDate ?: return null
    val startDate = start.let { LocalDate.parse(it) }
    val scheduledDate = DateFormatter.format(startDate)

    val dispatchDate = this.scheduleEndDate
        ?.let { LocalDate.parse(it) }
        ?.let { DateFormatter.format(it) }

    return CheckoutCartItemPreOrderViewData(
        scheduledStartDate = scheduledDate,
        scheduledEndDate = dispatchDate
    )
}

fun AppliCartLine.toCartLineModel(
    shopId: String,
    cartId: String,
    purchasableQuantity: PurchasableQuantitiesLineItemsInner?,
    errors: List<CartError>?
): CheckoutCartItemViewData {
    val id = this.id ?: throw RuntimeException("cartLineId is null")

    // Only errors carrying this line's id are kept; when several match, errorText shows just the
    // first.
    val lineErrors = errors?.filter { it.cartLineId == id }

    val lineItem = this.lineItem

    val itemVersion = lineItem.version

    val versionDetail = itemVersion.details

    // A line counts as on sale whenever a sale rate is present, whatever its value, zero included.
    val isSale = versionDetail?.saleDetail?.rate != null

    // Only the first image is used, converted to its grid URL; a line with no images gets a null
    // URL.
    val imageUrl = lineItem.imageUrls
        ?.firstOrNull()
        ?.imageFlux
        ?.toImageFlux()?.gridUrl
    // An empty variation name becomes null, the same as a missing one.
    val variationName =
        itemVersion.variationName?.takeIf { it.isNotEmpty() }

    val options = lineItem.itemOptions?.toOptionModels() ?: emptyList()

    val preOrderDetail = versionDetail
        ?.preOrderDetail
        ?.toPreOrderModel()

    // maxNumber is the purchasable quantity capped at 100, or 100 when no quantity entry matched
    // this line. For example, 250 gives 100 and 3 gives 3.
    return CheckoutCartItemViewData(
        itemId = lineItem.itemId,
        itemName = itemVersion.title,
        priceText = AmountFormatter.format(itemVersion.price),
        isSale = isSale,
        imageUrl = imageUrl,
        variationName = variationName,
        options = options,
        preOrder = preOrderDetail,
        number = this.quantity,
        maxNumber = minOf(
            purchasableQuantity?.purchasableQuantity ?: 100L,
            100L
        ),
        errorText = lineErrors?.firstOrNull()?.message,
        shopId = shopId,
        cartId = cartId,
        cartLineId = id
    )
}

fun List<AppliCartLine>.toCartLineModels(
    shopId: String,
    cartId: String,
    purchasableQuantityList: List<PurchasableQuantitiesLineItemsInner>?,
    errors: List<CartError>?
): List<CheckoutCartItemViewData> {
    // Each line is paired with the first quantity entry whose cartLineId equals the line's id; a
    // line with no match gets null, which leaves its cap at 100.
    return this.map { line ->
        val purchasableQuantity = purchasableQuantityList?.find { purchasableQuantityForCartLine ->
            purchasableQuantityForCartLine.cartLineId == line.id
        }
        line.toCartLineModel(shopId, cartId, purchasableQuantity, errors)
    }
}

fun AppliCart.toCartModel(
    opaqueToken: OpaqueToken,
    purchasableQuantities: PurchasableQuantities?,
    ableToOrder: AbleToOrder?,
    errors: List<CartError>?
): CheckoutCartViewData {
    val cartId = this.id ?: throw RuntimeException("cartId is null")

    val shopUrl = this.shopUrl ?: throw RuntimeException("shopUrl is null")

    val subTotalAmountOfItem =
        this.subTotalAmountOfItem ?: throw RuntimeException("subTotalAmountOfItem is null")

    val purchaseUrl = PurchaseUrl(
        shopUrl = shopUrl,
        shopId = this.shopId,
        cartId = cartId,
        opaqueToken = opaqueToken
    )

    // Ordering is allowed only when the response lists at least one line and every line has
    // canOrder exactly true. A null response, an empty list, or any false or null canOrder blocks
    // it.
    val canSubmitOrder = ableToOrder?.lineItems?.let { lineItems ->
        lineItems.isNotEmpty() && lineItems.all { it.canOrder == true }
    } ?: false

    val shopId = this.shopId
    val cartLines = this.cartLines.toCartLineModels(
        shopId = shopId,
        cartId = cartId,
        purchasableQuantityList = purchasableQuantities?.lineItems,
        errors = errors
    )

    // showError is true as soon as at least one mapped line carries an error text.
    val hasError = cartLines.any { it.errorText != null }

    val subTotalAmountOfItemText = AmountFormatter.format(subTotalAmountOfItem)

    // The age verification data starts with empty input, no error and submission disabled. It
    // shares its cart URL with cartUrl, built from the shop URL, shop id, cart id and customer
    // token.
    return CheckoutCartViewData(
        cartId = cartId,
        shopId = this.shopId,
        shopName = this.shopName,
        cartItems = cartLines,
        totalPrice = subTotalAmountOfItem,
        totalPriceText = subTotalAmountOfItemText,
        shippingFee = this.toCartStatus(),
        shopAgeVerification = this.shopAgeVerification,
        membershipPoint = this.membershipPoint?.let {
            CheckoutCartMembershipPointViewData(
                name = it.name,
                pointTotalAmountText = AmountFormatter.format(it.totalAmount)
            )
        },
        showError = hasError,
        canSubmit = canSubmitOrder,
        ageVerificationViewData = AgeVerificationViewData(
            cartUrl = purchaseUrl.purchaseUrl,
            shopId = shopId,
            cartId = cartId,
            inputText = "",
            isError = false,
            submitEnable = false,
        ),
        cartUrl = purchaseUrl.purchaseUrl
    )
}

/**
 * Shipping counts as free when the shop's default fee is 0, or otherwise when the remaining amount
 * to free shipping is exactly 0; a null remaining amount with a nonzero fee is not free. For
 * example, fee 500 with remaining 0 is free, while fee 500 with remaining 1200 is not, and it gets
 * the formatted 1200 as hint text.
 */
fun AppliCart.toCartStatus(): CheckoutCartShippingFeeViewData {
    // 配送料が0に設定されているかどうか
    val isDeliveryFeeFree = if (this.shopDefaultShippingFee == 0) {
        true
    } else this.remainFreeShippingAmountWhenDomesticShipping == 0

    val remainFreeShippingAmountText = this.remainFreeShippingAmountWhenDomesticShipping?.let {
        AmountFormatter.format(it)
    }

    return CheckoutCartShippingFeeViewData(
        isFreeShippingFee = isDeliveryFeeFree,
        showFreeShippingHowMuchMore = !this.remainFreeShippingAmountWhenDomesticShipping.isNullOrZero(),
        freeShippingHowMuchMorePriceText = remainFreeShippingAmountText
    )
}

fun List<AppliCart>.toCartsSummary(
    opaqueToken: OpaqueToken,
    purchasableQuantitiesList: List<CartsPurchasableQuantities>,
    ableToOrders: AbleToOrdersResponse,
    errors: List<CartError>?,
    itemHistoryList: List<Item>
): CheckoutCartListViewData {
    // Each cart is matched by cart id to its quantities and orderability, getting null where
    // nothing matches. Carts with no mapped lines are dropped only after all carts are mapped, so
    // any cart that throws still aborts the whole summary.
    val carts = this.map { cart ->
        val purchasableQuantities = purchasableQuantitiesList.find {
            it.cartId == cart.id
        }?.purchasableQuantities
        val ableToOrder = (ableToOrders.ableToOrders?.find { it.cartId == cart.id })?.ableToOrder
        cart.toCartModel(
            opaqueToken = opaqueToken,
            purchasableQuantities = purchasableQuantities,
            ableToOrder = ableToOrder,
            errors = errors
        )
    }.filter { cart -> cart.cartItems.isNotEmpty() }

    return CheckoutCartListViewData(
        carts = carts,
        itemHistory = itemHistoryList.toItemHistories()
    )
}

fun CartsResponse.toCartsSummary(
    opaqueToken: OpaqueToken,
    purchasableQuantitiesList: List<CartsPurchasableQuantities>,
    ableToOrders: AbleToOrdersResponse,
    errors: List<CartError>?,
    itemHistoryList: List<Item>
): CheckoutCartListViewData {
    // A null cart list gives an empty summary, and the item history is then empty too, even if
    // itemHistoryList has entries.
    return this.carts?.toCartsSummary(
        opaqueToken = opaqueToken,
        purchasableQuantitiesList = purchasableQuantitiesList,
        ableToOrders = ableToOrders,
        errors = errors,
        itemHistoryList = itemHistoryList
    ) ?: CheckoutCartListViewData(emptyList(), emptyList())
}

/**
 * Only the host and path are carried over into ImageFlux.
 */
fun AppliImageUrl.toImageFlux(): ImageFlux {
    return ImageFlux(
        host = this.host,
        path = this.path
    )
}
