/*
 * Builds a LoginScaffold from ShippingContent's title and back-button lambdas, drawn with a
 * shadow.
 */
package app.item

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.favoritefolder.LoginScaffold

/**
 * タイトルと戻るボタンを並べた、影付きのコンテンツ。
 */
object ShippingBodyContent {
    @Composable
    fun render() =
        LoginScaffold(
            title = ShippingContent.titleContent,
            navigationIcon = ShippingContent.bodyContent,
            modifier =
                Modifier
                    .shadow(
                        elevation = 4.dp
                    )
                    .padding(bottom = 0.5.dp)
        )
}
