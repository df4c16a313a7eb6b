/*
 * Builds the cart screen from CheckoutCartViewModel, which is made through its factory from the
 * use cases unless one is passed in. The screen collects one state flow per concern (cart content,
 * error dialog, removal confirmation, age check, network event) and hands each to
 * CheckoutCartScaffold with the callbacks that change it. The composables below each draw one
 * part: a shop's cart, a cart line, a line's quantity menu, the empty text, the removal dialog and
 * the row of viewed items. User actions travel up as callbacks carrying shop, cart and line ids.
 * None of these composables changes the cart itself.
 */
package app.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.checkout.viewdata.CheckoutCartItemHistoryViewData
import app.checkout.viewdata.CheckoutCartItemViewData
import app.checkout.viewdata.CheckoutCartListViewData
import app.checkout.viewdata.CheckoutCartViewData
import app.domain.CartAmountUseCase
import app.domain.ErrorCodeMapperUseCase
import app.domain.HistoryItemsUseCase
import app.ui.theme.AppTheme
import checkout.CheckoutCartUseCase
import coil.compose.AsyncImage
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.cart.R

/**
 * The cart screen: the shops' carts with their lines, the recently viewed items, and the dialogs of
 * CheckoutCartScaffold. A submitted cart (after the age check where the shop asks for it) opens the
 * checkout web page through onOpenCartWeb.
 */
@Composable
fun CheckoutCartScreen(
    checkoutCartUseCase: CheckoutCartUseCase,
    cartAmountUseCase: CartAmountUseCase,
    ageVerificationUseCase: InputValidator,
    errorCodeMapperUseCase: ErrorCodeMapperUseCase,
    itemHistoryUseCase: HistoryItemsUseCase,
    apiErrorHandler: ApiErrorHandler,
    onOpenCartWeb: (String, String, String) -> Unit,
    onOpenShop: (String) -> Unit,
    onOpenItemStock: (String) -> Unit,
    onOpenSettings: () -> Unit,
    viewModel: CheckoutCartViewModel = viewModel(
        factory = CheckoutCartViewModel.CheckoutCartViewModelFactory(
            checkoutCartUseCase,
            cartAmountUseCase,
            ageVerificationUseCase,
            errorCodeMapperUseCase,
            itemHistoryUseCase,
            apiErrorHandler
        )
    ),
) {
    // Collection pauses while the lifecycle is below STARTED and resumes when it comes back. Each
    // delegated value recomposes the screen when its flow emits.
    val checkoutEvent by viewModel.checkoutEvent.collectAsStateWithLifecycle()
    val errorDialog by viewModel.errorDialog.collectAsStateWithLifecycle()
    val confirmRemoveItemDialog by viewModel.confirmRemoveItemDialog.collectAsStateWithLifecycle()
    val ageVerificationDialog by viewModel.ageVerificationDialog.collectAsStateWithLifecycle()
    val networkEvent by viewModel.networkEvent.collectAsStateWithLifecycle()

    // Keyed on viewModel, so the collection starts once and restarts only if a different view
    // model instance comes in. It is cancelled when the screen leaves composition. Whatever
    // refreshFlow emits reaches onOpenCartWeb through FilterIsInstanceFlow and InvokeCollector.
    LaunchedEffect(viewModel) {
        FilterIsInstanceFlow(viewModel.refreshFlow).collect(InvokeCollector(onOpenCartWeb))
    }

    AppTheme {
        // The scaffold's padding values go into Content, so the cart is laid out below the top
        // bar. onCartDataChanged ignores a null cart. onAgeVerificationSubmit closes the age
        // dialog before it opens the web page, so the dialog is gone when the user returns.
        Scaffold(topBar = CartComposables.divider) { paddingValues ->
            CheckoutCartScaffold(
                cartScreenState = checkoutEvent,
                onCartDataChanged = { viewData -> viewData?.let { viewModel.onClickSubmit(it) } },
                onMoveToShop = onOpenShop,
                onCartIdClick = onOpenItemStock,
                onChangeQuantity = viewModel::changeQuantity,
                onRemoveCartItem = viewModel::onClickRemoveItem,
                onCartListAction = onOpenSettings,
                onRetry = viewModel::refreshCart,
                cartErrorState = errorDialog,
                onErrorDialogClose = viewModel::closeErrorDialog,
                cartDialogState = confirmRemoveItemDialog,
                onRemoveDialogClose = viewModel::closeConfirmRemoveItemDialog,
                onRemoveItemConfirm = viewModel::onClickConfirmRemoveItem,
                ageVerificationState = ageVerificationDialog,
                onAgeVerificationValueChanged = viewModel::changeAgeVerificationDialogValue,
                onAgeVerificationClose = viewModel::closeAgeVerificationDialog,
                cartEventState = networkEvent,
                onNetworkErrorDismissed = viewModel::completedEventNetworkConnectFailed,
                onAgeVerificationSubmit = { cartUrl, shopId, cartId ->
                    viewModel.closeAgeVerificationDialog()
                    onOpenCartWeb(cartUrl, shopId, cartId)
                }
            ).Content(paddingValues)
        }
    }
}

