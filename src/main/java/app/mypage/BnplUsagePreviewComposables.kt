/*
 * Holds a composable lambda that calls previewExternalLinksSection for preview rendering.
 */
package app.mypage

import androidx.compose.runtime.Composable

/**
 * プレビューで描画する composable
 */
internal object BnplUsagePreviewComposables {
	val content: @Composable () -> Unit = {
		previewExternalLinksSection()
	}
}
