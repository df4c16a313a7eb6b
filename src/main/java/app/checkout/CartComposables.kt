/*
 * Collects the cart screen's slot contents as composable lambda properties that delegate to
 * private renderer objects: the title, icons, bold button labels, lazy list items, a bordered row
 * with a down-arrow icon, and a removal dialog. Callers pass these values into slot-based layouts,
 * and the RowScope and LazyItemScope receivers limit where each can run. Some lambdas are wired
 * into others: divider builds a LoginScaffold from cartTitle and placeholderIcon, so editing those
 * properties also changes it.
 */
package app.checkout

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.favoritefolder.DrawerBackButton
import app.favoritefolder.LoginScaffold
import app.favoritefolder.TitleText
import `in`.thebase.base.cart.R

object CartComposables {
    val cartTitle: @Composable () -> Unit = { CartTitle.render() }

    val placeholderIcon: @Composable () -> Unit = { PlaceholderIcon.render() }

    val divider: @Composable () -> Unit = { Divider.render() }

    val cancelButton: @Composable RowScope.() -> Unit = { CancelButton.render() }

    val deleteButton: @Composable RowScope.() -> Unit = { DeleteButton.render() }

    /**
     * The LazyItemScope receiver ties this to a lazy list's item content; the Int is the item
     * index, and every index renders the same CartListItem().
     */
    val itemsContent: @Composable LazyItemScope.(Int) -> Unit =
        { ItemsContent.render(it) }

    val readMoreButton: @Composable RowScope.() -> Unit = { ReadMoreButton.render() }

    val buyNowButton: @Composable RowScope.() -> Unit = { BuyNowButton.render() }

    val closeIcon: @Composable () -> Unit = { CartCloseIcon.render() }

    val itemRow: @Composable (Modifier, String) -> Unit =
        { modifier, item -> ItemRow.renderItem(modifier, item) }

    /**
     * Matches a (String, Int) slot signature; only the string reaches the rendered Text.
     */
    val itemText: @Composable (String, Int) -> Unit =
        { item, _ -> ItemText.renderText(item) }

    val callbackPreview: @Composable () -> Unit = { CallbackPreview.renderPreview() }

    private object CartTitle {
        @Composable
        fun render() {
            // Uses an inline literal, unlike the other labels here, which come from string
            // resources.
            TitleText("カート")
        }
    }

    private object CartCloseIcon {
        @Composable
        fun render() {
            // A fixed 14 dp icon tinted 0xFF212129; a null contentDescription leaves it
            // unannounced by accessibility services.
            Icon(
                painter = painterResource(id = R.drawable.ic_icon_close),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = Color(0xFF212129)
            )
        }
    }

    private object ItemsContent {
        @Composable
        fun render(index: Int) {
            CartListItem()
        }
    }

    private object ItemRow {
        @Composable
        fun renderItem(modifier: Modifier, item: String) {
            // Padding is applied before the border, so the 1 dp rounded border starts 8 dp inside
            // the caller's modifier bounds. The wrapContentSize call afterwards sizes the row to
            // its children rather than filling the given constraints.
            Row(
                modifier = modifier
                    .padding(start = 8.dp)
                    .border(1.dp, Color(0xFFDCDCDC), RoundedCornerShape(4.dp))
                    .wrapContentSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The widthIn(min = 36.dp) modifier keeps short labels from narrowing the bordered
                // box. The text's 6 + 6 dp vertical padding sits beside the icon's 8 + 14 + 8 = 30
                // dp, and both are centred vertically.
                Text(
                    text = item,
                    modifier = Modifier
                        .padding(start = 8.dp, top = 6.dp, bottom = 6.dp)
                        .widthIn(min = 36.dp)
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_icon_arrow_down),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 8.dp, end = 8.dp, bottom = 8.dp)
                        .size(14.dp),
                    tint = Color(0xFF212129)
                )
            }
        }
    }

    private object ItemText {
        @Composable
        fun renderText(item: String) {
            Text(text = item)
        }
    }

    private object PlaceholderIcon {
        @Composable
        fun render() {
            // Called with no arguments, so it depends on DrawerBackButton's defaults, unlike the
            // close icon in AgeVerificationContent, which passes a drawable.
            DrawerBackButton()
        }
    }

    private object Divider {
        @Composable
        fun render() {
            // Builds the scaffold from this object's cartTitle and placeholderIcon lambdas. The
            // modifier draws a 4 dp shadow on the full bounds, then insets the content by 0.5 dp
            // at the bottom.
            LoginScaffold(
                cartTitle,
                Modifier.shadow(4.dp).padding(bottom = 0.5.dp),
                placeholderIcon
            )
        }
    }

    private object CancelButton {
        @Composable
        fun render() {
            // CancelButton and DeleteButton differ only in their string resource. Both use bold
            // text at the default size, while BuyNowButton also sets 16 sp.
            Text(
                stringResource(R.string.cancel),
                fontWeight = FontWeight.Bold
            )
        }
    }

    private object DeleteButton {
        @Composable
        fun render() {
            Text(
                stringResource(R.string.btn_delete),
                fontWeight = FontWeight.Bold
            )
        }
    }

    private object ReadMoreButton {
        @Composable
        fun render() {
            Text(stringResource(R.string.cart_item_history_read_more))
        }
    }

    private object BuyNowButton {
        @Composable
        fun render() {
            Text(
                stringResource(R.string.button_buy_now),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * Calls showRemoveItemConfirmDialog with a zero-argument lambda, then a three-argument lambda,
     * then three strings, in that function's parameter order.
     */
    private object CallbackPreview {
        @Composable
        fun renderPreview() {
            // No-op callbacks with empty values
            showRemoveItemConfirmDialog({ }, { _, _, _ -> }, "", "", "")
        }
    }
}
