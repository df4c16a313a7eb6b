/*
 * Renders the screen for one distributed coupon from two state flows of BriraRaViewModel. The
 * distribution state picks a spinner, the loaded coupon page or an error view with retry, and the
 * get-coupon state opens a result dialog over the loaded page. LoadedScreen builds a single lazy
 * list: shop header, coupon image, title, get button, code, description, then a three-column item
 * grid from itemGrid. Shop and item clicks send an analytics event before navigating, and the get
 * button calls back into the view model, whose new state then drives the dialog.
 */
package app.brirara

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.shop.args.ShopBuilder
import analytics2.ItemListEvent
import app.brirara.BriraRaViewModel.GetCouponState
import app.brirara.BriraRaViewModel.DistributionState
import model.CouponTargetItem
import app.coupon.BriraRaViewData
import app.coupon.ShopBarViewData
import app.deeplink.TimeAgoFormatter
import app.favoritefolder.Divider
import app.favoritefolder.ErrorContent
import app.injection.CouponRepository
import app.ui.grid.PriceCard
import app.navigation3.AppNavigator
import app.ui.theme.AppTheme
import coil.compose.AsyncImage
import coupon.data.CouponRepository as DistributionCouponRepository
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.others.R
import kotlin.math.ceil

/**
 * The default view model is built through its Factory from the same couponId, expiryDatetime and
 * repositories passed in. viewModel() returns the instance already stored for the current owner,
 * so an existing view model keeps the values it was first created with even if these arguments
 * later change.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BriraRaScreen(
    couponId: Int?,
    expiryDatetime: Long?,
    distributionCouponRepository: DistributionCouponRepository,
    couponRepository: CouponRepository,
    navigation: AppNavigator,
    apiErrorHandler: ApiErrorHandler,
    briraRaViewModel: BriraRaViewModel = viewModel(
        factory = BriraRaViewModel.Factory(
            couponId = couponId,
            expiryDatetime = expiryDatetime,
            distributionCouponRepository = distributionCouponRepository,
            couponRepository = couponRepository,
            apiErrorHandler = apiErrorHandler,
        )
    ),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates pause in the background and the latest value is shown on return.
    val uiState by briraRaViewModel.getDistributionStateFlow.collectAsStateWithLifecycle()
    val getCouponState by briraRaViewModel.getCouponStateFlow.collectAsStateWithLifecycle()
    // Read here, inside composition, so the click lambdas below can hand it to navigation and
    // getCoupon; a composition local cannot be read from within a plain callback.
    val context = LocalContext.current

    AppTheme {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(text = stringResource(R.string.auto_distribute_coupon_title))
                    }
                )
            },
            bottomBar = {
                if (uiState is DistributionState.Success) {
                    // The button exists only in the Success state, which the cast inside onClick
                    // relies on to reach the shop id and name. The shop-visit event is sent with
                    // both values first, and then the shop page opens for the same id.
                    ToShopPageButton(
                        onClick = {
                            val viewData = (uiState as DistributionState.Success).viewData
                            ShopBuilder("distributed_coupon_detail")
                                .setShopId(viewData.shopBar.shopId)
                                .setShopName(viewData.shopBar.name)
                                .build()
                                .send()
                            navigation.openShop(context, viewData.shopBar.shopId)
                        }
                    )
                }
            },
        ) { paddingValues ->
            when (val state = uiState) {
                is DistributionState.Loading -> {
                    // White full-size box with the Scaffold padding applied, so the spinner is
                    // centred in the space between the bars.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White)
                            .padding(paddingValues),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator()
                    }
                }
                is DistributionState.Success -> {
                    // Taken from the smart-cast local state, so no cast of uiState is needed in
                    // this branch.
                    val viewData = state.viewData
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White)
                            .padding(paddingValues)
                    ) {
                        // getCoupon receives the id and code of the coupon being shown. Item
                        // clicks report the index produced by itemGrid, so the analytics index and
                        // the opened item both match the item's position in viewData.items.
                        LoadedScreen(
                            viewData = viewData,
                            onClickGetCoupon = {
                                briraRaViewModel.getCoupon(
                                    context,
                                    viewData.coupon.id,
                                    viewData.coupon.code,
                                )
                            },
                            onItemClick = { data, index ->
                                ItemListEvent("distributed_coupon_detail")
                                    .setIndex(index)
                                    .setItemId(data.entry.id.toString())
                                    .setItemName(data.entry.itemName)
                                    .build()
                                    .send()
                                navigation.openItemStock(context, data.entry.id.toString())
                            }
                        )

                        // The dialog overlays the loaded page for as long as the get-coupon state
                        // is anything other than None. Both the OK button and dismissing outside
                        // the dialog call refreshGetCouponState, and the dialog stays on screen
                        // until the state becomes None again.
                        if (getCouponState !is GetCouponState.None) {
                            AlertDialog(
                                onDismissRequest = {
                                    briraRaViewModel.refreshGetCouponState()
                                },
                                confirmButton = {
                                    TextButton(
                                        onClick = {
                                            briraRaViewModel.refreshGetCouponState()
                                        }
                                    ) {
                                        Text(text = stringResource(android.R.string.ok))
                                    }
                                },
                                title = {
                                    Text(
                                        text =
                                            if (getCouponState is GetCouponState.Success) {
                                                // The title chosen depends only on whether the state
                                                // is Success; every other non-None state gets the
                                                // failure title.
                                                stringResource(R.string.shop_push_get_dialog_title)
                                            } else {
                                                stringResource(R.string.shop_push_get_failure_title)
                                            },
                                        color = Color(0xFF212129),
                                        fontSize = 19.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                },
                                text = {
                                    Text(
                                        text =
                                            if (getCouponState is GetCouponState.Success) {
                                                // In the non-Success case the state is cast to
                                                // Failed, and its message is shown exactly as the
                                                // view model supplied it.
                                                stringResource(R.string.auto_distribute_coupon_get_success_dialog)
                                            } else {
                                                (getCouponState as GetCouponState.Failed).message
                                            },
                                        color = Color(0xFF212129),
                                        fontSize = 14.sp,
                                    )
                                },
                                containerColor = Color.White,
                                tonalElevation = 0.dp,
                            )
                        }
                    }
                }
                is DistributionState.Failure -> {
                    // The retry action calls onRefresh, which moves the distribution state on;
                    // this branch is left once uiState changes.
                    ErrorContent(stringResource(R.string.auto_distribute_coupon_get_failed)) {
                        briraRaViewModel.onRefresh()
                    }
                }
            }
        }
    }
}

/**
 * Bottom bar made of a 1dp grey divider above a teal 44dp button. clickable comes after padding in
 * the modifier chain, so only the coloured area responds to taps and the 16dp margin around it
 * does not.
 */
