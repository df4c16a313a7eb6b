/*
 * Holds a composable lambda that calls previewErrorMessageCard for preview rendering.
 */
package app.mypage

import androidx.compose.runtime.Composable

/**
 * プレビューで描画する composable
 */
internal object BnplCardPatternPreviewComposables {
	val content: @Composable () -> Unit = {
		previewErrorMessageCard()
	}
}
