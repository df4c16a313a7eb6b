/*
 * Shows a feature as a tappable card with rounded corners that holds a single image loaded with
 * Coil. The image comes from the feature's highUrl and is cropped by ImageCacheKey, which is keyed
 * by the feature id. The same no-image drawable is shown while loading and on error. The card's
 * width fills the available space, and aspectRatio fixes its height, so 360.dp of width gives
 * about 162.dp of height.
 */
package app.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import `in`.thebase.base.home.R
import `in`.thebase.base.models.Feature

/**
 * フィーチャーカード
 *
 * フィーチャーアイテムを表示するカードコンポーネント
 */
@Composable
fun FeatureCard(
    feature: Feature, // 表示するFeature
    onClick: () -> Unit // クリック時の処理
) {
    // Padding comes first, so the clip and the click area begin inside the 4.dp side margins.
    // Clipping before clickable keeps the ripple inside the rounded corners.
    Box(modifier = Modifier
        .padding(horizontal = 4.dp, vertical = 0.dp)
        .clip(RoundedCornerShape(12.dp))
        .clickable { onClick() }
    ) {
        // フィーチャー画像
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(feature.imageFlux.highUrl)
                    .transformations(ImageCacheKey(feature.id))
                    .scale(Scale.FILL)
                    .build(),
                placeholder = painterResource(R.drawable.article_no_image),
                error = painterResource(R.drawable.article_no_image)
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.22f),
            alignment = Alignment.Center, // 中央に配置
            contentScale = ContentScale.Crop // 切り抜き
        )
    }
}
