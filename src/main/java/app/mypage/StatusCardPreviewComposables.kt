/*
 * Holds a composable lambda that calls previewPaymentStatusCard for preview rendering.
 */
package app.mypage

import androidx.compose.runtime.Composable

/**
 * プレビューで描画する composable
 */
internal object StatusCardPreviewComposables {
	val content: @Composable () -> Unit = {
		previewPaymentStatusCard()
	}
}
