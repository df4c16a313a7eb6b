/*
 * Draws a clickable grid tile: an item card stacked above a price row, inside a white column with
 * 12dp rounded corners. A tap anywhere on the column sends `itemData.entry.id` to `onClick`. The
 * price row shows the amount from `AmountFormatter` followed by the yen string resource. Both
 * texts take one colour when `itemData.isAvailable` is true and another when it is false.
 */
package app.ui.grid

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTheme
import format.AmountFormatter
import `in`.thebase.base.util.ui.R
import model.CouponTargetItem

@Composable
fun PriceCard(
    modifier: Modifier = Modifier,
    itemData: CouponTargetItem,
    onClick: (Long) -> Unit,
) {

    // `clip` comes before `background` and `clickable`, so both the white fill and the press
    // ripple stay inside the rounded corners.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(size = 12.dp))
            .background(color = Color.White)
            .clickable {
                onClick(itemData.entry.id)
            }
    ) {

        ItemCard(
            modifier = Modifier.fillMaxWidth(), itemData = itemData.entry
        )

        // Bottom alignment sets the 14sp amount and the 12sp currency text on a shared bottom
        // edge.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 2.dp, vertical = 8.dp
                )
                .wrapContentWidth(),
            verticalAlignment = Alignment.Bottom
        ) {
            // Turning off font padding and setting the line height equal to the font size keep the
            // amount's box tight, so its baseline sits close to the currency text's.
            Text(
                modifier = Modifier.padding(end = 2.dp),
                text = AmountFormatter.format(itemData.price),
                color = if (itemData.isAvailable) Color(0xFFFA5171) else Color(0xFF212129),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 14.sp,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
            Text(
                text = stringResource(R.string.yen),
                color = if (itemData.isAvailable) Color(0xFFFA5171) else Color(0xFF212129),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 12.sp
            )
        }


    }

}

@Preview
@Composable
fun PreviewGridItemWithPriceCard() {
    AppTheme {
    }
}
