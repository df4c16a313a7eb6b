/*
 * Draws a square, rounded product card whose image is loaded asynchronously and overlaid with at
 * most one label chosen by the entry's sale status. ItemCard reads only imageUrl and status from
 * the entry and dispatches the status to one of three label composables, which share nothing but
 * the overlay styling. The previews render the first sample entry from the provider at 104 dp
 * width.
 */
package app.ui.grid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.typography
import coil.compose.AsyncImage
import `in`.thebase.base.util.ui.R
import model.FavoriteEntry
import `in`.thebase.base.util.ui.components.griditem.SampleItemProvider

@Composable
fun ItemCard(
    modifier: Modifier = Modifier,
    itemData: FavoriteEntry
) {
    // Clip and grey background come before then(modifier), so the caller's size applies inside the
    // rounded clip, and aspectRatio(1f) last makes the height match the resulting width, e.g. 104
    // dp wide gives 104 dp tall.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFFEDF0F0), shape = RoundedCornerShape(12.dp))
            .then(modifier)
            .aspectRatio(1f)
    ) {
        // 背景など
        Box(
            modifier = Modifier
                .padding(0.5.dp)
                .fillMaxSize()
                .clip(RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // Placeholder and error use the same drawable, so a card still loading and one whose
            // image failed look identical; Crop fills the square and trims the longer side of
            // non-square images.
            AsyncImage(
                model = itemData.imageUrl, // 商品のURL
                contentDescription = null, // 画像の説明（アクセシビリティのため）
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(12.dp)),
                placeholder = painterResource(R.drawable.no_image_640),
                error = painterResource(R.drawable.no_image_640),
                contentScale = ContentScale.Crop
            )

            // 販売状態に応じたラベル
            when (itemData.status) {
                // Labels are declared after the image, so they draw on top of it; the fixed-size
                // sold-out and pre-order labels sit in the top-left corner because of the TopStart
                // alignment.
                FavoriteEntry.ItemSaleStatus.SOLD_OUT -> SoldOutLabel()
                FavoriteEntry.ItemSaleStatus.PRE_ORDER -> PreOrderLabel()
                // Any status not matched here gets no overlay at all.
                FavoriteEntry.ItemSaleStatus.END_OF_SALE -> {
                    // 販売終了状態のUI
                    EndOfSaleLabel()
                }

                else -> {
                    // 通常の状態のUI
                }
            }
        }
    }
}

@Composable
fun EndOfSaleLabel() {
    // Filling the whole card dims the entire image rather than marking a corner.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f)), // 半透明の黒背景
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.item_card_state_end_of_sale), // 販売終了テキスト
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp,
            style = typography.bodyMedium,
        )
    }
}

@Composable
fun PreOrderLabel() {
    // Only the bottom-end corner is rounded so the tab sits flush against the card's top and left
    // edges.
    Box(
        modifier = Modifier
                .width(80.dp)
                .height(20.dp)
                .background(Color.Black.copy(alpha = 0.6f), shape = RoundedCornerShape(bottomEnd = 4.dp)), // 半透明の黒背景
        contentAlignment = Alignment.Center
    ) {
        // Line height equal to the 9 sp font keeps the text inside the 20 dp tab.
        Text(
            text = stringResource(id = R.string.item_card_state_preorder), // 予約テキスト
            color = Color.White,
            fontSize = 9.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 9.sp
        )
   }
}

/**
 * 画像に三角形の「SOLD OUT」ラベルを追加する
 */
@Composable
fun SoldOutLabel() {
    // カスタム三角形ラベル
    val shape = GenericShape { size, _ ->
        moveTo(0f, 0f) // 左上の角
        // Top-left to top-right to bottom-left gives a right triangle covering the upper-left half
        // of the 48 dp box, its hypotenuse running along the diagonal.
        lineTo(size.width, 0f) // 右上の角
        lineTo(0f, size.height) // 左下の角
        close()
    }
    Box(
        modifier = Modifier
            .size(48.dp)
            .background(Color(0xFFFA5171), shape = shape), // ピンク色
        contentAlignment = Alignment.Center
    ) {
        // Rotating by -45 degrees lays the text along the triangle's diagonal; the 16 dp bottom
        // padding enlarges the text's box downward, so the centred glyphs sit higher and land
        // inside the filled half.
        Text(
            text = stringResource(id = R.string.item_card_state_sold_out), // 売り切れテキスト
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .rotate(-45f)
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp)
        )
    }
}

@PreviewLightDark
@Composable
fun ItemCardPreview(@PreviewParameter(SampleItemProvider::class, limit = 1) data: FavoriteEntry) {
    // 100 dp plus 4 dp gives a 104 dp width, and the card's aspect ratio makes it 104 dp square.
    ItemCard(
        modifier = Modifier.width(100.dp + 4.dp),
        itemData = data
    )
}

/**
 * Shows the card on an explicit white background, unlike the light and dark pair above.
 */
@Preview(
    name = "Light Mode",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
@Composable
fun ItemCardPreviewLight(@PreviewParameter(SampleItemProvider::class, limit = 1) data: FavoriteEntry) {
    ItemCard(
        modifier = Modifier.width(100.dp + 4.dp),
        itemData = data
    )
}