/**
 * The loaded cart: every shop's cart, then the recently viewed items.
 */
@Composable
internal fun showCartList(
    onCartDataChanged: (CheckoutCartViewData?) -> Unit,
    onMoveToShop: (String) -> Unit,
    onCartIdClick: (String) -> Unit,
    onChangeQuantity: (String, String, String, Long) -> Unit,
    onRemoveCartItem: (String, String, String) -> Unit,
    onCartListAction: () -> Unit,
    viewData: CheckoutCartListViewData
) {
    // Both content objects are built on each recomposition from the current view data and
    // callbacks. The footer reuses onCartIdClick for its items and onCartListAction for its close
    // action.
    val carts = CartItemsListContent(
        viewData = viewData,
        onItemClick = onCartDataChanged,
        onShopClick = onMoveToShop,
        onCartClick = onCartIdClick,
        onBuyClick = onChangeQuantity,
        onRemoveConfirm = onRemoveCartItem
    )
    val footer = CartItemsFooterContent(
        viewData = viewData,
        onItemClick = onCartIdClick,
        onClose = onCartListAction
    )
    // Two lazy items in all: every cart is composed together as one block, followed by the footer
    // as a second block.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item { with(carts) { renderItems(0) } }
        item { with(footer) { renderFooter(0) } }
    }
}

@Composable
internal fun showEmptyCart() {
    // fillMaxSize with Center puts the text in the middle of the space the scaffold leaves, kept
    // 24 dp from the edges.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = stringResource(id = R.string.cart_empty_text), fontSize = 15.sp)
    }
}

@Composable
internal fun showRemoveItemConfirmDialog(
    onClose: () -> Unit,
    onRemoveCartItem: (String, String, String) -> Unit,
    shopId: String,
    cartId: String,
    cartLineId: String
) {
    // Tapping outside or pressing back calls onClose. onClose is also handed to
    // DeleteItemDialogContent. The shop, cart and line ids pass through unchanged, so the removal
    // names the exact line.
    Dialog(onDismissRequest = onClose) {
        // Surface gives the dialog content the theme's surface colour behind it.
        Surface {
            DeleteItemDialogContent(onClose, onRemoveCartItem, shopId, cartId, cartLineId).Content()
        }
    }
}

/**
 * Space between two carts.
 */
@Composable
internal fun CartListItem() {
    // renderCartItem places this after every cart, so a gap also follows the last one.
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * One shop's cart: the shop, its lines with quantity and remove, shipping, total and the buy button.
 */
@Composable
internal fun renderCartItem(
    onItemClick: (CheckoutCartViewData) -> Unit,
    onShopClick: (String) -> Unit,
    onCartClick: (String) -> Unit,
    onBuyClick: (String, String, String, Long) -> Unit,
    onRemoveConfirm: (String, String, String) -> Unit,
    item: CheckoutCartViewData
) {
    // The background comes before the padding, so the 16 dp inset is white as well.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp)
    ) {
        // Tapping the shop name reports the shop id, not the cart id.
        Text(
            text = item.shopName,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.clickable { onShopClick(item.shopId) }
        )
        // One CartLine per line, in list order. An empty list still shows the shop, shipping,
        // total and button.
        for (line in item.cartItems) {
            CartLine(line, onCartClick, onBuyClick, onRemoveConfirm)
        }
        val shippingFee = item.shippingFee
        // Free shipping takes precedence over the how-much-more hint; with neither flag set, no
        // shipping text is shown. A null amount text fills the hint with an empty string.
        if (shippingFee.isFreeShippingFee) {
            Text(text = stringResource(R.string.cart_free_shipping), fontSize = 13.sp)
        } else if (shippingFee.showFreeShippingHowMuchMore) {
            Text(
                text = stringResource(R.string.cart_free_shipping_how_much_more, shippingFee.freeShippingHowMuchMorePriceText ?: ""),
                fontSize = 13.sp
            )
        }
        // Shown only when the cart carries membership points.
        item.membershipPoint?.let { point ->
            Text(text = stringResource(R.string.cart_membership_point, point.name, point.pointTotalAmountText), fontSize = 13.sp)
        }
        Text(
            text = stringResource(R.string.cart_total_price, item.totalPriceText),
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(top = 8.dp)
        )
        // The whole cart goes to onItemClick, which CheckoutCartScreen submits through
        // onCartDataChanged. The button stays disabled while canSubmit is false.
        Button(
            onClick = { onItemClick(item) },
            enabled = item.canSubmit,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
        ) { CartComposables.buyNowButton(this) }
    }
    // This sits outside the Column, so the gap is neither white nor padded.
    CartListItem()
}