@Composable
fun ToShopPageButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xFFDCDCDC))
        )
        Box(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .height(44.dp)
                .background(Color(0xFF00B8C3), RoundedCornerShape(8.dp))
                .clickable { onClick() },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.to_shop_page),
                modifier = Modifier.padding(bottom = 1.dp),
                color = Color(0xFFFFFFFF),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * Each section is its own lazy item, and the grid rows are appended to the same LazyColumn. The
 * whole page therefore scrolls as one list, and only the visible grid rows are composed.
 */
@Composable
fun LoadedScreen(
    viewData: BriraRaViewData,
    onClickGetCoupon: () -> Unit,
    onItemClick: (CouponTargetItem, Int) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            ShopBar(viewData.shopBar)
        }
        item {
            CouponImage(viewData.coupon.imageUrl)
        }
        item {
            Text(
                text = viewData.coupon.title,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                color = Color(0xFF212129),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        item {
            // clip sits after border and before clickable, so the press ripple stays inside the
            // rounded corners. The click only forwards to onClickGetCoupon, and its result appears
            // later through the dialog in BriraRaScreen.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .height(44.dp)
                    .border(1.dp, Color(0xFF00B8C3), RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onClickGetCoupon() },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.shop_push_get_coupon_code),
                    modifier = Modifier.padding(bottom = 1.dp),
                    color = Color(0xFF00B8C3),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 16.sp,
                )
            }
        }
        item {
            // The coupon code is inserted into a formatted string resource and centred beneath the
            // get button.
            Text(
                text = stringResource(R.string.shop_push_coupon_code, viewData.coupon.code),
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                color = Color(0xFF212129),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
        item {
            Text(
                text = viewData.coupon.description,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                color = Color(0xFF212129),
                fontSize = 14.sp,
            )
        }
        itemGrid(viewData.items, onItemClick)
    }
}

