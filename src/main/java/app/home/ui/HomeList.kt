/*
 * Draws the home screen's favorite and history cards, each a rounded white clickable tile showing
 * item images under a labeled gradient strip. FavoriteList and HistoryList turn their view data
 * into image URL strings and hand them, with a HomeGridItem, to CategorySection. CategorySection
 * picks a layout from the list size: one image fills the tile, two sit side by side, and otherwise
 * ImageStack is used. Every image goes through loadImage, so all of them share one async loader
 * and one fallback drawable.
 */
package app.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home2.FavoriteItemViewData
import app.home2.ItemHistoryViewData
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import `in`.thebase.base.R

@Composable
fun FavoriteList(
    items: List<FavoriteItemViewData>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // A null imageUrl becomes an empty string rather than being dropped, so every favorite keeps
    // its position and the list size alone decides the layout.
    val favoriteImages = items.map { it.imageUrl.orEmpty() }
    CategorySection(favoriteImages, HomeGridItem.FAVORITE, modifier, onClick)
}

@Composable
fun HistoryList(
    items: List<ItemHistoryViewData>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // This mapping matches FavoriteList; only the HomeGridItem differs, and that changes just the
    // overlay icon and label.
    val historyImages = items.map { it.imageUrl.orEmpty() }
    CategorySection(historyImages, HomeGridItem.HISTORY, modifier, onClick)
}

/**
 * Reads only indices 0, 1 and 2, so the list needs at least three entries; any after the third are
 * not drawn. The left image is a square as tall as the row, and the right column takes the
 * remaining width through its weight.
 */
@Composable
fun ImageStack(items: List<String>) {
    // 3つの場合：左側に1つの画像、右側に2つの画像
    Row(
        modifier = Modifier.fillMaxHeight()
    ) {
        // 左側の1つの画像
        Image(
            painter = loadImage(items[0]),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f),
            contentScale = ContentScale.Crop
        )
        // 右側の2つの画像を縦に配置
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 1.dp)
                .weight(1f)
        ) {
            // The top-right image is a square whose side equals the column width.
            Image(
                painter = loadImage(items[1]),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
                contentScale = ContentScale.Crop
            )
            // The top padding is applied after aspectRatio, so it sits inside the square and
            // leaves a 1dp gap above this image.
            Image(
                painter = loadImage(items[2]),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .padding(top = 1.dp),
                contentScale = ContentScale.Crop
            )
        }
    }
}


/**
 * Reads indices 0 and 1. Equal weights split the row width in half, and the second image's 1dp
 * start padding inside its half draws the thin divider.
 */
@Composable
fun TwoImageRow(items: List<String>) {
    Row(
        modifier = Modifier.fillMaxHeight()
    ) {
        Image(
            painter = loadImage(items[0]),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            contentScale = ContentScale.Crop
        )
        Image(
            painter = loadImage(items[1]),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .padding(start = 1.dp),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * The click handler covers the whole tile, including the overlay, because clickable is set on the
 * outer Box.
 */
@Composable
internal fun CategorySection(
    items: List<String>,
    type: HomeGridItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Clip comes before background and clickable, so both the white fill and the click ripple
    // follow the 12dp rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFFFFFFFF))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.BottomCenter
    ) {
        // For example, three or five favorites both go to ImageStack, which shows the first three;
        // two go to TwoImageRow; and one fills the tile alone.
        when (items.size) {
            1 -> Image(
                painter = loadImage(items[0]),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            2 -> TwoImageRow(items)
            else -> ImageStack(items)
        }
        // グラデーションを含むオーバーレイBox
        Box(
            modifier = Modifier.fillMaxWidth()
                .wrapContentHeight()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.6f)
                        )
                    )
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            // This strip is declared after the images, so it draws on top of them. The outer Box's
            // BottomCenter alignment pins it to the tile's bottom edge, where the gradient darkens
            // to 60% black behind the white text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 8.dp,
                        vertical = 12.dp
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tinting forces the icon to white whatever colors the drawable has, so it matches
                // the label.
                Image(
                    painter = painterResource(type.imageResource),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color.White)
                )
                // 4dp of space separates the icon from the label.
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = stringResource(type.textResource),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(end = 2.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * Builds a Coil request for the URL with the current Context. rememberAsyncImagePainter loads it
 * asynchronously and keeps the painter across recompositions. The same no_image_640 drawable
 * appears while loading and after a failed load.
 */
@Composable
fun loadImage(url: String): Painter {
    val request = ImageRequest.Builder(LocalContext.current)
        .data(url)
        .build()
    return rememberAsyncImagePainter(
        request,
        placeholder = painterResource(id = R.drawable.no_image_640),
        error = painterResource(id = R.drawable.no_image_640)
    )
}