@Composable
private fun CartLine(
    line: CheckoutCartItemViewData,
    onCartClick: (String) -> Unit,
    onBuyClick: (String, String, String, Long) -> Unit,
    onRemoveConfirm: (String, String, String) -> Unit
) {
    Row(modifier = Modifier.padding(top = 12.dp)) {
        // The grey background shows behind the image while it loads, or when it cannot be shown.
        // The image and the name both report the item id as a string through onCartClick.
        AsyncImage(
            model = line.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(72.dp)
                .background(Color(0xFFEEEEEE))
                .clickable { onCartClick(line.itemId.toString()) }
        )
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(text = line.itemName, modifier = Modifier.clickable { onCartClick(line.itemId.toString()) })
            line.variationName?.let { Text(text = it, fontSize = 13.sp) }
            // Each option is shown as "title: text", one per row, in list order.
            for (option in line.options) {
                Text(text = "${option.optionTitle}: ${option.optionText}", fontSize = 13.sp)
            }
            // Shown only for pre-order lines; a missing end date is passed as an empty string.
            line.preOrder?.let { preOrder ->
                Text(
                    text = stringResource(R.string.cart_pre_order, preOrder.scheduledStartDate, preOrder.scheduledEndDate ?: ""),
                    fontSize = 13.sp
                )
            }
            Text(
                text = stringResource(R.string.cart_price, line.priceText),
                color = if (line.isSale) Color(0xFFE5403A) else Color.Unspecified
            )
            // A line's own error text, when it has one, appears under its price.
            line.errorText?.let { Text(text = it, color = Color(0xFFE5403A), fontSize = 13.sp) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                QuantitySelector(line, onBuyClick)
                // Delete removes nothing here: it passes the line's three ids to onRemoveConfirm.
                TextButton(onClick = { onRemoveConfirm(line.shopId, line.cartId, line.cartLineId) }) {
                    Text(text = stringResource(R.string.btn_delete))
                }
            }
        }
    }
}

/**
 * The line's quantity; picking another number from 1 to maxNumber changes it.
 */
@Composable
private fun QuantitySelector(
    line: CheckoutCartItemViewData,
    onBuyClick: (String, String, String, Long) -> Unit
) {
    // remember keeps the menu's open state across recompositions of this line, but not across a
    // configuration change.
    val expanded = remember { mutableStateOf(false) }
    // The upper bound is never below the current quantity, so a line above its maximum still lists
    // its own value. For example, number 5 with maxNumber 3 lists 1 to 5, and number 2 with
    // maxNumber 3 lists 1 to 3. If both are below 1, the list is empty.
    val numbers = (1..line.maxNumber.coerceAtLeast(line.number)).map { it.toString() }
    Box {
        // Tapping the current quantity opens the menu.
        CartComposables.itemRow(Modifier.clickable { expanded.value = true }, line.number.toString())
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // A fixed size, because the menu measures its content's intrinsic size, which a lazy
            // list does not give.
            LazyColumn(modifier = Modifier.size(width = 96.dp, height = 240.dp)) {
                // Each index builds an IndexedItemsContent over the whole list and renders only
                // its own entry. The chosen label is parsed with toLong and sent to onBuyClick
                // with the line's shop, cart and line ids. expanded is passed in as well.
                items(numbers.size) { index ->
                    with(
                        IndexedItemsContent(
                            labels = numbers,
                            content = CartComposables.itemText,
                            onItemSelected = { onBuyClick(line.shopId, line.cartId, line.cartLineId, it.toLong()) },
                            items = numbers,
                            expanded = expanded
                        )
                    ) { renderItem(index) }
                }
            }
        }
    }
}

/**
 * The recently viewed items under the carts; "read more" opens the full history.
 */
@Composable
internal fun showItemHistory(
    itemHistory: List<CheckoutCartItemHistoryViewData>,
    onItemClick: (String) -> Unit,
    onClose: () -> Unit
) {
    // Returns before drawing anything, so an empty history leaves no title and no read-more
    // button.
    if (itemHistory.isEmpty()) return
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = stringResource(R.string.cart_item_history_title), fontWeight = FontWeight.Bold)
        LazyRow(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each image reports its own item id through onItemClick.
            items(itemHistory) { history ->
                AsyncImage(
                    model = history.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(96.dp)
                        .background(Color(0xFFEEEEEE))
                        .clickable { onItemClick(history.itemId) }
                )
            }
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Arrangement.End puts the read-more button at the right edge. It calls onClose.
            TextButton(onClick = onClose) { CartComposables.readMoreButton(this) }
        }
    }
}
