/*
 * Exposes the MyPage screen preview as a stored composable lambda.
 */
package app.mypage

import androidx.compose.runtime.Composable

object MyPageScreenPreviewContent {
    val content: @Composable () -> Unit = { MyPageScreenPreview() }
}
