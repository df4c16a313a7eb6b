/*
 * Renders a recommended-shop card: a square two-by-two grid of item images with the shop's round
 * icon laid over its centre, above a strip holding the shop name and a follow toggle button.
 * ShopItemCard takes plain values and callbacks, while ShopItemContent reads a
 * RecommendedShopViewData, sizes the card from the screen width and wraps it in AppTheme. The only
 * internal state is the Palette taken from the first item image. Once it loads, recomposition
 * repaints both the grid background and the name strip with its dominant colour. Click handling is
 * passed in, so following and navigation stay with the caller.
 */
package app.home.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import app.home2.RecommendedShopViewData
import app.ui.theme.AppTheme
import coil.compose.AsyncImage
import coil.request.ImageRequest
import `in`.thebase.base.R

/**
 * Apart from the palette, the card holds no state. isFollowing only picks the button styling and
 * label, and tapping the button calls onFollowClick without changing isFollowing, so the caller
 * must pass the new value. imageSize is the side of each grid cell and defaults to 0.dp, so a
 * caller that omits it gets zero-size image cells.
 */
@Composable
fun ShopItemCard(
    modifier: Modifier = Modifier,
    imageSize: Dp = 0.dp,
    isFollowing: Boolean = false,
    itemUrls: List<String>,
    shopIconUrl: String,
    shopName: String,
    onClick: () -> Unit = {},
    onFollowClick: () -> Unit = {}
) {

    // Kept with remember and no key, so it survives recomposition. It stays null, leaving the
    // fallback colour in use, if the first image never loads successfully.
    var firstItemPalette by remember { mutableStateOf<Palette?>(null) }
    // Background tinted by the palette of the first item image, grey until it has loaded
    val color = firstItemPalette?.dominantSwatch?.let { Color(it.rgb) } ?: Color(0xFFC2C8D2)

    // Clipping before the border and clickable keeps the drawn content and the click ripple inside
    // the 12dp rounded corners.
    Box(modifier = modifier
        .clip(RoundedCornerShape(12.dp))
        .border(0.5.dp, Color(0xFFEDF0F0), RoundedCornerShape(12.dp))
        .clickable(onClick = onClick)) {

        Column(
            modifier = Modifier.fillMaxSize()
        ) {

            // fillMaxWidth followed by aspectRatio(1f) makes this area a square as wide as the
            // card, and contentAlignment centres the shop icon over the grid.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color)
                    .aspectRatio(1f),
                contentAlignment = Alignment.Center
            ) {

                // The grid fills the square only when imageSize is half the card width, as
                // ShopItemContent sets it. Smaller cells leave the tinted background showing at
                // the right and bottom.
                Column(
                    modifier = Modifier.fillMaxSize()
                ) {

                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {

                        // getOrNull returns null instead of throwing when fewer than four URLs are
                        // given, and URLs past the fourth are never shown. Only this first cell
                        // has an onSuccess handler, so its bitmap alone decides the card colour.
                        AsyncImage(
                            // Hardware bitmaps cannot be read by Palette
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(itemUrls.getOrNull(0))
                                .allowHardware(false)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier.size(imageSize),
                            placeholder = painterResource(R.drawable.no_image_640),
                            error = painterResource(R.drawable.no_image_640),
                            onSuccess = { result ->
                                val paletteBuilder = Palette.from(result.result.drawable.toBitmap())
                                firstItemPalette = paletteBuilder.generate()
                            },
                            contentScale = ContentScale.Crop
                        )

                        AsyncImage(
                            model = itemUrls.getOrNull(1),
                            contentDescription = null,
                            modifier = Modifier.size(imageSize),
                            placeholder = painterResource(R.drawable.no_image_640),
                            error = painterResource(R.drawable.no_image_640),
                            contentScale = ContentScale.Crop
                        )

                    }

                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {

                        AsyncImage(
                            model = itemUrls.getOrNull(2),
                            contentDescription = null,
                            modifier = Modifier.size(imageSize),
                            placeholder = painterResource(R.drawable.no_image_640),
                            error = painterResource(R.drawable.no_image_640),
                            contentScale = ContentScale.Crop
                        )

                        AsyncImage(
                            model = itemUrls.getOrNull(3),
                            contentDescription = null,
                            modifier = Modifier.size(imageSize),
                            placeholder = painterResource(R.drawable.no_image_640),
                            error = painterResource(R.drawable.no_image_640),
                            contentScale = ContentScale.Crop
                        )

                    }

                }

                // Drawn after the grid inside the centred Box, so it sits on top of the four
                // images. A width of 0.26 of the square gives a 46.8dp circle on a 180dp card, and
                // the white background shows behind any transparent parts of the logo.
                AsyncImage(
                    model = shopIconUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(0.26f)
                        .aspectRatio(1f)
                        .border(0.5.dp, Color(0xFFEDF0F0), CircleShape)
                        .clip(CircleShape)
                        .background(Color.White),
                    placeholder = painterResource(R.drawable.ic_shop_none),
                    error = painterResource(R.drawable.ic_shop_none),
                    contentScale = ContentScale.Crop
                )

            }

            // weight(1f) gives this strip whatever height the card has left below the square. The
            // second background lays a 20% black layer over the palette colour, darkening it
            // behind the white name text.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .background(color)
                    .background(Color.Black.copy(alpha = 0.2f))
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Inside a Row, weight(1f) sets the width to what remains after the spacer and the
                // button, so long names wrap to two lines and then end in an ellipsis.
                Text(
                    text = shopName,
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .wrapContentHeight()
                        .weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                )

                Spacer(modifier = Modifier.width(8.dp))

                // defaultMinSize keeps the button at least the Material minimum width and 30dp
                // tall, while the wrap modifiers let a longer label widen it.
                TextButton(
                    onClick = { onFollowClick() },
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .defaultMinSize(ButtonDefaults.MinWidth, 30.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (isFollowing) Color.Transparent else Color.White,
                        contentColor = if (isFollowing) Color.White else Color.Transparent
                    ),
                    border = BorderStroke(1.dp, Color.White),
                    contentPadding = PaddingValues(8.dp)
                ) {

                    // The label's colour is set here, which overrides the button's content colour.
                    // A followed shop shows white text on a clear button with a white border,
                    // otherwise dark text on white.
                    Text(
                        text = if (isFollowing) "フォロー中" else "フォロー",
                        color = if (isFollowing) Color.White else Color(0xFF212129),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 14.sp
                    )

                }
            }
        }
    }
}

/**
 * Sizes a card to half the screen width less a 40dp allowance and passes the view data fields
 * through unchanged.
 */
@Composable
fun ShopItemContent(data: RecommendedShopViewData) {
    val context = LocalConfiguration.current
    // screenWidthDp is an Int count of dp, so for a 400dp screen this gives 360.
    val screenWidth = context.screenWidthDp - 40
    AppTheme {
        // Worked sizes for a 360 result: the card is 180dp wide and 180 / 0.79 ≈ 227.8dp tall, and
        // the cells are 90dp so two fill each row. The square takes 180dp, leaving about 47.8dp
        // for the name strip.
        ShopItemCard(
            modifier = Modifier
                .width((screenWidth * 0.5).dp)
                .aspectRatio(0.79f),
            imageSize = (screenWidth * 0.25).dp,
            isFollowing = data.isFollowing,
            itemUrls = data.itemImages,
            shopIconUrl = data.logoImage,
            shopName = data.name,
            onClick = {},
            onFollowClick = {}
        )


    }
}
