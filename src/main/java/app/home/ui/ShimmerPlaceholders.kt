/*
 * Draws a grey skeleton of a scrolling home screen while real content loads, with a moving
 * highlight laid over it. placeholderCard stacks a banner, a pair of cards, two title bars, a row
 * of tall tiles and seven rows from placeholderRow in one vertically scrolling Column. All widths
 * come from the screen width in dp, so the blocks scale with the device. A full-size Box on top
 * applies Modifier.shimmer, which measures that box and animates a diagonal gradient across it.
 */
package app.home.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

@Composable
fun placeholderCard() {
    // Subtracting 40dp covers the row's 16dp padding on each side plus one 8dp gap between two
    // cards. On a 400dp-wide screen this gives 360.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp - 40

    val cardWidthMultiplier = 0.5
    // Half of the 360dp is 180dp per card. Two cards plus the 8dp spacer make 368dp, which exactly
    // fills the 400dp minus 32dp of padding.
    val cardWidth = screenWidthDp * cardWidthMultiplier
    // 0.6 × 360 gives 216dp. The tall tiles use this as their width, not their height, so the tile
    // height becomes 216 × 1.264 ≈ 273dp.
    val cardHeight = screenWidthDp * 0.6
    // Tall tiles keep a fixed height-to-width ratio
    val tileHeight = cardHeight * 1.264f

    val scrollState = rememberScrollState()
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This is the full-width banner; aspectRatio 2.22 derives its height from the width
            // left after 16dp of padding on every side.
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .aspectRatio(2.22f)
                    .background(Color(0xFFEDF0F0))
            )
            Spacer(Modifier.height(8.dp))
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Width is fixed from cardWidth, and aspectRatio 1.508 derives the height, for
                // example 180 / 1.508 ≈ 119dp.
                Box(
                    Modifier
                        .width(cardWidth.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color(0xFFEDF0F0))
                        .aspectRatio(1.508f)
                )
                Spacer(Modifier.width(8.dp))
                Box(
                    Modifier
                        .width(cardWidth.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color(0xFFEDF0F0))
                        .aspectRatio(1.508f)
                )
            }
            Spacer(Modifier.height(32.dp))
            // Padding comes after width, so the 16dp start padding sits inside the 136dp. The grey
            // bar that draws is 120dp wide and begins 16dp in.
            Box(
                Modifier
                    .width(136.dp)
                    .height(16.dp)
                    .padding(start = 16.dp)
                    .background(Color(0xFFEDF0F0))
            )
            Spacer(Modifier.height(16.dp))
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // This row pads only the start. The first tile spans 16–232dp, and the second
                // spans 240–456dp, running past the right edge of a 400dp screen.
                Box(
                    Modifier
                        .width(cardHeight.dp)
                        .height(tileHeight.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color(0xFFEDF0F0))
                )
                Spacer(Modifier.width(8.dp))
                // Only the start corners are rounded. The end side of this tile lies at or beyond
                // the screen edge.
                Box(
                    Modifier
                        .width(cardHeight.dp)
                        .height(tileHeight.dp)
                        .clip(
                            RoundedCornerShape(
                                topStart = 12.dp,
                                topEnd = 0.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 12.dp
                            )
                        )
                        .background(Color(0xFFEDF0F0))
                )
            }
            Spacer(Modifier.height(32.dp))
            Box(
                Modifier
                    .width(136.dp)
                    .height(16.dp)
                    .padding(start = 16.dp)
                    .background(Color(0xFFEDF0F0))
            )
            Spacer(Modifier.height(16.dp))
            // Seven identical rows of three square cards, separated by 8dp spacers, with a larger
            // 32dp gap after the last.
            placeholderRow()
            Spacer(Modifier.height(8.dp))
            placeholderRow()
            Spacer(Modifier.height(8.dp))
            placeholderRow()
            Spacer(Modifier.height(8.dp))
            placeholderRow()
            Spacer(Modifier.height(8.dp))
            placeholderRow()
            Spacer(Modifier.height(8.dp))
            placeholderRow()
            Spacer(Modifier.height(8.dp))
            placeholderRow()
            Spacer(Modifier.height(32.dp))
        }
        // As a later child of the outer Box, this layer draws above the Column. It fills the Box
        // rather than the scrolled content, so the shimmer covers the visible area.
        Box(
            Modifier
                .fillMaxSize()
                .shimmer()
        )
    }
}

@Composable
fun placeholderRow() {
    // Recomputes the same 40dp-reduced width as placeholderCard, so it stays consistent when
    // called on its own.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp - 40
    val cardWidthMultiplier = 0.329
    // Each of the three square cards takes 0.329 of the reduced width, for example 0.329 × 360 ≈
    // 118.4dp, with the aspect ratio of 1 making its height equal.
    val cardWidth = screenWidthDp * cardWidthMultiplier
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            Modifier
                .width(cardWidth.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0xFFEDF0F0))
                .aspectRatio(1f)
        )
        Spacer(Modifier.width(8.dp))
        Box(
            Modifier
                .width(cardWidth.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0xFFEDF0F0))
                .aspectRatio(1f)
        )
        Spacer(Modifier.width(8.dp))
        Box(
            Modifier
                .width(cardWidth.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0xFFEDF0F0))
                .aspectRatio(1f)
        )
    }
}

// Sweeps a translucent white gradient across the element, scaled to its measured size
fun Modifier.shimmer(): Modifier = composed {
    // The five stops keep the gradient mostly faint at 0.2 alpha, with a single brighter 0.8 band
    // in the middle.
    val shimmerColors = listOf(
        Color(0xFFFFFFFF).copy(alpha = .2f),
        Color(0xFFFFFFFF).copy(alpha = .2f),
        Color(0xFFFFFFFF).copy(alpha = .8f),
        Color(0xFFFFFFFF).copy(alpha = .2f),
        Color(0xFFFFFFFF).copy(alpha = .2f),
    )
    // Holds the last measured pixel size. It starts at zero, so the animation target is 0 until
    // the first layout reports a size.
    val size = remember { mutableStateOf(IntSize.Zero) }
    val transition = rememberInfiniteTransition(label = "")
    // The target is width plus height in pixels. For a 360×640 box it runs 0→1000 over 1500ms
    // linearly, then jumps back to 0 because of RepeatMode.Restart.
    val translateAnimation by transition.animateFloat(
        initialValue = 0f,
        targetValue = size.value.width.toFloat() + size.value.height.toFloat(),
        animationSpec = infiniteRepeatable(
            tween(1500, easing = LinearEasing, delayMillis = 0),
            RepeatMode.Restart,
        ),
        label = "",
    )
    // The gradient runs diagonally from the top-left corner to an end point that moves along the
    // diagonal. At the 1000 example the end reaches (1500, 1500), so the bright band sweeps past
    // the far corner.
    val brush = Brush.linearGradient(
        colors = shimmerColors,
        start = Offset.Zero,
        end = Offset(x = translateAnimation * 1.5f, y = translateAnimation * 1.5f),
    )
    // onSizeChanged follows the background in the chain and writes the measured size into state.
    // That recomposition updates the animation's target value to match the element.
    background(brush = brush, alpha = 1f)
        .onSizeChanged {
            size.value = it
        }
}
