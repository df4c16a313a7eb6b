/*
 * Wraps MyPageLinksPreview() in a composable lambda, which ExternalLinksListItemPreview uses as
 * its rendered component.
 */
package app.mypage

import androidx.compose.runtime.Composable

object CvsNoTransactionDispatchOrderContent {
    val composable: @Composable () -> Unit = {
        MyPageLinksPreview()
    }
}
