/*
 * Builds a Compose preview of a Material Scaffold that holds a vertical list of four
 * MyPageLinkItem rows. contentPreview passes scaffoldPreview to Scaffold as its content, and
 * Scaffold calls it with padding that the Column then applies. The items vary the label: two short
 * Latin strings, a long kana string and an empty string, each with an empty link. Every click goes
 * to a private handler with an empty body, so tapping a row in the preview has no effect.
 */
package app.mypage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object BankTransferScaffoldPreviews {
    // region scaffold

    private fun onFirstItemClick(item: ExternalLinkViewData) {
    }

    private fun onSecondItemClick(item: ExternalLinkViewData) {
    }

    private fun onThirdItemClick(item: ExternalLinkViewData) {
    }

    private fun onFourthItemClick(item: ExternalLinkViewData) {
    }

    /**
     * Scaffold supplies its inner padding here, and applying it to the Column keeps the rows clear
     * of any space the Scaffold reserves for its bars.
     */
    val scaffoldPreview: @Composable (PaddingValues) -> Unit = { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MyPageLinkItem(
                item = ExternalLinkViewData(
                    label = "aaaaaaaaaaaa",
                    link = "",
                ),
                onClickListener = { onFirstItemClick(it) },
            )
            MyPageLinkItem(
                item = ExternalLinkViewData(
                    label = "bbbbbbbbb",
                    link = "",
                ),
                onClickListener = { onSecondItemClick(it) },
            )
            MyPageLinkItem(
                item = ExternalLinkViewData(
                    label = "あいうえおかきくけこさしすせそたちつてとなにぬねのはひふへほまみむめもやゆよらりるれろわをんがぎぐげぐざじずぜぞ",
                    link = "",
                ),
                onClickListener = { onThirdItemClick(it) },
            )
            MyPageLinkItem(
                item = ExternalLinkViewData(
                    label = "",
                    link = "",
                ),
                onClickListener = { onFourthItemClick(it) },
            )
        }
    }

    val contentPreview: @Composable () -> Unit = {
        Scaffold(
            content = scaffoldPreview,
        )
    }

    // endregion
}