@Composable
fun CouponImage(imageUrl: String) {
    Box(modifier = Modifier.padding(top = 8.dp, bottom = 16.dp)) {
        // fillMaxWidth together with ContentScale.FillWidth scales the image to the full list
        // width, so its height follows the image's aspect ratio. The null content description
        // leaves it out of accessibility announcements.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
    }
}

@Composable
fun ShopBar(shopBarViewData: ShopBarViewData) {
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The shop image is fixed at 48dp, with 12dp of end padding separating it from the text
        // column.
        AsyncImage(
            model = shopBarViewData.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .padding(end = 12.dp)
                .size(48.dp),
        )
        // weight(1f) gives the text column whatever width the 60dp image slot leaves, so a long
        // shop name wraps instead of pushing the row wider.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = shopBarViewData.name,
                color = Color(0xFF212129),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 14.sp,
            )
            // When formatTimeAgo returns null, the second line is left out and the shop name
            // stands alone, vertically centred by the column's arrangement.
            val subText = TimeAgoFormatter.formatTimeAgo(LocalContext.current, shopBarViewData.updatedAt)
            if (subText != null) {
                Text(
                    text = subText,
                    modifier = Modifier.padding(top = 4.dp),
                    color = Color(0xFF8C95A3),
                    fontSize = 12.sp,
                    lineHeight = 12.sp,
                )
            }
        }
    }
}

// Lays the items out three per row; a missing item leaves an equally weighted gap.
fun LazyListScope.itemGrid(
    items: List<CouponTargetItem>,
    onClick: (CouponTargetItem, Int) -> Unit,
) {
    // The row count rounds up. For example, 7 items give ceil(7 / 3.0) = 3 rows, with one item and
    // two gaps in the last row, and an empty list gives 0 rows. Dividing by 3.0 keeps the
    // fraction, whereas integer division would drop the partial row.
    items(count = ceil(items.size / 3.0).toInt()) { rowIndex ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
        ) {
            for (column in 0 until 3) {
                // index = rowIndex * 3 + column, so row 2, column 1 gives 7; this is the position
                // passed to onClick. Positions past the end of the list make getOrNull return
                // null, and a Spacer is drawn in that slot.
                val index = rowIndex * 3 + column
                // The card and the gap Spacer both take weight(1f). A short last row therefore
                // keeps each slot at one third of the width left after the gutters, instead of
                // stretching its cards across the row.
                items.getOrNull(index)?.let { itemData ->
                    PriceCard(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .weight(1f),
                        itemData,
                    ) { _ ->
                        onClick(itemData, index)
                    }
                } ?: Spacer(
                    modifier = Modifier
                        .wrapContentHeight()
                        .width(8.dp)
                        .weight(1f)
                )
                // Fixed 8dp gutters follow columns 0 and 1 only, so each row has exactly two
                // gutters and none after the last column. The three weighted slots share the width
                // that remains after the 16dp side padding and 16dp of gutters.
                if (column <= 1) {
                    Spacer(
                        modifier = Modifier
                            .wrapContentHeight()
                            .width(8.dp)
                    )
                }
            }
        }
    }
}
